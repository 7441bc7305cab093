/*
 * Room row for a favorited category, keyed by its name in the "name" column, so each name is
 * stored only once.
 */
package ru.zalderex.app.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_categories")
data class FavoriteCategoryEntity(
    @PrimaryKey @ColumnInfo(name = "name") val category: String,
    val categoryImageUrl: String? = null,
    val dateAdded: Long = System.currentTimeMillis()
)
