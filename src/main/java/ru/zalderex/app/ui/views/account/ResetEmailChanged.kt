/*
 * Wraps setResetEmail as a (String) -> Unit callback that stores each new text in userEmail.
 */
package ru.zalderex.app.ui.views.account

import androidx.compose.runtime.MutableState

internal class ResetEmailChanged(
    private val userEmail: MutableState<String>,
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        setResetEmail(userEmail, it)
    }
}
