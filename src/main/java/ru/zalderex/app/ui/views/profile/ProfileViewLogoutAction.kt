/*
 * Confirm handler: calls onLogout, then sets the confirmation flag to false; if onLogout throws,
 * the flag stays true.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.runtime.MutableState

internal class ProfileViewLogoutAction(
    private val onLogout: () -> Unit,
    private val logoutConfirmation: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onLogout()
        logoutConfirmation.value = false
    }
}
