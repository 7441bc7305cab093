/*
 * Renders the catalog screen as a navigation destination. It passes the view model and both
 * favorite sets to CatalogView and turns each of its callbacks into either a favorite toggle, run
 * through the shared helpers with the injected scope and app, or a navigate call on the
 * controller. The class holds no state of its own beyond what it receives at construction.
 */
package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import ru.zalderex.app.models.Product
import ru.zalderex.app.ui.Screen
import ru.zalderex.app.ui.views.catalog.CatalogView
import ru.zalderex.app.viewmodels.CatalogViewModel

internal class CatalogComposable(
    private val catalogViewModel: CatalogViewModel,
    private val favoriteIds: Set<Long>,
    private val favoriteCategoryNames: Set<String>,
    private val scope: CoroutineScope,
    private val app: WargaApplication,
    private val navController: NavHostController,
    private val productStore: MutableMap<Long, Product>
) {
    /**
     * The back stack entry is not read. The lambdas capture the constructor values, so the view
     * always sees the favorite sets given when this object was built.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        CatalogView(
            viewModel = catalogViewModel,
            favoriteIds = favoriteIds,
            onProductFavoriteToggle = { product -> toggleProductFavorite(scope, favoriteIds, app, product) },
            onCategoryFavoriteToggle = { category -> toggleCategoryFavorite(scope, favoriteCategoryNames, app, category) },
            favoriteCategoryNames = favoriteCategoryNames,
            onCategoryClick = { category -> navController.navigate(Screen.CategoryView.createRoute(category.name)) },
            onProductClick = { product -> navigateToProduct(productStore, navController, product) },
            onFavoritesClick = { navController.navigate(Screen.Favorites.route) },
            onCartClick = { navController.navigate(Screen.Cart.route) },
            onBrandsClick = { navController.navigate(Screen.Brands.route) }
        )
    }
}
