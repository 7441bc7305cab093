/*
 * Wraps setRegistrationPhone as a (String) -> Unit callback that writes every new text into
 * userPhone.
 */
package ru.zalderex.app.ui.views.account

import androidx.compose.runtime.MutableState

internal class RegistrationPhoneChanged(
    private val userPhone: MutableState<String>,
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        setRegistrationPhone(userPhone, it)
    }
}
