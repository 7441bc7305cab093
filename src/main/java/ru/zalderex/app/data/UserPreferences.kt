/*
 * Keeps the signed-in user's session and profile fields, plus a welcome-screen flag, in a
 * Preferences DataStore file named user_prefs. Each read property is a Flow over the whole store
 * that turns a missing key into an empty string or false. saveLoginData and logout each write all
 * five session keys in one edit transaction, so a reader never sees half of a session.
 */
package ru.zalderex.app.data

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.zalderex.app.models.ProfileModel

/**
 * The delegate keeps one DataStore per process for this file name, so every UserPreferences
 * instance reads and writes the same data.
 */
val Context.dataStore by preferencesDataStore(name = "user_prefs")

class UserPreferences(private val context: Context) {

    companion object {
        val JWT_TOKEN = stringPreferencesKey("jwtToken")
        val IS_LOGGED_IN = booleanPreferencesKey("isLoggedIn")
        val USER_FULL_NAME = stringPreferencesKey("userFullName")
        val USER_EMAIL = stringPreferencesKey("userEmail")
        val USER_PHONE = stringPreferencesKey("userPhoneNumber")
        val WELCOME_SCREEN_SHOWN = booleanPreferencesKey("welcomeScreenShown")
    }

    val jwtToken: Flow<String> = context.dataStore.data
        .map { preferences -> preferences[JWT_TOKEN] ?: "" } // Возвращаем пустую строку, если токена нет

    val isLoggedIn: Flow<Boolean> = context.dataStore.data
        .map { preferences -> preferences[IS_LOGGED_IN] ?: false }

    val userFullName: Flow<String> = context.dataStore.data
        .map { preferences -> preferences[USER_FULL_NAME] ?: "" }

    val userEmail: Flow<String> = context.dataStore.data
        .map { preferences -> preferences[USER_EMAIL] ?: "" }

    val userPhone: Flow<String> = context.dataStore.data
        .map { preferences -> preferences[USER_PHONE] ?: "" }

    val welcomeScreenShown: Flow<Boolean> = context.dataStore.data
        .map { preferences -> preferences[WELCOME_SCREEN_SHOWN] ?: false }

    // Sets the logged-in flag together with the token and profile fields in the same edit.
    suspend fun saveLoginData(profile: ProfileModel) {
        context.dataStore.edit { preferences ->
            preferences[JWT_TOKEN] = profile.jwt_token
            preferences[IS_LOGGED_IN] = true
            preferences[USER_FULL_NAME] = profile.user_name
            preferences[USER_EMAIL] = profile.user_email
            preferences[USER_PHONE] = profile.user_phone
        }
    }

    // Overwrites the keys with empty values instead of removing them; the flows give the same
    // result either way. The welcome flag is not reset, so it survives logout.
    suspend fun logout() {
        context.dataStore.edit { preferences ->
            preferences[JWT_TOKEN] = ""
            preferences[IS_LOGGED_IN] = false
            preferences[USER_FULL_NAME] = ""
            preferences[USER_EMAIL] = ""
            preferences[USER_PHONE] = ""
        }
    }

    suspend fun setWelcomeScreenShown(shown: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[WELCOME_SCREEN_SHOWN] = shown
        }
    }
}
