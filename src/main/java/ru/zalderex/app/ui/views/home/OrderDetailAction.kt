package ru.zalderex.app.ui.views.home

import ru.zalderex.app.models.OrderModel

/**
 * Captures one order, so a row gets a no-argument click handler that passes that exact order to
 * navigation.
 */
internal class OrderDetailAction : Function0<Unit> {
    private final val onNavigateToOrderDetail: Function1<OrderModel, Unit>
    private final val order: OrderModel

    constructor(onNavigateToOrderDetail: Function1<OrderModel, Unit>, order: OrderModel) : super() {
        this.onNavigateToOrderDetail = onNavigateToOrderDetail
        this.order = order
    }

    override operator fun invoke() {
        this.onNavigateToOrderDetail.invoke(this.order)
    }
}
