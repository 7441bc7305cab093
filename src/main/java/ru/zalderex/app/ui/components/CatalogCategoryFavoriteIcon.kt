/*
 * Draws a red heart that is filled when isFavorite is true and outlined when it is false.
 */
package ru.zalderex.app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun CatalogCategoryFavoriteIcon(isFavorite: Boolean) {
    Icon(
        if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
        contentDescription = "Избранное",
        tint = Color.Red
    )
}
