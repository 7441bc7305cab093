/*
 * Binds an OrderModel to a navigation callback, so invoking this no-argument handler always passes
 * that order.
 */
package ru.zalderex.app.ui.views.home

import ru.zalderex.app.models.OrderModel

internal class OrderDetailAction(
    private val onNavigateToOrderDetail: (OrderModel) -> Unit,
    private val order: OrderModel
) : () -> Unit {
    override fun invoke() {
        onNavigateToOrderDetail(order)
    }
}
