/*
 * Renders a help icon button for a RowScope slot; pressing it calls onNavigateToSupport.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class ProfileViewSupportIcon(
    private val onNavigateToSupport: () -> Unit
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        IconButton(onClick = onNavigateToSupport) {
            // The description is set because the button has no visible label, so accessibility
            // services read it instead.
            Icon(Icons.Filled.HelpOutline, contentDescription = "Поддержка")
        }
    }
}
