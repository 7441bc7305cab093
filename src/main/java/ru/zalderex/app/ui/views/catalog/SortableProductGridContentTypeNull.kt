package ru.zalderex.app.ui.views.catalog

import ru.zalderex.app.models.Product

/**
 * Returns null for every product, so all grid items share one content type.
 */
object SortableProductGridContentTypeNull : Function1<Product, Nothing?> {
    override fun invoke(p1: Product): Nothing? {
        return null
    }
}
