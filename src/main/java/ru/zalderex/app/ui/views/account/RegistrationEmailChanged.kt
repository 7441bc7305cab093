/*
 * Wraps setRegistrationEmail as a (String) -> Unit callback that writes every new text into
 * userEmail.
 */
package ru.zalderex.app.ui.views.account

import androidx.compose.runtime.MutableState

internal class RegistrationEmailChanged(
    private val userEmail: MutableState<String>,
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        setRegistrationEmail(userEmail, it)
    }
}
