/*
 * Wraps the favorites count in a Material 3 Badge, with the text supplied by
 * ProfileViewFavoritesCountBadgeContent.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable

internal class ProfileViewFavoritesBadge(
    private val favoritesCount: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Badge { ProfileViewFavoritesCountBadgeContent(favoritesCount)(this) }
    }
}
