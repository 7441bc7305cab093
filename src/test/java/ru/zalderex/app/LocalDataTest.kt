package ru.zalderex.app

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.annotation.Config

/** Cart and favourites as stored in Room, driven through the app's screens. */
@Config(qualifiers = "h1600dp")
class LocalDataTest : AppTest() {
    private fun cart() = runBlocking { app.database.cartItemDao().getAll().first() }

    private fun openTab(label: String) = compose.onNode(hasText(label) and isSelectable()).performClick()

    private fun openProduct(name: String) {
        launch()
        openTab("Поиск")
        waitText(name).performClick()
        waitText("В корзину")
        compose.waitForIdle()
    }

    @Test
    fun sameProductColourAndSizeRaisesQuantity() {
        openProduct("Свитшот Taiga классический")
        waitText("В корзину").performClick()
        compose.waitUntil(5_000) { cart().singleOrNull()?.quantity == 1 }
        waitText("Добавлено в корзину").performClick()
        compose.waitUntil(5_000) { cart().singleOrNull()?.quantity == 2 }
        // Another size makes a second line.
        compose.onNodeWithText("L").performClick()
        waitText("Добавлено в корзину").performClick()
        compose.waitUntil(5_000) { cart().map { it.selectedSize to it.quantity } == listOf("L" to 1, "S" to 2) }
    }

    @Test
    fun productFavouriteToggles() {
        openProduct("Свитшот Taiga классический")
        val favourites = { runBlocking { app.database.favoriteItemDao().getAll().first().map { it.item_id } } }
        val heart = compose.onAllNodesWithContentDescription("Избранное").onFirst()
        heart.performClick()
        compose.waitUntil(5_000) { favourites() == listOf(4L) }
        heart.performClick()
        compose.waitUntil(5_000) { favourites().isEmpty() }
    }

    @Test
    fun leafCategoryFavouriteToggles() {
        launch()
        openTab("Каталог")
        waitText("Обувь")
        val isFavourite = { runBlocking { app.database.favoriteCategoryDao().isFavorite("Обувь").first() } }
        val heart = compose.onNode(hasClickAction() and hasAnyAncestor(hasText("Обувь")))
        heart.performClick()
        compose.waitUntil(5_000) { isFavourite() }
        heart.performClick()
        compose.waitUntil(5_000) { !isFavourite() }
    }
}
