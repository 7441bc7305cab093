/*
 * Robolectric Compose tests of the Profile tab and the screens behind its rows. Each test may
 * first seed the local database or create a server order, then logs a newly registered user in
 * with openProfile and reaches rows with row. It then checks screen text, database rows read
 * through db, or the VIEW intent read by lastUri. Every test uses its own email.
 */
package ru.zalderex.app.profile

import android.content.Intent
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.zalderex.app.AppTest
import ru.zalderex.app.data.WargaApiService
import ru.zalderex.app.models.FavoriteCategoryEntity
import ru.zalderex.app.models.FavoriteItem
import ru.zalderex.app.models.ProfileModel

class ProfileTest : AppTest() {
    /**
     * Only the id and name vary between tests; the other constructor arguments are fixed.
     */
    private fun fav(id: Long, name: String) = FavoriteItem(id, name, 1000, "", "", "", "Черный", "M")

    /** Logs a new user in, opens the Profile tab and waits for the card. */
    private fun openProfile(email: String, user: ProfileModel = registerUser(email)) {
        // The user parameter's default registerUser(email) is evaluated only when no user is
        // passed. A test that has already created an order for a user passes that user so the
        // order belongs to the logged-in account.
        launch(user = user)
        waitText("Профиль").performClick()
        waitText(email)
    }

    /** Scrolls the profile list to the row and taps it. */
    private fun row(label: String) {
        // onNode requires exactly one scrollable node. Scrolling first brings the row into the
        // composed tree before it is clicked.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(label))
        // Substring matching lets a row whose text holds more than the label still match, but the
        // label must occur in only one node.
        compose.onNodeWithText(label, substring = true).performClick()
    }

    /**
     * Blocks the test thread until the suspend DAO or preferences call finishes.
     */
    private fun <T> db(block: suspend () -> T): T = runBlocking { block() }

