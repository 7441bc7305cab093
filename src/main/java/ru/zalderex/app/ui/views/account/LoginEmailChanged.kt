/*
 * Wraps setLoginEmail as a (String) -> Unit callback that stores each new text in userEmail.
 */
package ru.zalderex.app.ui.views.account

import androidx.compose.runtime.MutableState

internal class LoginEmailChanged(
    private val userEmail: MutableState<String>,
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        setLoginEmail(userEmail, it)
    }
}
