/*
 * Renders the order step by reading the cart, login flag, saved addresses and token from Compose
 * State and handing their current values, with the payment view model, to ProceedOrderView.
 */
package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.zalderex.app.models.AddressEntity
import ru.zalderex.app.models.CartItemEntity
import ru.zalderex.app.ui.views.cart.ProceedOrderView
import ru.zalderex.app.viewmodels.PaymentViewModel

internal class ProceedOrderScreen(
    private val paymentViewModel: PaymentViewModel,
    private val navController: NavHostController,
    private val cart: State<List<CartItemEntity>>,
    private val isLoggedIn: State<Boolean>,
    private val addresses: State<List<AddressEntity>>,
    private val jwtToken: State<String>
) {
    /**
     * Both parameters are unused; their types match what a navigation route's content receives.
     */
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") backStackEntry: NavBackStackEntry
    ) {
        // Reading each value here ties this composable to that state, so a change to any of them
        // recomposes the view with fresh values.
        ProceedOrderView(
            onBack = { navController.popBackStack() },
            cart = cart.value,
            isLoggedIn = isLoggedIn.value,
            savedAddresses = addresses.value,
            jwtToken = jwtToken.value,
            paymentViewModel = paymentViewModel
        )
    }
}
