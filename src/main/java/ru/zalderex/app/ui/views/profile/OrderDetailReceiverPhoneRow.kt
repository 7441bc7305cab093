/*
 * Shows the receiver's phone as a detail row; a stored 71234567890 displays as +71234567890, so
 * the value needs no plus.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.zalderex.app.models.OrderModel

@Composable
internal fun LazyItemScope.OrderDetailReceiverPhoneRow(order: OrderModel){
    DetailRow("Телефон", "+${order.receiver_phone}") //телефон получателя, приклеиваем к нему "+"
}
