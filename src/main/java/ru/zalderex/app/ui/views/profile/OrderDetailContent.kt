/*
 * Builds the order detail screen as a LazyListScope lambda with four titled sections: order info,
 * delivery, payment with receiver contacts, and order contents. Each section starts with a
 * LabelledDivider header item, followed by one lazy item per field. The pay button is added only
 * when order_status equals "Создан", and a null delivery_service is shown as "Самовывоз". Delivery
 * fields render through DetailRow, while the other fields go through private wrappers that each
 * call an OrderDetail composable. The order contents list one Text per string from
 * getOrderItemsList().
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.zalderex.app.models.OrderModel
import ru.zalderex.app.ui.components.LabelledDivider

// Content lambda for the order detail LazyColumn
internal fun OrderDetailContent(order: OrderModel): LazyListScope.() -> Unit = {
    orderDetailSectionHeader("Информация о заказе")
    orderIdItem(order)
    orderDateItem(order)
    orderStatusItem(order)
    orderAmountItem(order)
    if (order.order_status == "Создан") { payButtonItem(order) }
    orderDetailSectionHeader("Доставка")
    item { DetailRow("Способ", order.order_delivery_type) }
    item { DetailRow("Сервис", order.delivery_service ?: "Самовывоз") }
    item { DetailRow("Адрес", order.delivery_address) }
    item { DetailRow("Трек", order.track_number) }
    orderDetailSectionHeader("Оплата")
    receiverNameItem(order)
    receiverPhoneItem(order)
    receiverEmailItem(order)
    orderDetailSectionHeader("Состав заказа")
    items(order.getOrderItemsList()) { item ->
        Text(item, modifier = Modifier.padding(vertical = 2.dp), style = MaterialTheme.typography.bodyMedium)
    }
}

// One label/value line of the order detail
@Composable
internal fun DetailRow(label: String, value: String) {
    // SpaceBetween on a full-width row pins the label to the left edge and the value to the right
    // edge.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The onSurfaceVariant colour keeps the label visually secondary to the value.
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * Each header is its own lazy item, so it scrolls together with the rows below it.
 */
private fun LazyListScope.orderDetailSectionHeader(title: String) {
    item { LabelledDivider(title) }
}

/**
 * Each wrapper adds exactly one item per call, so the call order in OrderDetailContent is the
 * on-screen order.
 */
private fun LazyListScope.orderIdItem(order: OrderModel) = item { OrderDetailOrderIdRow(order) }
private fun LazyListScope.orderDateItem(order: OrderModel) = item { OrderDetailDateRow(order) }
private fun LazyListScope.orderStatusItem(order: OrderModel) = item { OrderDetailStatusRow(order) }
private fun LazyListScope.orderAmountItem(order: OrderModel) = item { OrderDetailAmountRow(order) }
private fun LazyListScope.payButtonItem(order: OrderModel) = item { OrderDetailPayButton(order) }
private fun LazyListScope.receiverNameItem(order: OrderModel) = item { OrderDetailReceiverNameRow(order) }
private fun LazyListScope.receiverPhoneItem(order: OrderModel) = item { OrderDetailReceiverPhoneRow(order) }
private fun LazyListScope.receiverEmailItem(order: OrderModel) = item { OrderDetailReceiverEmailRow(order) }
