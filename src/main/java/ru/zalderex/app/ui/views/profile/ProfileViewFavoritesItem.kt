/*
 * Builds the clickable favorites row of a lazy list: an outlined heart icon, a fixed headline and
 * a trailing badge showing the count. Unlike the categories and profile rows, it emits no divider
 * after itself.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ProfileViewFavoritesItem(
    private val onNavigateToFavorites: () -> Unit,
    private val favoritesCount: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        ListItem(
            modifier = Modifier.clickable(onClick = onNavigateToFavorites),
            leadingContent = { Icon(Icons.Filled.FavoriteBorder, contentDescription = null) },
            headlineContent = { Text("Избранное") },
            trailingContent = { ProfileViewFavoritesBadge(favoritesCount)() }
        )
    }
}
