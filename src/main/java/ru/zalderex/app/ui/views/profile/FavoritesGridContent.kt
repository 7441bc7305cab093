/*
 * Adds one lazy grid cell per favorite, converting each FavoriteItem to a Product and drawing it
 * with CatalogProductView, with the toggle and navigation callbacks bound to that cell's item.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.remember
import ru.zalderex.app.models.FavoriteItem
import ru.zalderex.app.models.Product
import ru.zalderex.app.ui.components.CatalogProductView

/*здесь описано тело сетки со списком избранных товаров*/

internal fun LazyGridScope.favoritesGridContent(
    favorites: List<FavoriteItem>,
    onToggleFavorite: (FavoriteItem) -> Unit,
    onNavigateToProduct: (Product) -> Unit
) {
    // Cells get no key, so a cell's identity follows its list position; an empty list adds no
    // cells.
    items(
        count = favorites.size,
    ) { index ->
        val item = favorites[index]
        val product = item.toProduct()

        // Стабилизируем лямбды через remember: пересоздаются только при смене
        // колбэка или элемента
        val onToggle = remember(onToggleFavorite, item) { { onToggleFavorite(item) } }
        // Keyed on product, so this lambda is rebuilt whenever toProduct yields an unequal value.
        val onNavigate = remember(onNavigateToProduct, product) { { onNavigateToProduct(product) } }

        CatalogProductView(
            product,
            true,
            onToggle,
            onNavigate,
        )
    }
}
