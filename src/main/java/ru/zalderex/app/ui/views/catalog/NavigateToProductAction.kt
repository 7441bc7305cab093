/*
 * Binds a product to a navigation callback as a no-argument click handler.
 */
package ru.zalderex.app.ui.views.catalog

import ru.zalderex.app.models.Product

fun NavigateToProductAction(onNavigateToProduct: (Product) -> Unit, product: Product): () -> Unit {
    return { onNavigateToProduct(product) }
}
