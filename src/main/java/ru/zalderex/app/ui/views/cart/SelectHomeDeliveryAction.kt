/*
 * Callback that overwrites the shared delivery-method state with the home-delivery string.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.runtime.MutableState

private class SelectHomeDeliveryAction(
    private val selectedDeliveryMethod: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        selectedDeliveryMethod.value = "Доставка"
    }
}
