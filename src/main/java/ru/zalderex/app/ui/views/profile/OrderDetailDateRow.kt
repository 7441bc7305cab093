/*
 * Shows an order's date as a labeled detail row, passing the stored value unchanged.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.zalderex.app.models.OrderModel

@Composable
internal fun LazyItemScope.OrderDetailDateRow(order: OrderModel){
    DetailRow("Дата", order.order_date) //дата заказа
}
