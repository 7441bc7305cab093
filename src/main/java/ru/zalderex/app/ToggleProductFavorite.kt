/*
 * Adapts toggleProductFavorite to a one-argument product callback. It binds the coroutine scope,
 * the application and the favorite-id set captured at construction, so passing a different set
 * needs a new instance.
 */
package ru.zalderex.app

import kotlinx.coroutines.CoroutineScope
import ru.zalderex.app.models.Product

class ToggleProductFavorite(
    private val scope: CoroutineScope,
    private val favoriteIds: Set<Long>,
    private val app: WargaApplication,
) : (Product) -> Unit {
    override fun invoke(product: Product) {
        toggleProductFavorite(
            scope = scope,
            favoriteProductIds = favoriteIds,
            application = app,
            product = product,
        )
    }
}
