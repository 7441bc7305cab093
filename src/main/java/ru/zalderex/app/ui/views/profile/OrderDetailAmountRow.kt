/*
 * Shows an order's amount as a detail row, with the ruble sign appended after the number.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.zalderex.app.models.OrderModel

@Composable
internal fun LazyItemScope.OrderDetailAmountRow(order: OrderModel){
    DetailRow("Сумма", "${order.order_amount}₽") //сумма конкретного заказа
}
