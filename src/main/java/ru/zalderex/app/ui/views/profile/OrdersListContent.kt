/*
 * Adds the orders section to a lazy list. The class is a plain LazyListScope builder, not
 * composable content. Each order gets its own OrderCard, and tapping a card passes that card's
 * order to onNavigateToOrderDetail.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import ru.zalderex.app.models.OrderModel
import ru.zalderex.app.ui.components.OrderCard

internal class OrdersListContent(
    private val orders: List<OrderModel>,
    private val onNavigateToOrderDetail: (OrderModel) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Adds one item per order, in list order. An empty list adds nothing.
        scope.items(orders) { item ->
            OrderCard(
                item,
                { onNavigateToOrderDetail(item) }
            )
        }
    }
}
