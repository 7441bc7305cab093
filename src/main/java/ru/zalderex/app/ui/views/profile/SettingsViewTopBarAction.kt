/*
 * Top bar action that shows a back icon button.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class SettingsViewTopBarAction(
    private val onBack: () -> Unit
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A tap calls onBack directly, and the caller decides how to go back.
        IconButton(
            onClick = onBack,
            content = { ProfileViewsLambdas.settingsBackIcon() }
        )
    }
}
