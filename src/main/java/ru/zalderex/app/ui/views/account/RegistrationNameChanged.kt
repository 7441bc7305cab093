/*
 * Wraps setRegistrationName as a (String) -> Unit callback that stores each new text in userName.
 */
package ru.zalderex.app.ui.views.account

import androidx.compose.runtime.MutableState

internal class RegistrationNameChanged(
    private val userName: MutableState<String>,
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        setRegistrationName(userName, it)
    }
}
