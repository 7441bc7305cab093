package ru.zalderex.app.ui.views.catalog

import ru.zalderex.app.models.CategoryNode

// Turns a per-category key selector into the index-based form the grid expects.
fun CategoryKeyFunction(key: (CategoryNode) -> Any, categories: List<CategoryNode>): (index: Int) -> Any {
    // The index must be valid for the captured list, else this throws.
    return { index: Int -> key(categories[index]) }
}
