/*
 * Shows the password reset form backed by the shared profile view model, and its back action pops
 * one entry off the stack. Unlike registration, nothing here watches the login state, so the
 * screen stays open until the user leaves it.
 */
package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.zalderex.app.ui.views.account.ResetPasswordView
import ru.zalderex.app.viewmodels.ProfileViewModel

internal class ResetPasswordDestinationContent(
    private val profileViewModel: ProfileViewModel,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry,
    ) {
        ResetPasswordView(
            viewModel = profileViewModel,
            onBackClick = { navController.popBackStack() }
        )
    }
}
