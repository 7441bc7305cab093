/*
 * Holds a catalog product with pictures, colors and sizes packed into delimited strings, and
 * derives lists and discount data from them.
 */
package ru.zalderex.app.models

data class Product(
    val item_id: Long,
    val item_name: String,
    val item_price: Int,
    val item_description: String,
    val item_category: String = "",
    val item_pictures: String, // "url1 | url2 | url3"
    val item_color: String,    // "Черный, Белый"
    val item_size: String,     // "S, M, L"
    val old_price: Int? = null,
    val new_item: Int? = null
) {
    /**
     * Splits only on the exact " | " separator; a string without it becomes a single entry.
     */
    val pictures: List<String>
        get() = item_pictures.split(" | ")
            .map { it.trim() }
            .filter { it.isNotEmpty() }

    /**
     * Sizes and colors need ", " between values; a bare comma, as in "S,M", stays one entry.
     */
    val sizes: List<String>
        get() = item_size.split(", ")
            .map { it.trim() }
            .filter { it.isNotEmpty() }

    val colors: List<String>
        get() = item_color.split(", ")
            .map { it.trim() }
            .filter { it.isNotEmpty() }

    val mainImage: String
        get() = pictures.firstOrNull() ?: ""

    val hasDiscount: Boolean
        get() = old_price != null && old_price != 0

    val isNew: Boolean
        get() = new_item == 1

    val discountPercent: Int
        get() {
            val old = old_price ?: return 0
            if (old == 0) return 0
            // Truncates toward zero: an old price of 1000 and a price of 750 give 25, and a price
            // above the old one gives a negative value.
            return ((old.toDouble() - item_price) / old * 100).toInt()
        }
}
