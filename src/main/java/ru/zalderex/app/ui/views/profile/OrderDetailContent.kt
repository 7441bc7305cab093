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
    orderDetailItem1(order)
    orderDetailItem2(order)
    orderDetailItem3(order)
    orderDetailItem4(order)
    if (order.order_status == "Создан") { orderDetailItem5(order) }
    orderDetailSectionHeader("Доставка")
    item { DetailRow("Способ", order.order_delivery_type) }
    item { DetailRow("Сервис", order.delivery_service ?: "Самовывоз") }
    item { DetailRow("Адрес", order.delivery_address) }
    item { DetailRow("Трек", order.track_number) }
    orderDetailSectionHeader("Оплата")
    orderDetailItem10(order)
    orderDetailItem11(order)
    orderDetailItem12(order)
    orderDetailSectionHeader("Состав заказа")
    items(order.getOrderItemsList()) { item ->
        Text(item, modifier = Modifier.padding(vertical = 2.dp), style = MaterialTheme.typography.bodyMedium)
    }
}

// One label/value line of the order detail
@Composable
internal fun DetailRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}

private fun LazyListScope.orderDetailSectionHeader(title: String) {
    item { LabelledDivider(title) }
}

private fun LazyListScope.orderDetailItem1(order: OrderModel) = item { OrderDetailOrderIdRow(order) }
private fun LazyListScope.orderDetailItem2(order: OrderModel) = item { OrderDetailDateRow(order) }
private fun LazyListScope.orderDetailItem3(order: OrderModel) = item { OrderDetailStatusRow(order) }
private fun LazyListScope.orderDetailItem4(order: OrderModel) = item { OrderDetailAmountRow(order) }
private fun LazyListScope.orderDetailItem5(order: OrderModel) = item { OrderDetailPayButton(order) }
private fun LazyListScope.orderDetailItem10(order: OrderModel) = item { OrderDetailReceiverNameRow(order) }
private fun LazyListScope.orderDetailItem11(order: OrderModel) = item { OrderDetailReceiverPhoneRow(order) }
private fun LazyListScope.orderDetailItem12(order: OrderModel) = item { OrderDetailReceiverEmailRow(order) }
