/*
 * Renders the button that places the order. A tap passes the cart, the six receiver and delivery
 * fields and the JWT to PaymentViewModel.submitOrder. The caller owns all of these states, and
 * this composable only reads them. The isLoading state decides both the enabled flag and whether a
 * spinner or the label is shown, so the button re-enables and shows its label again only after
 * whatever sets that state clears it.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.zalderex.app.models.CartItemEntity
import ru.zalderex.app.viewmodels.PaymentViewModel

@Composable
internal fun ProceedOrderSubmitButton(
    isLoggedIn: Boolean,
    paymentViewModel: PaymentViewModel,
    cart: List<CartItemEntity>,
    jwtToken: String,
    receiverName: MutableState<String>,
    receiverPhone: MutableState<String>,
    receiverEmail: MutableState<String>,
    selectedDeliveryMethod: MutableState<String>,
    selectedDeliveryService: MutableState<String>,
    shippingAddress: MutableState<String>,
    isLoading: State<Boolean>
) {
    // Values are read when clicked, so the latest field contents are submitted. Disabled when
    // logged out or while loading, which prevents a second submission during one in flight.
    Button(
        onClick = {
            paymentViewModel.submitOrder(
                cart,
                receiverName.value,
                receiverPhone.value,
                receiverEmail.value,
                selectedDeliveryMethod.value,
                selectedDeliveryService.value,
                shippingAddress.value,
                jwtToken
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .height(50.dp),
        enabled = isLoggedIn && !isLoading.value
    ) {
        // While loading, the spinner replaces the icon and the label, and the button keeps its
        // full width and 50dp height.
        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = MaterialTheme.colorScheme.onPrimary
            )
        } else {
            // The icon has no content description because the text beside it already names the
            // action.
            Icon(Icons.Default.CreditCard, contentDescription = null)
            // Button lays its content out in a row, so this 8dp spacer sits between the icon and
            // the label.
            Spacer(modifier = Modifier.width(8.dp))
            Text("Перейти к оплате", fontWeight = FontWeight.Bold)
        }
    }
}
