/*
 * Click handler that copies the text of a saved address into the shipping address state,
 * overwriting whatever value it held before.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.runtime.MutableState
import ru.zalderex.app.models.AddressEntity

internal class SelectSavedAddressAction (private val addr: AddressEntity, private val shippingAddress: MutableState<String>) :
    () -> Unit {
    override fun invoke() {
        shippingAddress.value = addr.address
    }
}
