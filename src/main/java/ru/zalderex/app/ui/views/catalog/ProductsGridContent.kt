/*
 * Renders the product list into a lazy grid. The instance is itself the grid-content lambda, so
 * invoking it with a LazyGridScope adds one CatalogProductView cell per product and marks it as a
 * favorite when its item_id is in favoriteIds.
 */
package ru.zalderex.app.ui.views.catalog

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import ru.zalderex.app.models.Product
import ru.zalderex.app.ui.components.CatalogProductView

class ProductsGridContent(
    private val sorted: List<Product>,
    private val favoriteIds: Set<Long>,
    private val onToggleProductFavorite: (Product) -> Unit,
    private val onNavigateToProduct: (Product) -> Unit
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        // Cells keep the list's given order because nothing is sorted here, and an empty list adds
        // no cells.
        scope.items(sorted) { product ->
            CatalogProductView(
                product = product,
                isFavorite = product.item_id in favoriteIds,
                onFavoriteToggle = { onToggleProductFavorite(product) },
                onClick = { onNavigateToProduct(product) }
            )
        }
    }
}
