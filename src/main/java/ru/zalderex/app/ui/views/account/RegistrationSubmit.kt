/*
 * Turns registration into a no-argument callback that hands the name, phone, email and password to
 * ProfileViewModel.userRegister.
 */
package ru.zalderex.app.ui.views.account

import androidx.compose.runtime.MutableState
import ru.zalderex.app.viewmodels.ProfileViewModel

internal class RegistrationSubmit(
    private val profileViewModel: ProfileViewModel,
    private val userName: MutableState<String>,
    private val userPhone: MutableState<String>,
    private val userEmail: MutableState<String>,
    private val userPassword: MutableState<String>,
) : () -> Unit {
    override operator fun invoke() {
        // All four values are read when the callback runs, not when it is built, so the view model
        // gets whatever the states hold at that moment.
        profileViewModel.userRegister(getRegistrationName(userName), getRegistrationPhone(userPhone), getRegistrationEmail(userEmail), getRegistrationPassword(userPassword))
    }
}
