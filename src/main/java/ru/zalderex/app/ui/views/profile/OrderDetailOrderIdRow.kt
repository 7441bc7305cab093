/*
 * Shows the order number as a detail row; order_id is turned into text with toString.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.zalderex.app.models.OrderModel

@Composable
internal fun LazyItemScope.OrderDetailOrderIdRow(order: OrderModel){
    DetailRow("Заказ №", order.order_id.toString()) //номер заказа
}
