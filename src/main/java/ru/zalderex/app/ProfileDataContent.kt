package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.zalderex.app.ui.views.profile.ProfileDataView
import ru.zalderex.app.viewmodels.ProfileViewModel

internal class ProfileDataContent(
    private val fullNameState: State<String>,
    private val emailState: State<String>,
    private val phoneState: State<String>,
    private val profileViewModel: ProfileViewModel,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry,
    ) {
        ProfileDataView(
            fullName = fullNameState.value,
            email = emailState.value,
            phone = phoneState.value,
            // The server has no delete call: the profile's data is dropped from the device by
            // logging out, and the Profile tab then shows the login.
            onDeleteProfile = {
                profileViewModel.userLogout()
                navController.popBackStack()
            },
            onBack = NavigateBackAction(navController)
        )
    }
}
