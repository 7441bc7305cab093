/*
 * Binds a product to the navigation callback as a no-argument action.
 */
package ru.zalderex.app.ui.views.catalog

import ru.zalderex.app.models.Product

class SortableNavigateAction(
    private val onNavigateToProduct: (Product) -> Unit,
    private val product: Product
) : () -> Unit {
    override fun invoke() {
        onNavigateToProduct(product)
    }
}
