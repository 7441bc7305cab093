/*
 * Binds a Product to a navigation callback, so invoking this no-argument handler forwards that
 * product.
 */
package ru.zalderex.app.ui.views.home

import ru.zalderex.app.models.Product

internal class ProductDetailAction(
    private val onNavigateToProduct: (Product) -> Unit,
    private val product: Product
) : () -> Unit {
    override fun invoke() {
        onNavigateToProduct(product)
    }
}
