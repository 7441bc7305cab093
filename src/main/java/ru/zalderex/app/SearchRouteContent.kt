package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import ru.zalderex.app.models.Product
import ru.zalderex.app.ui.Screen
import ru.zalderex.app.ui.views.search.SearchView
import ru.zalderex.app.viewmodels.CatalogViewModel
import kotlin.jvm.internal.Lambda

/**
 * favoriteIds is fixed for the life of this instance. It does not follow later favorite changes.
 */
internal class SearchRouteContent(
    private val catalogViewModel: CatalogViewModel,
    private val favoriteIds: Set<Long>,
    private val scope: CoroutineScope,
    private val app: WargaApplication,
    private val productStore: MutableMap<Long, Product>,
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
                996487874,
                `$changed`,
                -1,
                "ru.zalderex.app.WargaApp.<anonymous>.<anonymous>.<anonymous> (WargaApp.kt:287)"
            )
        }
        // The callbacks close over the constructor values. Toggling and opening a product go
        // through helpers, while the favorites and cart buttons navigate by route.
        SearchView(catalogViewModel, null, favoriteIds, { product: Product -> toggleProductFavorite(scope, favoriteIds, app, product) }, { product: Product -> navigateToProduct(productStore, navController, product) }, { navController.navigate(Screen.Favorites.route) }, { navController.navigate(Screen.Cart.route) }, `$composer`, 520, 2)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
