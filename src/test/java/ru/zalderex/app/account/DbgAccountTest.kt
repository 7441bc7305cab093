package ru.zalderex.app.account

import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import org.junit.Test
import ru.zalderex.app.AppTest

class DbgAccountTest : AppTest() {
    private fun dump(tag: String) { Thread.sleep(1500); compose.waitForIdle(); println("=== $tag\n" + compose.onAllNodes(isRoot()).printToString()) }
    @Test
    fun reset() {
        registerUser("dbg@t.ru")
        launch()
        waitText("Профиль").performClick()
        waitText("Забыли пароль?").performClick()
        dump("after reset click")
        compose.onNodeWithText("Регистрация").performClick()
        dump("after reg click")
        compose.onNodeWithText("Email").performTextReplacement("dbg@t.ru")
        compose.onNodeWithText("Пароль").performTextReplacement("pw")
        compose.onNodeWithText("Зарегистрироваться").performClick()
        dump("after reg submit")
    }
}
