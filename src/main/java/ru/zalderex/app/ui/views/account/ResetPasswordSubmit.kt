/*
 * Turns a password reset request into a no-argument callback that passes the stored email to
 * ProfileViewModel.forgotPassword.
 */
package ru.zalderex.app.ui.views.account

import androidx.compose.runtime.MutableState
import ru.zalderex.app.viewmodels.ProfileViewModel

internal class ResetPasswordSubmit(
    private val profileViewModel: ProfileViewModel,
    private val userEmail: MutableState<String>,
) : () -> Unit {
    override operator fun invoke() {
        // The email is read at call time, so later edits to userEmail are included.
        profileViewModel.forgotPassword(getResetEmail(userEmail))
    }
}
