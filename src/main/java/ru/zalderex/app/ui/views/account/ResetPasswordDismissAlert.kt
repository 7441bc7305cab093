/*
 * Adapts ProfileViewModel.dismissAlert into a no-argument callback usable wherever a () -> Unit is
 * expected.
 */
package ru.zalderex.app.ui.views.account

import ru.zalderex.app.viewmodels.ProfileViewModel

internal class ResetPasswordDismissAlert(
    private val profileViewModel: ProfileViewModel,
) : () -> Unit {
    override operator fun invoke() {
        profileViewModel.dismissAlert()
    }
}
