package ru.zalderex.app.models

/**
 * Tree node: each items value is itself a RawCategory, nesting to any depth.
 */
data class RawCategory(
    val image: String,
    // items может быть отсутствующим, массивом (игнорируем) или объектом
    val items: Map<String, RawCategory>?
)
