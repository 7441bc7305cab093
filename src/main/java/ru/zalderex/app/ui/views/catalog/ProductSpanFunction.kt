package ru.zalderex.app.ui.views.catalog

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import ru.zalderex.app.models.Product

// Turns a per-product span selector into the index-based form the grid expects.
fun ProductSpanFunction(span: (LazyGridItemSpanScope, Product) -> GridItemSpan,
                         products: List<Product>): (LazyGridItemSpanScope, Int) -> GridItemSpan {
    // Each call looks up the product by index in the list captured at creation.
    return { scope, index ->
        span(scope, products[index]) }
}
