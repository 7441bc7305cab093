/*
 * Wraps setRegistrationPassword as a (String) -> Unit callback that writes every new text into
 * userPassword.
 */
package ru.zalderex.app.ui.views.account

import androidx.compose.runtime.MutableState

internal class RegistrationPasswordChanged(
    private val userPassword: MutableState<String>,
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        setRegistrationPassword(userPassword, it)
    }
}
