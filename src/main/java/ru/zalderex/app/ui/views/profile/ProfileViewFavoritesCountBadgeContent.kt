/*
 * Shows the favorites count as plain text inside the badge's row scope.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class ProfileViewFavoritesCountBadgeContent(
    private val favoritesCount: Int
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // No formatting or cap: 0 shows as "0".
        Text(favoritesCount.toString())
    }
}
