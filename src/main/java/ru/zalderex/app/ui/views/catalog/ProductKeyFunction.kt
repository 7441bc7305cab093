package ru.zalderex.app.ui.views.catalog

import ru.zalderex.app.models.Product

// Turns a per-product key selector into the index-based form the grid expects.
fun ProductKeyFunction(key: (Product) -> Any, products: List<Product>): (index: Int) -> Any {
    // Throws if the index falls outside the captured products list.
    return { index: Int -> key(products[index]) }
}
