/*
 * Shows the receiver's email as a labeled detail row, passing receiver_email through without any
 * formatting.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.zalderex.app.models.OrderModel

@Composable
internal fun LazyItemScope.OrderDetailReceiverEmailRow(order: OrderModel){
    DetailRow("Email", order.receiver_email) //почта получателя заказа
}
