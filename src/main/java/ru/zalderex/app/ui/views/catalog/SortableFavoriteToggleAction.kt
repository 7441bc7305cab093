/*
 * Binds a product to the favorite-toggle callback, and each call passes that same product.
 */
package ru.zalderex.app.ui.views.catalog

import ru.zalderex.app.models.Product

class SortableFavoriteToggleAction(
    private val onToggleProductFavorite: (Product) -> Unit,
    private val product: Product
) : () -> Unit {
    override fun invoke() {
        onToggleProductFavorite(product)
    }
}
