/*
 * Renders the cart route by passing the current cart list to CartView and turning its callbacks
 * into navigation steps or cart database writes, which run in coroutines launched on the held
 * scope.
 */
package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.zalderex.app.models.CartItemEntity
import ru.zalderex.app.ui.Screen
import ru.zalderex.app.ui.views.cart.CartView

/**
 * The cart is held as Compose State, so reading cart.value inside invoke makes this screen
 * recompose whenever that state changes.
 */
internal class CartScreen(
    private val navController: NavHostController,
    private val cart: State<List<CartItemEntity>>,
    private val scope: CoroutineScope,
    private val app: WargaApplication
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") animatedContentScope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") backStackEntry: NavBackStackEntry
    ) {
        // Each database callback starts its own coroutine and returns at once, so the list shown
        // changes only through the cart state, not directly from these calls; a quantity change
        // writes a copy of the item with the new quantity.
        CartView(
            onBack = { navController.popBackStack() },
            cart = cart.value,
            onQuantityChange = { item, qty ->
                scope.launch { app.database.cartItemDao().update(item.copy(quantity = qty)) }
            },
            onDeleteItem = { item -> scope.launch { app.database.cartItemDao().delete(item) } },
            onClearCart = { scope.launch { app.database.cartItemDao().deleteAll() } },
            onNavigateToProceedOrder = { navController.navigate(Screen.ProceedOrder.route) }
        )
    }
}
