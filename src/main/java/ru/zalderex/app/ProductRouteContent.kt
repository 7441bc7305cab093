package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import ru.zalderex.app.models.CartItemEntity
import ru.zalderex.app.models.FavoriteItem
import ru.zalderex.app.models.Product
import ru.zalderex.app.ui.views.catalog.ProductView
import ru.zalderex.app.ui.views.catalog.ToggleProductFavoriteAction

/**
 * Shows the product screen for one back-stack entry and hands the shared store, state, scope and
 * app to each action that ProductView receives.
 */
internal class ProductRouteContent(
    private val productStore: MutableMap<Long, Product>,
    private val favorites: State<List<FavoriteItem>>,
    private val cart: State<List<CartItemEntity>>,
    private val scope: CoroutineScope,
    private val app: WargaApplication,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") composableScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A missing "productId" argument becomes 0, and any id absent from productStore draws
        // nothing at all.
        val productId = backStackEntry.arguments?.getLong("productId") ?: 0L
        val product = productStore.get(productId)
        if (product != null) {
            // This is recomputed from the favorites state on each recomposition, so the favourite
            // flag and the toggle's set follow later changes.
            val isFavorite = favorites.value.any { favoriteItem -> favoriteItem.item_id == product.item_id }
            // remember keeps the related list across recompositions, and it stays empty until the
            // load below succeeds.
            val productsState = remember { mutableStateOf(listOf<Product>()) }
            val productCategory = product.item_category
            // Loads the other products of the same category into the list; a failed load leaves
            // it empty.
            LaunchedEffect(productCategory) {
                try {
                    val response = app.apiService.getProductsByCategory(productCategory)
                    // A non-successful response leaves the list as it was.
                    if (response.isSuccessful) {
                        // If the category returns ids 3, 7 and 9 for product 7, the list becomes 3
                        // and 9, and a null body gives an empty list.
                        setCurrentProducts(productsState, response.body().orEmpty().filter { it.item_id != product.item_id })
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The toggle's set holds this product only while it is a favourite, so a tap removes
            // or adds it.
            ProductView(product, isFavorite, cart.value.size, ToggleProductFavoriteAction(ToggleProductFavorite(scope, if (isFavorite) setOf(product.item_id) else emptySet(), app), product), AddToCart(scope, app, product), NavigateBackAction(navController), NavigateToCart(navController), currentProducts(productsState), NavigateToProductAction(productStore, navController))
        }
    }

    companion object {
        /**
         * Reading state.value during composition makes ProductView recompose when
         * setCurrentProducts writes a new list.
         */
        private fun currentProducts(state: MutableState<List<Product>>): List<Product> {
            return state.value
        }

        fun setCurrentProducts(state: MutableState<List<Product>>, list: List<Product>) {
            state.value = list
        }
    }

}
