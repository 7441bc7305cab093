/*
 * Wires the Home tab. HomeView receives both view models, the favorite product ids and the
 * favorite categories, which are read from a State so changes recompose it, plus a handler object
 * for each tap. Product favorites are toggled through the shared scope and app. Product, category,
 * order, favorites and cart taps each get a navigation helper built on navController, and
 * productStore goes to the product-click handler.
 */
package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import ru.zalderex.app.models.FavoriteCategoryEntity
import ru.zalderex.app.models.Product
import ru.zalderex.app.ui.views.home.HomeView
import ru.zalderex.app.viewmodels.CatalogViewModel
import ru.zalderex.app.viewmodels.ProfileViewModel

/**
 * Body of the Home tab; HomeView loads what it shows from the two view models.
 */
internal class HomeContent(
    private val catalogViewModel: CatalogViewModel,
    private val profileViewModel: ProfileViewModel,
    private val favoriteIds: Set<Long>,
    private val favoriteCategoriesState: State<List<FavoriteCategoryEntity>>,
    private val scope: CoroutineScope,
    private val app: WargaApplication,
    private val productStore: MutableMap<Long, Product>,
    private val navController: NavHostController,
) {
    /**
     * Takes the scope and entry of a destination body and reads neither.
     */
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") animatedScope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry,
    ) {
        // Every handler object is constructed anew on each recomposition. Product taps here use
        // ProductClickHandler, while the product list routes use NavigateToProductAction.
        HomeView(
            catalogViewModel = catalogViewModel,
            profileViewModel = profileViewModel,
            favoriteIds = favoriteIds,
            favoriteCategories = favoriteCategoriesState.value,
            onProductFavoriteToggle = ToggleProductFavorite(scope, favoriteIds, app),
            onProductClick = ProductClickHandler(productStore, navController),
            onCategoryClick = NavigateToProducts(navController),
            onFavoriteCategoriesClick = NavigateToFavoriteCategories(navController),
            onOrderClick = OrderDetailNavigator(navController),
            onFavoritesClick = NavigateToFavorites(navController),
            onCartClick = NavigateToCart(navController)
        )
    }
}
