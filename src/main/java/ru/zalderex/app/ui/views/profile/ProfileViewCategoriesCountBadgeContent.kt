/*
 * Shows the favorite-categories count as plain text in a badge's row.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class ProfileViewCategoriesCountBadgeContent(
    private val favoriteCategoriesCount: Int
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // No formatting or capping: 0 shows as "0" and 1500 as "1500".
        Text(favoriteCategoriesCount.toString())
    }
}
