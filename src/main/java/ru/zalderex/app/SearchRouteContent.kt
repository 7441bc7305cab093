package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import ru.zalderex.app.models.Product
import ru.zalderex.app.ui.Screen
import ru.zalderex.app.ui.views.search.SearchView
import ru.zalderex.app.viewmodels.CatalogViewModel

/**
 * favoriteIds is fixed for the life of this instance. It does not follow later favorite changes.
 * Serves both Search and SearchWithTerm: the entry's "term" argument, absent on Search, fills the
 * search field.
 */
internal class SearchRouteContent(
    private val catalogViewModel: CatalogViewModel,
    private val favoriteIds: Set<Long>,
    private val scope: CoroutineScope,
    private val app: WargaApplication,
    private val productStore: MutableMap<Long, Product>,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") composableScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The callbacks close over the constructor values. Toggling and opening a product go
        // through helpers, while the favorites and cart buttons navigate by route.
        SearchView(catalogViewModel, backStackEntry.arguments?.getString("term"), favoriteIds, { product: Product -> toggleProductFavorite(scope, favoriteIds, app, product) }, { product: Product -> navigateToProduct(productStore, navController, product) }, { navController.navigate(Screen.Favorites.route) }, { navController.navigate(Screen.Cart.route) })
    }
}
