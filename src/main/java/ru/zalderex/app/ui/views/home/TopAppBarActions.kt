package ru.zalderex.app.ui.views.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class TopAppBarActions(
    private val onNavigateToFavorites: () -> Unit,
    private val onNavigateToCart: () -> Unit
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Icons come from the shared HomeViewLambdas and only the click handlers differ. The
        // buttons render in call order, favorites first and then cart.
        IconButton(onClick = onNavigateToFavorites, content = HomeViewLambdas.favoritesIcon)
        IconButton(onClick = onNavigateToCart, content = HomeViewLambdas.cartIcon)
    }
}
