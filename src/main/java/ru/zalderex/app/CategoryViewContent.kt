/*
 * Picks which screen a category route shows. The name comes from the held back stack entry and the
 * tree from a State that catalogViewModel.fetchCategories fills. findCategory matches the two: a
 * leaf found there renders ProductsView, and anything else renders CategoryView. Product and
 * category favorite toggles go through helpers given the shared favorite sets, app and scope.
 */
package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import ru.zalderex.app.models.CategoryNode
import ru.zalderex.app.models.Product
import ru.zalderex.app.ui.Screen
import ru.zalderex.app.ui.views.catalog.CategoryView
import ru.zalderex.app.ui.views.catalog.ProductsView
import ru.zalderex.app.viewmodels.CatalogViewModel

/**
 * Body of the category route: the subcategories of the category named in the entry. A category
 * without subcategories shows its product list instead.
 */
internal class CategoryViewContent(
    private val backStackEntry: NavBackStackEntry,
    private val catalogViewModel: CatalogViewModel,
    private val favoriteIds: Set<Long>,
    private val favoriteCategoryNames: Set<String>,
    private val categoriesState: State<List<CategoryNode>>,
    private val scope: CoroutineScope,
    private val app: WargaApplication,
    private val productStore: MutableMap<Long, Product>,
    private val navController: NavHostController
) {
    /**
     * Reads neither the animation scope nor the entry it receives; the name comes from the back
     * stack entry held since construction.
     */
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") composableScope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry
    ) {
        // A missing name argument becomes an empty string rather than null, so the lookup and the
        // title still get a String.
        val name = backStackEntry.arguments?.getString("name") ?: ""
        // Keyed on Unit, the fetch runs once each time this destination enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) { catalogViewModel.fetchCategories() }
        // Read through State, so the loaded tree recomposes this route.
        val category = findCategory(name, categoriesState.value)
        // A name not found in the tree (null), including before the tree is loaded, falls to
        // CategoryView with no subcategories. Once the tree arrives and the category turns out to
        // be a leaf, the route switches to its products.
        if (category != null && category.isLeaf) {
            // Same arguments, in the same order, that ProductsContent passes by name: title, view
            // model, favorite ids, favorite toggle, product click, back.
            ProductsView(name, catalogViewModel, favoriteIds, ToggleProductFavorite(scope, favoriteIds, app), NavigateToProductAction(productStore, navController), NavigateBackAction(navController))
        } else {
            CategoryView(
                name = name,
                subcategories = category?.items.orEmpty(),
                favoriteCategoryNames = favoriteCategoryNames,
                onCategoryFavoriteToggle = { toggleCategoryFavorite(scope, favoriteCategoryNames, app, it) },
                // A leaf opens its products, any other category its own subcategories.
                onCategoryClick = {
                    if (it.isLeaf) NavigateToProducts(navController)(it.name)
                    else navController.navigate(Screen.CategoryView.createRoute(it.name))
                },
                onBack = NavigateBackAction(navController)
            )
        }
    }
}
