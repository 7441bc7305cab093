/*
 * Draws the favorite-categories count inside a Material 3 Badge, taking the badge's row content
 * from ProfileViewCategoriesCountBadgeContent.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable

internal class ProfileViewCategoriesBadge(
    private val favoriteCategoriesCount: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Badge { ProfileViewCategoriesCountBadgeContent(favoriteCategoriesCount)(this) }
    }
}
