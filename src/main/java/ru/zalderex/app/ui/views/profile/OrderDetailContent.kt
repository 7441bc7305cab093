package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.zalderex.app.models.OrderModel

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
    items(order.orderItemsList) { item ->
        Text(item, modifier = Modifier.padding(vertical = 2.dp), style = MaterialTheme.typography.bodyMedium)
    }
}
