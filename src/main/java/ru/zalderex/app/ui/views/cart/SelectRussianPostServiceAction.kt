/*
 * Click handler that stores the code "RussianPost", which the chip labelled "Почта РФ" matches
 * against.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.runtime.MutableState

internal class SelectRussianPostServiceAction (private val selectedDeliveryService: MutableState<String>) : () -> Unit {
    override fun invoke() {
        selectedDeliveryService.value = "RussianPost"
    }
}
