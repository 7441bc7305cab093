package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.zalderex.app.models.OrderModel
import ru.zalderex.app.ui.views.profile.OrderDetailView

/**
 * One order, looked up by the route's orderId in the user's orders; nothing is shown while the
 * list does not hold it.
 */
internal class OrderDetailContent(
    private val backStackEntry: NavBackStackEntry,
    private val userOrdersState: State<List<OrderModel>>,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry,
    ) {
        val orderId = backStackEntry.arguments?.getInt("orderId")
        val order = userOrdersState.value.find { it.order_id == orderId } ?: return
        OrderDetailView(order = order, onBack = NavigateBackAction(navController))
    }
}
