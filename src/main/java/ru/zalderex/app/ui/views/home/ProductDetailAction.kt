package ru.zalderex.app.ui.views.home

import ru.zalderex.app.models.Product

/**
 * Binds one product, so a tap opens details for the product this action was created with.
 */
internal class ProductDetailAction : Function0<Unit> {
    private final val onNavigateToProduct: Function1<Product, Unit>
    private final val product: Product

    constructor(onNavigateToProduct: Function1<Product, Unit>, product: Product) : super() {
        this.onNavigateToProduct = onNavigateToProduct
        this.product = product
    }

    override operator fun invoke() {
        this.onNavigateToProduct.invoke(this.product)
    }
}
