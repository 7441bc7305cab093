/*
 * Category tree node with an image. sortedRecursively returns a copy whose children at every level
 * are ordered by case-insensitive name.
 */
package ru.zalderex.app.models

data class CategoryNode(
    val name: String,
    val image: String,
    val items: List<CategoryNode>
) {
    val isLeaf: Boolean
        get() = items.isEmpty()

    fun sortedRecursively(): CategoryNode = copy(
        items = items.map { it.sortedRecursively() }
            .sortedBy { it.name.lowercase() }
    )
}
