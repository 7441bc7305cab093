/*
 * Shows the orders list. It triggers loadUserOrders with the profile view model but reads the
 * result from a separate State, and a tapped order goes to its detail route.
 */
package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.zalderex.app.models.OrderModel
import ru.zalderex.app.ui.views.profile.OrdersView
import ru.zalderex.app.viewmodels.ProfileViewModel

/**
 * The user's orders. They are fetched again on each visit and whenever the token changes.
 */
internal class OrdersContent(
    private val jwtTokenState: State<String>,
    private val profileViewModel: ProfileViewModel,
    private val userOrdersState: State<List<OrderModel>>,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry,
    ) {
        // Keyed on the token value: the effect runs when the route enters composition and is
        // cancelled and restarted whenever the token string changes.
        LaunchedEffect(jwtTokenState.value) {
            loadUserOrders(profileViewModel)
        }
        // Renders whatever the State holds at that moment, which can be the previous list until
        // the load updates it.
        OrdersView(
            orders = userOrdersState.value,
            onNavigateToOrderDetail = OrderDetailNavigator(navController),
            onBack = NavigateBackAction(navController)
        )
    }
}
