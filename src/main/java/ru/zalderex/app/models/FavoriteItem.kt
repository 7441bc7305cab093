/*
 * Room row for a favorited product, keyed by the product id in the "id" column, with the time it
 * was added. toProduct turns the row back into a Product.
 */
package ru.zalderex.app.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_items")
data class FavoriteItem(
    @PrimaryKey @ColumnInfo(name = "id") val item_id: Long,
    val item_name: String,
    val item_price: Int,
    val item_description: String,
    val item_category: String = "",
    val item_pictures: String,
    val item_color: String,
    val item_size: String,
    val old_price: Int? = null,
    val new_item: Int? = null,
    val dateAdded: Long = System.currentTimeMillis()
) {
    // Конвертируем FavoriteItem обратно в Product
    fun toProduct(): Product {
        // Builds the Product from every stored field except dateAdded, so the time of favoriting
        // stays only in this row.
        return Product(
            item_id = item_id,
            item_name = item_name,
            item_price = item_price,
            item_description = item_description,
            item_category = item_category,
            item_pictures = item_pictures,
            item_color = item_color,
            item_size = item_size,
            old_price = old_price,
            new_item = new_item
        )
    }
}
