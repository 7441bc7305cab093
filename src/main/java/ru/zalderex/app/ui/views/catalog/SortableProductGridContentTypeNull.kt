/*
 * Content-type function that ignores its product and always returns null.
 */
package ru.zalderex.app.ui.views.catalog

import ru.zalderex.app.models.Product

object SortableProductGridContentTypeNull : (Product) -> Nothing? {
    override fun invoke(product: Product): Nothing? {
        return null
    }
}
