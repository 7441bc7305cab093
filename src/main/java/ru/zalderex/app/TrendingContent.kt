/*
 * Renders the Trending tab. TrendingView gets the favorite ids and one handler per action:
 * favorite toggles use scope and app, product taps use productStore and navController, and
 * favorites and cart get direct route helpers.
 */
package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import ru.zalderex.app.models.Product
import ru.zalderex.app.ui.views.catalog.TrendingView

/**
 * Body of the Trending tab. Its new and sale products come from a CatalogViewModel of this
 * destination's own.
 */
internal class TrendingContent(
    private val favoriteIds: Set<Long>,
    private val scope: CoroutineScope,
    private val app: WargaApplication,
    private val productStore: MutableMap<Long, Product>,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") composableScope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry
    ) {
        // viewModel() inside a navigation destination survives recomposition and configuration
        // changes while this entry stays on the back stack, and is cleared when the entry is
        // popped.
        TrendingView(
            viewModel = viewModel(),
            favoriteIds = favoriteIds,
            onProductFavoriteToggle = ToggleProductFavorite(scope, favoriteIds, app),
            onProductClick = NavigateToProductAction(productStore, navController),
            onFavoritesClick = NavigateToFavorites(navController),
            onCartClick = NavigateToCart(navController)
        )
    }
}
