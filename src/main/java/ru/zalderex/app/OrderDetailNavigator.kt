/*
 * A function object that, given an order, navigates to the order detail screen, using a route
 * built from that order's id.
 */
package ru.zalderex.app

import androidx.navigation.NavHostController
import ru.zalderex.app.models.OrderModel
import ru.zalderex.app.ui.Screen

internal class OrderDetailNavigator(
    private val navController: NavHostController
) : (OrderModel) -> Unit {
    override fun invoke(order: OrderModel) {
        navController.navigate(Screen.OrderDetail.createRoute(order.order_id))
    }
}
