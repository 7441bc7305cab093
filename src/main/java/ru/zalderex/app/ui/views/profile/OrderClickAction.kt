/*
 * Builds a no-argument click handler that navigates to the given order's detail.
 */
package ru.zalderex.app.ui.views.profile

import ru.zalderex.app.models.OrderModel

internal fun OrderClickAction(order: OrderModel, onNavigateToOrderDetail: (OrderModel) -> Unit): () -> Unit = { onNavigateToOrderDetail(order) }
