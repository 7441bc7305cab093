/*
 * Binds a favorite category to a navigation callback, but invoking it passes only the entity's
 * category string.
 */
package ru.zalderex.app.ui.views.home

import ru.zalderex.app.models.FavoriteCategoryEntity

internal class ProductsAction(
    private val onNavigateToProducts: (String) -> Unit,
    private val category: FavoriteCategoryEntity
) : () -> Unit {
    override fun invoke() {
        onNavigateToProducts(category.category)
    }
}
