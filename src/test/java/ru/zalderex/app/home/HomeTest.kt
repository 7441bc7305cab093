/*
 * Robolectric Compose tests of the Home tab. Each test launches the app through AppTest helpers
 * and waits for catalogue texts, then taps and checks the result in one of three places: the local
 * database, the next activity Robolectric records for the application, or the screen.
 */
package ru.zalderex.app.home

import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zalderex.app.AppTest
import ru.zalderex.app.data.WargaApiService
import ru.zalderex.app.models.FavoriteCategoryEntity

/** Job 2: the Home tab. */
// Wide and tall, so the rows and the list compose every card at once.
@Config(qualifiers = "w2000dp-h2000dp")
class HomeTest : AppTest() {
    @Test
    fun homeShowsBannersAndProductsFavouritesOneAndOpensTelegram() {
        launch()
        waitText("Новая коллекция")
        waitText("Кеды Volna")
        // onNode fails unless exactly one node matches, so the card holding "Кеды Volna" must
        // contain a single clickable descendant, the favourite toggle.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasText("Кеды Volna"))).performClick()
        // The favourite is written asynchronously, so this polls for up to 5 s and passes only
        // when the table holds exactly one row, item 8.
        compose.waitUntil(5_000) { runBlocking { app.database.favoriteItemDao().getAll().first() }.map { it.item_id } == listOf(8L) }
        waitText("Наш канал в Telegram").performClick()
        // nextStartedActivity takes the next intent Robolectric recorded, so the Telegram row must
        // have started an activity.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://t.me/example_channel", intent.dataString)
    }

    @Test
    fun favouriteCategoryOpensItsProducts() {
        // Seeded before launch so the Home screen shows the favourite-category section from its
        // first composition.
        runBlocking { app.database.favoriteCategoryDao().insert(FavoriteCategoryEntity("Обувь")) }
        launch()
        waitText("Избранные категории")
        // Seeing this shirt first makes the later assertDoesNotExist prove filtering rather than a
        // list that never loaded.
        waitText("Футболка Taiga")
        waitText("Обувь").performClick()
        waitGone("Избранные категории")
        waitText("Кеды Volna")
        compose.onNodeWithText("Футболка Taiga", substring = true).assertDoesNotExist()
    }

    @Test
    fun loggedInUserSeesActiveOrderAndOpensIt() {
        val user = registerUser("home-orders@t.ru")
        val order = """{"orderData":{"cart":[{"name":"Кеды Volna","color":"Белый","size":"42","price":3990,"quantity":1}],
            "deliveryType":"Самовывоз","firstName":"Иван","phone":"79991112233","email":"ivan@t.ru"}}"""
        val link = runBlocking {
            // The order is created on the server before launch so Home can list it; body()!! fails
            // the test when the call returns no body.
            WargaApiService.create().getInvoiceLink("Bearer ${user.jwt_token}", order.toRequestBody("application/json".toMediaType())).body()!!.invoice_url
        }
        launch(user = user)
        waitText("Активные заказы")
        // The order number is the invoice URL's last segment: a link ending in "/pay/1" gives
        // "Заказ №1".
        waitText("Заказ №" + link.substringAfterLast('/')).performClick()
        waitText("Информация о заказе")
    }
}
