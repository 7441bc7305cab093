package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import ru.zalderex.app.models.CartItemEntity
import ru.zalderex.app.models.FavoriteItem
import ru.zalderex.app.models.Product
import ru.zalderex.app.ui.views.catalog.ProductView
import kotlin.jvm.internal.Lambda

/**
 * Body of the product route. Products are looked up in the shared productStore by the id in the
 * back stack entry's arguments.
 */
internal class ProductRouteContent(
    private val productStore: MutableMap<Long, Product>,
    private val favorites: State<List<FavoriteItem>>,
    private val cart: State<List<CartItemEntity>>,
    private val scope: CoroutineScope,
    private val app: WargaApplication,
    private val navController: NavHostController
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        `$this$composable`: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                742098467,
                `$changed`,
                -1,
                "ru.zalderex.app.WargaApp.<anonymous>.<anonymous>.<anonymous> (WargaApp.kt:238)"
            )
        }
        // A missing argument bundle falls back to id 0. With no store entry for the id, the route
        // draws nothing.
        val productId = backStackEntry.arguments?.getLong("productId") ?: 0L
        val product = productStore.get(productId)
        if (product != null) {
            // Favorite status is matched on item_id and read from State, so a change to favorites
            // recomposes this route.
            val isFavorite = favorites.value.any { favoriteItem -> favoriteItem.item_id == product.item_id }
            // Holds the products list shown with this product. It starts empty and is kept across
            // recompositions.
            `$composer`.startReplaceableGroup(-1075420260)
            var rememberedValue: Any? = `$composer`.rememberedValue()
            if (rememberedValue === Composer.Empty) {
                rememberedValue = mutableStateOf(listOf<Product>())
                `$composer`.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val productsState = rememberedValue as MutableState<List<Product>>
            `$composer`.endReplaceableGroup()
            val productCategory = product.item_category
            `$composer`.startReplaceableGroup(-1075420146)
            // The effect block is rebuilt only when the product differs, so it captures the
            // current product and list state.
            val productChanged = `$composer`.changed(product)
            var rememberedValue2: Any? = `$composer`.rememberedValue()
            if (productChanged || rememberedValue2 === Composer.Empty) {
                rememberedValue2 = ProductEffect(product, productsState)
                `$composer`.updateRememberedValue(rememberedValue2)
            }
            `$composer`.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(productCategory, rememberedValue2 as suspend CoroutineScope.() -> Unit, `$composer`, 64)
            ProductView(product, isFavorite, cart.value.size, FavoriteToggle(scope, isFavorite, app, product), AddToCart(scope, app, product), NavigateUp(navController), NavigateToCart(navController), currentProducts(productsState), NavigateToProduct(productStore, navController), `$composer`, 16777216, 0)
        }
        // Guarded by the same check as the start event, so start and end stay paired even when
        // nothing is drawn.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        private fun currentProducts(state: MutableState<List<Product>>): List<Product> {
            return state.value
        }

        /**
         * Writing the state recomposes every reader of currentProducts.
         */
        fun setCurrentProducts(state: MutableState<List<Product>>, list: List<Product>) {
            state.value = list
        }
    }

}
