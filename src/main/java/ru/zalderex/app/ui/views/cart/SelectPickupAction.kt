/*
 * Callback that overwrites the shared delivery-method state with the pickup string.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.runtime.MutableState

internal class SelectPickupAction(
    private val selectedDeliveryMethod: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        selectedDeliveryMethod.value = "Самовывоз"
    }
}
