/*
 * Room access to favourite products by id. getAll and isFavorite re-emit when the table changes,
 * while deleteByItemId and deleteAll remove one row or every row.
 */
package ru.zalderex.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.zalderex.app.models.FavoriteItem

@Dao
interface FavoriteItemDao {
    @Query("SELECT * FROM favorite_items")
    fun getAll(): Flow<List<FavoriteItem>>

    /**
     * A row that clashes on the primary key is replaced instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: FavoriteItem)

    @Query("DELETE FROM favorite_items WHERE id = :itemId")
    suspend fun deleteByItemId(itemId: Long)

    @Query("SELECT EXISTS(SELECT * FROM favorite_items WHERE id = :itemId)")
    fun isFavorite(itemId: Int): Flow<Boolean>

    @Query("DELETE FROM favorite_items")
    suspend fun deleteAll()
}
