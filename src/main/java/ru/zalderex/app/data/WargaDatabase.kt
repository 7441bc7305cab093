package ru.zalderex.app.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import ru.zalderex.app.models.AddressEntity
import ru.zalderex.app.models.CartItemEntity
import ru.zalderex.app.models.FavoriteCategoryEntity
import ru.zalderex.app.models.FavoriteItem

/**
 * Главный класс-контейнер БД внутри приложения.
 * version: поднимаем только если меняем структуру таблиц!
 */
@Database(
    entities = [
        FavoriteItem::class,
        FavoriteCategoryEntity::class,
        CartItemEntity::class,
        AddressEntity::class
    ],
    version = 2,
    exportSchema = false
)
/**
 * Raising version without a migration wipes all four tables, including the cart and saved
 * addresses.
 */
abstract class WargaDatabase : RoomDatabase() {

    // Объявляем, какие методы доступа к данным (DAO) у нашей БД есть
    abstract fun favoriteItemDao(): FavoriteItemDao
    abstract fun favoriteCategoryDao(): FavoriteCategoryDao
    abstract fun cartItemDao(): CartItemDao
    abstract fun addressDao(): AddressDao

    companion object {
        // @Volatile означает, что значение всегда свежее для всех потоков
        @Volatile
        private var INSTANCE: WargaDatabase? = null

        fun getDatabase(context: Context): WargaDatabase {
            // Если INSTANCE не null, вернуть его, иначе создать новую БД
            return INSTANCE ?: synchronized(this) {
                // The application context is used so this long-lived singleton never holds an
                // Activity.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    WargaDatabase::class.java,
                    "warga_database" // Имя файла базы
                )
                    // Если структура БД поменяется (увеличится version),
                    // Room удалит старые данные и создаст новые,
                    // чтобы приложение не вылетало.
                    .fallbackToDestructiveMigration()
                    .build()

                // Later calls return this instance without entering synchronized.
                INSTANCE = instance
                instance
            }
        }
    }
}
