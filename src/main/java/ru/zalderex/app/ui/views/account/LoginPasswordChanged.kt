/*
 * Wraps setLoginPassword as a (String) -> Unit callback that stores each new text in userPassword.
 */
package ru.zalderex.app.ui.views.account

import androidx.compose.runtime.MutableState

internal class LoginPasswordChanged(
    private val userPassword: MutableState<String>,
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        setLoginPassword(userPassword, it)
    }
}
