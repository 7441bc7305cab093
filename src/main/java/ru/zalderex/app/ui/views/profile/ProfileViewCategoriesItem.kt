/*
 * Builds the clickable favorite-categories row of a lazy list: a star icon, a fixed headline and a
 * trailing badge with the count, followed by a divider.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ProfileViewCategoriesItem(
    private val onNavigateToFavoriteCategories: () -> Unit,
    private val favoriteCategoriesCount: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        ListItem(
            modifier = Modifier.clickable(onClick = onNavigateToFavoriteCategories),
            leadingContent = { Icon(Icons.Filled.Star, contentDescription = null) },
            headlineContent = { Text("Избранные категории") },
            trailingContent = { ProfileViewCategoriesBadge(favoriteCategoriesCount)() }
        )
        // Emitted after the ListItem within the same lazy item, so it is not part of the clickable
        // area.
        Divider()
    }
}
