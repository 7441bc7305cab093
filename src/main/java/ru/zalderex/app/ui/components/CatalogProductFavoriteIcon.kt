/*
 * Shows a product's favorite state as a red heart, filled for true and outlined for false.
 */
package ru.zalderex.app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun CatalogProductFavoriteIcon(isFavorite: Boolean) {
    Icon(
        if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
        contentDescription = "Избранное",
        tint = Color.Red
    )
}
