/*
 * Shows the settings screen; its only callback is back, a NavigateBackAction built on the held
 * navController.
 */
package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.zalderex.app.ui.views.profile.SettingsView

internal class SettingsContent(
    private val navController: NavHostController,
) {
    /**
     * Reads neither the animation scope nor the back stack entry it receives.
     */
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry,
    ) {
        SettingsView(onBack = NavigateBackAction(navController))
    }
}
