/*
 * Overwrites the wrapped phone state with each string passed in, without any validation.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.runtime.MutableState

class ReceiverPhoneChangeHandler(
    private val receiverPhone: MutableState<String>
) : (String) -> Unit {

    override fun invoke(it: String) {
        receiverPhone.value = it
    }
}
