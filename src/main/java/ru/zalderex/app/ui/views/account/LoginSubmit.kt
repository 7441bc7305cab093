package ru.zalderex.app.ui.views.account

import androidx.compose.runtime.MutableState
import ru.zalderex.app.viewmodels.ProfileViewModel

internal class LoginSubmit(
    private val profileViewModel: ProfileViewModel,
    private val loginButtonDisabled: MutableState<Boolean>,
    private val userEmail: MutableState<String>,
    private val userPassword: MutableState<String>,
) : () -> Unit {
    override operator fun invoke() {
        // The flag is set before userLogin and cleared once the login it starts has finished.
        setLoginButtonDisabled(loginButtonDisabled, true)
        profileViewModel.userLogin(getLoginEmail(userEmail), getLoginPassword(userPassword))
            .invokeOnCompletion { setLoginButtonDisabled(loginButtonDisabled, false) }
    }
}
