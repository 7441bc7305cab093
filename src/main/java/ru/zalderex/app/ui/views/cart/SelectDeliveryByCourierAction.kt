/*
 * Click handler that stores "Доставка" in the delivery method state, which selects the courier
 * chip.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.runtime.MutableState

internal class SelectDeliveryByCourierAction (private val selectedDeliveryMethod: MutableState<String>) :
    () -> Unit {
    override fun invoke() {
        selectedDeliveryMethod.value = "Доставка"
    }
}
