/*
 * Shows the order status as a labeled detail row, passing order_status through with no mapping of
 * its values.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.zalderex.app.models.OrderModel

@Composable
internal fun LazyItemScope.OrderDetailStatusRow(order: OrderModel){
    DetailRow("Статус", order.order_status) //статус заказа
}
