package ru.zalderex.app.ui.views.cart

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

@Suppress("ParameterName")
class ReceiverPhoneChangeHandler(
    private val receiverPhone: MutableState<String>
) : Lambda<Unit>(1), Function1<String, Unit> {

    /**
     * Stores each edit unchanged. Nothing here trims or checks the text.
     */
    override fun invoke(it: String) {
        receiverPhone.value = it
    }
}
