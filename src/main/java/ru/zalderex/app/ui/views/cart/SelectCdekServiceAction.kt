/*
 * Click handler that stores the code "CDEK" in the shared delivery service state, which selects
 * that chip.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.runtime.MutableState

internal class SelectCdekServiceAction (private val selectedDeliveryService: MutableState<String>) : () -> Unit {
    override fun invoke() {
        selectedDeliveryService.value = "CDEK"
    }
}
