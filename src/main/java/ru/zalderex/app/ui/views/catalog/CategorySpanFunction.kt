package ru.zalderex.app.ui.views.catalog

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import ru.zalderex.app.models.CategoryNode

// Turns a per-category span selector into the index-based form the grid expects.
fun CategorySpanFunction(span: (LazyGridItemSpanScope, CategoryNode) -> GridItemSpan,
                         categories: List<CategoryNode>): (LazyGridItemSpanScope, Int) -> GridItemSpan {
    // Each index is resolved against the captured list. Pass the same list the grid renders, or
    // spans will go to the wrong categories.
    return { scope, index ->
        span(scope, categories[index]) }
}
