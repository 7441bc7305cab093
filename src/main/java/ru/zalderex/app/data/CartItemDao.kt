/*
 * Room access to the cart table. getAll and getCount re-emit whenever the table changes.
 * findExisting lets a caller find the line for the same product, colour and size, so it can choose
 * update over insert.
 */
package ru.zalderex.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.zalderex.app.models.CartItemEntity

@Dao
interface CartItemDao {
    @Query("SELECT * FROM cart_items ORDER BY timestamp DESC")
    fun getAll(): Flow<List<CartItemEntity>> // Каждый раз при изменении корзина сама обновится

    @Query("SELECT COUNT(*) FROM cart_items")
    fun getCount(): Flow<Int>

    /**
     * With SQL '=' a null colour or size never matches, so lines stored without them are not found
     * by this query.
     */
    @Query("SELECT * FROM cart_items WHERE productId = :productId AND color = :color AND size = :size LIMIT 1")
    suspend fun findExisting(productId: Long, color: String?, size: String?): CartItemEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: CartItemEntity)

    @androidx.room.Update
    suspend fun update(item: CartItemEntity)

    @Delete
    suspend fun delete(item: CartItemEntity)

    @Query("DELETE FROM cart_items")
    suspend fun deleteAll()
}
