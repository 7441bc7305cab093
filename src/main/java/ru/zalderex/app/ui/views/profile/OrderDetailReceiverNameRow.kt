/*
 * Shows the receiver's full name as a detail row, handing receiver_name to DetailRow unchanged.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.zalderex.app.models.OrderModel

@Composable
internal fun LazyItemScope.OrderDetailReceiverNameRow(order: OrderModel){
    DetailRow("ФИО", order.receiver_name) //ФИО получателя из заказа
}
