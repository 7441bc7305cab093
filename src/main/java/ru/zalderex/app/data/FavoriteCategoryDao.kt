/*
 * Room access to favourite categories, which are matched by name. insert replaces a clashing row,
 * deleteByName removes by name, and isFavorite emits true or false again whenever the table
 * changes.
 */
package ru.zalderex.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.zalderex.app.models.FavoriteCategoryEntity

// --- ДЛЯ ИЗБРАННЫХ КАТЕГОРИЙ ---
@Dao
interface FavoriteCategoryDao {
    @Query("SELECT * FROM favorite_categories")
    fun getAll(): Flow<List<FavoriteCategoryEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: FavoriteCategoryEntity)

    @Query("DELETE FROM favorite_categories WHERE name = :category")
    suspend fun deleteByName(category: String)

    /**
     * EXISTS yields 0 or 1, which Room maps to the Boolean.
     */
    @Query("SELECT EXISTS(SELECT * FROM favorite_categories WHERE name = :category)")
    fun isFavorite(category: String): Flow<Boolean>
}
