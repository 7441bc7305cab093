package ru.zalderex.app

import android.app.Application
import ru.zalderex.app.data.UserPreferences
import ru.zalderex.app.data.WargaApiService
import ru.zalderex.app.data.WargaDatabase

class WargaApplication : Application() {
    
    // Ленивая инициализация Базы Данных (создастся только при первом вызове)
    val database: WargaDatabase by lazy { WargaDatabase.getDatabase(this) }
    
    // Ленивая инициализация Хранилища настроек
    val userPreferences: UserPreferences by lazy { UserPreferences(this) }

    /**
     * create() returns the same client for the same base URL, so this lazy only delays building it
     * until first use.
     */
    val apiService: WargaApiService by lazy {
        WargaApiService.create()
    }
}
