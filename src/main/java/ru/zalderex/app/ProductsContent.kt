/*
 * Renders the product list for one category. The name comes from the held back stack entry's
 * categoryName argument, which ProductsCategoryNameArgument types as a String, and ProductsView
 * loads from the shared catalogViewModel.
 */
package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import ru.zalderex.app.models.Product
import ru.zalderex.app.ui.views.catalog.ProductsView
import ru.zalderex.app.viewmodels.CatalogViewModel

/**
 * Body of the product list route for the category named in the entry.
 */
internal class ProductsContent(
    private val backStackEntry: NavBackStackEntry,
    private val catalogViewModel: CatalogViewModel,
    private val favoriteIds: Set<Long>,
    private val scope: CoroutineScope,
    private val app: WargaApplication,
    private val productStore: MutableMap<Long, Product>,
    private val navController: NavHostController
) {
    /**
     * Reads neither parameter; the category comes from the back stack entry held since
     * construction.
     */
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") composableScope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry
    ) {
        // A missing argument yields an empty category name. Product taps go through
        // NavigateToProductAction with productStore, and favorite toggles go through
        // ToggleProductFavorite with scope and app.
        ProductsView(
            categoryName = backStackEntry.arguments?.getString("categoryName") ?: "",
            viewModel = catalogViewModel,
            favoriteIds = favoriteIds,
            onProductFavoriteToggle = ToggleProductFavorite(scope, favoriteIds, app),
            onProductClick = NavigateToProductAction(productStore, navController),
            onBack = NavigateBackAction(navController)
        )
    }
}
