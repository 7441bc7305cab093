/*
 * Shows the user's favorite items and wires product clicks, favorite removal and back navigation
 * to separate handler objects. These handlers are built from the injected product store, scope,
 * app and navigation controller.
 */
package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import ru.zalderex.app.models.FavoriteItem
import ru.zalderex.app.models.Product
import ru.zalderex.app.ui.views.profile.FavoritesView

internal class FavoritesComposable(
    private val favorites: State<List<FavoriteItem>>,
    private val productStore: MutableMap<Long, Product>,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val app: WargaApplication
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // New handler objects are created on each recomposition. Reading favorites.value here
        // makes the screen recompose whenever the favorites State changes.
        FavoritesView(
            favorites = favorites.value,
            onProductClick = ProductClickHandler(productStore, navController),
            onFavoriteToggle = FavoriteRemoveHandler(scope, app),
            onBack = NavigateBackAction(navController)
        )
    }
}
