package ru.zalderex.app.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cart_items")
data class CartItemEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val productId: Long,
    val productName: String,
    val productPrice: Int,
    val productDescription: String,
    val productCategory: String = "",
    val productPictures: String, // Сохраняем строку, как в Product
    val productColor: String,
    val productSize: String,
    var quantity: Int = 1,
    @ColumnInfo(name = "color") val selectedColor: String, // Выбранный цвет
    @ColumnInfo(name = "size") val selectedSize: String,  // Выбранный размер
    @ColumnInfo(name = "timestamp") val dateAdded: Long = System.currentTimeMillis()
) {
    // Получаем первое изображение
    fun getMainImage(): String {
        // Splits on the literal " | " separator and trims the first piece, so "a.jpg | b.jpg"
        // gives "a.jpg"; a string without the separator comes back whole.
        return productPictures.split(" | ")
            .firstOrNull()
            ?.trim() ?: ""
    }
}
