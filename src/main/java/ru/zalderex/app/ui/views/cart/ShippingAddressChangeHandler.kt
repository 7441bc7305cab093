/*
 * Text field change callback that stores each new string into the shipping address state exactly
 * as received, with no trimming or validation.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.runtime.MutableState

internal class ShippingAddressChangeHandler (private val shippingAddress: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(it: String) {
        shippingAddress.value = it
    }
}
