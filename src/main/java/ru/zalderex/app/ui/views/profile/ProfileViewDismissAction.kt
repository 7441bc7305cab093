/*
 * Dismiss handler for the logout confirmation: clears the shared flag without logging out.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.runtime.MutableState

internal class ProfileViewDismissAction(
    private val logoutConfirmation: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        logoutConfirmation.value = false
    }
}
