/*
 * Room queries for saved addresses; getAll re-emits the list, newest first, whenever the table
 * changes.
 */
package ru.zalderex.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.zalderex.app.models.AddressEntity

@Dao
interface AddressDao {
    @Query("SELECT * FROM saved_addresses ORDER BY dateAdded DESC")
    fun getAll(): Flow<List<AddressEntity>>

    /**
     * An id of 0 makes Room generate a new key, while an existing id overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(address: AddressEntity)

    @Delete
    suspend fun delete(address: AddressEntity)
}
