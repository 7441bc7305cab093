package ru.zalderex.app

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onRoot
import org.junit.Test

/**
 * The README's start command (excluded from the test run): starts the shop stand-in, launches
 * MainActivity under Robolectric as a first start and prints the texts the screen shows.
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        launch(welcomeShown = false)
        compose.waitForIdle()
        Thread.sleep(1_000)
        compose.waitForIdle()
        println("Shop stand-in: $baseUrl\n--- screen ---")
        fun texts(node: SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                node.children.flatMap { texts(it) }
        texts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println(it) }
    }
}
