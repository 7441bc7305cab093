/*
 * Shows the registration form and leaves it once the shared view model reports a logged-in user,
 * popping back to the profile destination. The back button pops only this one entry.
 */
package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.zalderex.app.ui.Screen
import ru.zalderex.app.ui.views.account.RegistrationView
import ru.zalderex.app.viewmodels.ProfileViewModel

internal class RegistrationDestinationContent(
    private val profileViewModel: ProfileViewModel,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry,
    ) {
        val isLoggedInState = profileViewModel.isLoggedIn.collectAsState()

        // Keyed on the login value, the effect restarts on each change and acts only when the
        // value is true; inclusive = false keeps the profile entry itself on the stack.
        LaunchedEffect(isLoggedInState.value) {
            if (isLoggedInState.value) {
                navController.popBackStack(Screen.Profile.route, inclusive = false)
            }
        }
        RegistrationView(
            viewModel = profileViewModel,
            onBackClick = { navController.popBackStack() }
        )
    }
}
