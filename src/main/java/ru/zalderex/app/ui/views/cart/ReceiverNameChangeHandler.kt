/*
 * Overwrites the wrapped name state with each string passed in, without any validation.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.runtime.MutableState

class ReceiverNameChangeHandler(
    private val receiverName: MutableState<String>
) : (String) -> Unit {

    override fun invoke(it: String) {
        receiverName.value = it
    }
}
