/*
 * Returns a lazy-grid content block that emits one CatalogProductView per product in filtered,
 * marking it as a favorite when its item_id is in favoriteIds.
 */
package ru.zalderex.app.ui.views.catalog

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.zalderex.app.models.Product
import ru.zalderex.app.ui.components.CatalogProductView

@Composable
internal fun CatalogGridContent(
    filtered: List<Product>,
    favoriteIds: Set<Long>,
    onToggleProductFavorite: (Product) -> Unit,
    onNavigateToProduct: (Product) -> Unit
): LazyGridScope.() -> Unit = {
    items(filtered) { product ->
        val isFavorite = favoriteIds.contains(product.item_id)
        // Each remember is keyed on its callback and the product, so the same handler lambda is
        // reused across recompositions until one of them changes.
        CatalogProductView(
            product = product,
            isFavorite = isFavorite,
            onFavoriteToggle = remember(onToggleProductFavorite, product) {
                { onToggleProductFavorite(product) }
            },
            onClick = remember(onNavigateToProduct, product) {
                { onNavigateToProduct(product) }
            }
        )
    }
}
