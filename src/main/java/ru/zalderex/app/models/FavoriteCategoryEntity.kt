package ru.zalderex.app.models

/**
 * dateAdded defaults to when this object is created, in epoch milliseconds.
 */
data class FavoriteCategoryEntity(
    val category: String,
    val categoryImageUrl: String? = null,
    val dateAdded: Long = System.currentTimeMillis()
)
