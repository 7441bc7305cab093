package ru.zalderex.app

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import ru.zalderex.app.data.WargaApiService
import ru.zalderex.app.data.WargaDatabase
import ru.zalderex.app.data.dataStore
import ru.zalderex.app.models.ProfileModel
import ru.zalderex.stubs.ShopStub

/**
 * Base of the app's tests: the shop stand-in runs once per JVM and the app is pointed at it; each
 * test starts from empty preferences and an empty database, then launches MainActivity.
 */
@RunWith(AndroidJUnit4::class)
abstract class AppTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    lateinit var scenario: ActivityScenario<MainActivity>
    val app: WargaApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun resetState() {
        // The DataStore, the database and the view model factory are process-wide singletons;
        // Robolectric gives each test a new application, so they are reset here.
        WargaDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let {
            (it.get(null) as WargaDatabase?)?.close()
            it.set(null, null)
        }
        runBlocking { app.dataStore.edit { it.clear() } }
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
    }

    @After
    fun closeActivity() {
        if (::scenario.isInitialized) scenario.close()
    }

    /** Launches the app; by default past the welcome screen, optionally logged in as [user]. */
    fun launch(welcomeShown: Boolean = true, user: ProfileModel? = null) {
        runBlocking {
            if (welcomeShown) app.userPreferences.setWelcomeScreenShown(true)
            if (user != null) app.userPreferences.saveLoginData(user)
        }
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    /** Waits until a node with [text] (substring) shows, and returns the first. */
    fun waitText(text: String, timeoutMillis: Long = 5_000): SemanticsNodeInteraction {
        compose.waitUntil(timeoutMillis) {
            compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        return compose.onAllNodes(hasText(text, substring = true)).onFirst()
    }

    /** Waits until no node with [text] shows. */
    fun waitGone(text: String, timeoutMillis: Long = 5_000) = compose.waitUntil(timeoutMillis) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty()
    }

    companion object {
        val stub = ShopStub()
        val baseUrl: String = stub.start().also { System.setProperty("warga.baseUrl", it) }

        /** Registers a new user on the stand-in through the app's own API and returns its profile. */
        fun registerUser(email: String, password: String = "secret1"): ProfileModel = runBlocking {
            WargaApiService.create().register(
                mapOf("user_name" to "Тест Тестов", "user_phone" to "+79990001122", "email" to email, "password" to password)
            ).body()!!
        }
    }
}
