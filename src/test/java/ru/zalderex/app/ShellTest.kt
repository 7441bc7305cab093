/*
 * Checks the start of the app and its bottom navigation. The welcome screen appears only until
 * Начать is tapped, which is stored in the user preferences. Each of the five tabs opens its own
 * screen.
 */
package ru.zalderex.app

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test

/** The start (welcome screen once) and the five bottom-bar tabs. */
class ShellTest : AppTest() {
    /**
     * Bottom-bar tab labels; all of them must show once the main screen is up.
     */
    private val tabs = listOf("Главная", "Каталог", "Поиск", "Тренды", "Профиль")

    @Test
    fun firstStartShowsWelcomeOnceThenTheTabs() {
        launch(welcomeShown = false)
        waitText("Добро пожаловать")
        waitText("Начать").performClick()
        tabs.forEach { waitText(it) }
        // Waits until the flag is stored, since the relaunch below reads it.
        compose.waitUntil(5_000) { runBlocking { app.userPreferences.welcomeScreenShown.first() } }
        // The next start goes straight to the main screen.
        scenario.close()
        // The new activity runs in the same application, so it reads the same preferences.
        scenario = ActivityScenario.launch(MainActivity::class.java)
        tabs.forEach { waitText(it) }
        assertTrue(compose.onAllNodesWithText("Добро пожаловать").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun eachTabOpensItsScreen() {
        launch()
        // Each tab is paired with a text only its screen shows; isSelectable limits the click to
        // the tab, not to a heading with the same word.
        listOf(
            "Каталог" to "Бренды",
            "Поиск" to "Футболка Taiga базовая",
            "Тренды" to "Новинки",
            "Профиль" to "Регистрация",
            "Главная" to "Новая коллекция"
        ).forEach { (tab, shown) ->
            compose.onNode(hasText(tab) and isSelectable()).performClick()
            waitText(shown)
        }
    }
}
