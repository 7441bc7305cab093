package ru.zalderex.app.ui.views.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class TopAppBarActions {
    private final val onNavigateToFavorites: Function0<Unit>
    private final val onNavigateToCart: Function0<Unit>

    constructor(
      onNavigateToFavorites: Function0<Unit>,
      onNavigateToCart: Function0<Unit>
    ) : super() {
        this.onNavigateToFavorites = onNavigateToFavorites
        this.onNavigateToCart = onNavigateToCart
    }

    @Composable
    operator fun invoke(scope: RowScope) {
        // Icons come from the shared singleton lambdas and only the click handlers differ. The
        // buttons render in call order, favorites first and then cart.
        IconButton(onClick = onNavigateToFavorites, content = HomeViewLambdas.favoritesIcon)
        IconButton(onClick = onNavigateToCart, content = HomeViewLambdas.cartIcon)
    }
}
