/*
 * Binds a Product to the favorite-toggle callback, and each call of this no-argument handler
 * forwards that product.
 */
package ru.zalderex.app.ui.views.home

import ru.zalderex.app.models.Product

internal class ToggleProductFavoriteAction(
    private val onToggleProductFavorite: (Product) -> Unit,
    private val product: Product
) : () -> Unit {
    override fun invoke() {
        onToggleProductFavorite(product)
    }
}