    /**
     * Fails if the next recorded activity is not ACTION_VIEW, or if no activity was started (the
     * result is null); otherwise returns its URI.
     */
    private fun lastUri() = shadowOf(app).nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW, it.action); it.dataString }

    @Test
    fun profileShowsCardAndCountsAndTheCardOpensProfileData() {
        // One favourite item and one favourite category, so both counters on the card should read
        // 1.
        db {
            app.database.favoriteItemDao().insert(fav(2, "Майка"))
            app.database.favoriteCategoryDao().insert(FavoriteCategoryEntity("Обувь"))
        }
        openProfile("card@t.ru")
        waitText("Тест Тестов")
        waitText("+79990001122")
        // Expects exactly two nodes with text "1", the item count and the category count; any
        // other "1" on screen would stop this matching within the default timeout.
        compose.waitUntil { compose.onAllNodesWithText("1").fetchSemanticsNodes().size == 2 }
        // A freshly registered user has no orders; this fails if several nodes show "0".
        compose.onNodeWithText("0").assertExists() // no orders
        waitText("Тест Тестов").performClick()
        waitText("Удалить профиль")
    }

    @Test
    fun logoutAsksAndOnlyConfirmingLogsOut() {
        openProfile("logout@t.ru")
        row("Выйти из аккаунта")
        // Cancelling first shows that the dialog closes without logging out, before the second
        // attempt confirms.
        waitText("Отмена").performClick()
        waitGone("Вы уверены")
        row("Выйти из аккаунта")
        waitText("Вы уверены")
        // Exact matching picks the dialog button, not the row "Выйти из аккаунта".
        compose.onNodeWithText("Выйти").performClick()
        waitGone("logout@t.ru")
        // The first value of the preference flow must be false after logout.
        assertEquals(false, db { app.userPreferences.isLoggedIn.first() })
    }

    @Test
    fun favouritesRemoveOneAndOpenAnother() {
        db {
            app.database.favoriteItemDao().insert(fav(2, "Майка Volna спортивная"))
            app.database.favoriteItemDao().insert(fav(4, "Свитшот Taiga классический"))
        }
        openProfile("fav@t.ru")
        row("Избранное")
        // Substring because the stored name is longer. This taps the single clickable node inside
        // that item, which removes it from favourites.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasText("Майка Volna", substring = true))).performClick()
        waitGone("Майка Volna")
        // Only item 4 may remain after removing item 2.
        assertEquals(listOf(4L), db { app.database.favoriteItemDao().getAll().first() }.map { it.item_id })
        waitText("Свитшот Taiga").performClick()
        // "Количество" only appears once the product screen has opened.
        waitText("Количество")
    }

    @Test
    fun favouriteCategoryRemoves() {
        db { app.database.favoriteCategoryDao().insert(FavoriteCategoryEntity("Головные уборы")) }
        openProfile("cat@t.ru")
        row("Избранные категории")
        waitText("Головные уборы")
        // Only one category is seeded, so exactly one delete icon exists, as this lookup requires.
        compose.onNodeWithContentDescription("Удалить").performClick()
        waitGone("Головные уборы")
        assertEquals(0, db { app.database.favoriteCategoryDao().getAll().first() }.size)
    }

    @Test
    fun ordersFromServerOpenAnUnpaidOrderWithEveryRowAndPayButton() {
        val user = registerUser("orders@t.ru")
        val order = """{"orderData":{"cart":[{"name":"Худи Sever","color":"Черный","size":"M","price":4990,"quantity":2}],
            "deliveryType":"Доставка","address":"Казань, Баумана 5","firstName":"Иван Петров","phone":"79991112233",
            "email":"ivan@t.ru","deliveryService":"CDEK"}}""".toRequestBody("application/json".toMediaType())
        // The order is created before login, with the same token the profile will use.
        val link = runBlocking { WargaApiService.create().getInvoiceLink("Bearer ${user.jwt_token}", order).body()!!.invoice_url }
        openProfile("orders@t.ru", user)
        row("Мои заказы")
        waitText("Заказ №" + link.substringAfterLast('/')).performClick()
        // 9980₽ is 4990 × 2 from the cart line.
        for (text in listOf("Информация о заказе", "Создан", "9980₽", "Оплатить заказ")) waitText(text)
        compose.onNodeWithText("Оплатить заказ").performClick()
        // The pay button must open exactly the invoice URL the API returned.
        assertEquals(link, lastUri())
        for (text in listOf("Казань, Баумана 5", "CDEK", "Иван Петров", "+79991112233", "ivan@t.ru", "Худи Sever (Черный, M) × 2")) {
            // performScrollToNode fails when no node matches, so scrolling doubles as the check
            // that each row exists, such as the phone shown with a leading "+".
            compose.onNode(hasScrollAction()).performScrollToNode(hasText(text, substring = true))
        }
    }

    @Test
    fun profileDataShowsUserAndDeleteAlertLogsOut() {
        openProfile("data@t.ru")
        row("Мои данные")
        waitText("Тест Тестов")
        waitText("Удалить профиль").performClick()
        waitText("Вы уверены")
        // Exact text selects the dialog's button and not "Удалить профиль".
        compose.onNodeWithText("Удалить").performClick()
        waitGone("data@t.ru")
        assertEquals(false, db { app.userPreferences.isLoggedIn.first() })
    }

    @Test
    fun addressIsAddedAndDeleted() {
        openProfile("addr@t.ru")
        row("Мои адреса")
        // onNode requires the screen to have exactly one text field.
        compose.onNode(hasSetTextAction()).performTextInput("Пермь, Ленина 1")
        compose.onNodeWithContentDescription("Добавить").performClick()
        // Waits until the address is stored before deleting it, so the delete works on a saved
        // row.
        compose.waitUntil { db { app.database.addressDao().getAll().first() }.size == 1 }
        compose.onNodeWithContentDescription("Удалить").performClick()
        waitGone("Пермь")
        assertEquals(0, db { app.database.addressDao().getAll().first() }.size)
    }

    @Test
    fun settingsSwitchesToggle() {
        openProfile("set@t.ru")
        row("Настройки")
        // The collection is queried when indexed, so creating it before the screen loads does no
        // harm.
        val switches = compose.onAllNodes(isToggleable())
        waitText("SMS-уведомления")
        // The first switch must start on and the third off; each tap must flip its state.
        switches[0].assertIsOn().performClick().assertIsOff()
        switches[2].assertIsOff().performClick().assertIsOn()
    }

    @Test
    fun aboutOpensAndGoesBack() {
        openProfile("about@t.ru")
        row("О приложении")
        waitText("Warga")
        // Back must return to the profile list, shown by its logout row.
        compose.onNodeWithContentDescription("Назад").performClick()
        waitText("Выйти из аккаунта")
    }

    @Test
    fun supportOpensTelegram() {
        openProfile("help@t.ru")
        compose.onNodeWithContentDescription("Поддержка").performClick()
        // The support action offers a Telegram choice whose tap must open the channel URL checked
        // below.
        waitText("Telegram").performClick()
        assertEquals("https://t.me/example_channel", lastUri())
    }
}
