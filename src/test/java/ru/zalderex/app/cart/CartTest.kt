/*
 * UI tests of the cart and checkout screens. Each test writes cart lines straight into the
 * database, launches the app and opens the cart from its Корзина icon; checkout tests go on
 * through Оформить заказ. Results are checked on screen and in the cart table. Payment is checked
 * through the activity intent the app starts.
 */
package ru.zalderex.app.cart

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zalderex.app.AppTest
import ru.zalderex.app.models.AddressEntity
import ru.zalderex.app.models.CartItemEntity
import ru.zalderex.app.models.ProfileModel

/** Cart (job 12) and checkout (job 13), opened from the home screen with lines already in the cart. */
@Config(qualifiers = "h1000dp")
class CartTest : AppTest() {
    /**
     * Builds a black, size M line; added serves as both productId and dateAdded, so each line gets
     * its own id and a larger value is a newer line.
     */
    private fun line(name: String, price: Int, quantity: Int, added: Long) = CartItemEntity(
        productId = added, productName = name, productPrice = price, productDescription = "", productPictures = "",
        productColor = "Чёрный", productSize = "M", quantity = quantity, selectedColor = "Чёрный",
        selectedSize = "M", dateAdded = added
    )

    /**
     * Reads the current cart rows once, for assertions after UI actions.
     */
    private fun cartLines() = runBlocking { app.database.cartItemDao().getAll().first() }

    private fun openCart(vararg lines: CartItemEntity, user: ProfileModel? = null) {
        // Lines are stored before launch, so the cart shows them when it first opens.
        runBlocking { lines.forEach { app.database.cartItemDao().insert(it) } }
        launch(user = user)
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("Корзина").fetchSemanticsNodes().isNotEmpty() }
        // Several nodes may carry the Корзина description, so the first is tapped once any of them
        // shows.
        compose.onAllNodesWithContentDescription("Корзина").onFirst().performClick()
        waitText("Итого")
    }

    private fun openCheckout(vararg lines: CartItemEntity, user: ProfileModel? = null) {
        openCart(*lines, user = user)
        compose.onNodeWithText("Оформить заказ").performClick()
        waitText("Служба доставки:")
    }

    /**
     * Waits until an enabled Перейти к оплате node exists, since a click on the disabled button
     * would do nothing.
     */
    private fun payWhenEnabled() {
        compose.waitUntil(5_000) {
            compose.onAllNodes(hasText("Перейти к оплате") and isEnabled()).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Перейти к оплате").performClick()
    }

    // The −, + and delete buttons of each line, in list order: the only clickable nodes without a label.
    private fun lineButton(index: Int) = compose.onAllNodes(SemanticsMatcher("unlabelled button") {
        // Matches nodes that have a click action but neither text nor content description. Indices
        // 0 to 2 are the first line's −, + and delete buttons, and 3 to 5 belong to the second
        // line.
        SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config &&
            SemanticsProperties.ContentDescription !in it.config
    })[index]

    @Test
    fun cartShowsLinesWithTotalAndLeadsToCheckout() {
        openCart(line("Кеды", 1000, 1, 1), line("Худи", 500, 3, 2))
        // Total: 1000×1 + 500×3 = 2500₽.
        waitText("Кеды"); waitText("Худи"); waitText("2500₽")
        compose.onNodeWithText("Оформить заказ").performClick()
        waitText("Оформление")
    }

    @Test
    fun quantityStaysWithinOneToTenAndDeleteRemovesLine() {
        openCart(line("Кеды", 1000, 1, 1), line("Худи", 500, 10, 2)) // the newer line comes first
        // Starting total: Худи 500×10 + Кеды 1000×1 = 6000₽; Худи is first, so its buttons are 0
        // to 2.
        waitText("6000₽")
        lineButton(1).performClick() // + on Худи at 10
        lineButton(3).performClick() // − on Кеды at 1
        lineButton(4).performClick() // + on Кеды
        // Only the + on Кеды has an effect: 500×10 + 1000×2 = 7000₽, since Худи stays at 10 and
        // Кеды cannot go below 1.
        waitText("7000₽")
        // Rows in the order the DAO returns them: Худи still at 10, Кеды raised to 2.
        assertEquals(listOf(10, 2), cartLines().map { it.quantity })
        lineButton(2).performClick() // delete Худи
        // Without Худи, only 1000×2 = 2000₽ remains.
        waitGone("Худи"); waitText("2000₽")
    }

    @Test
    fun clearingAsksFirst() {
        openCart(line("Кеды", 1000, 1, 1))
        compose.onNodeWithText("Очистить корзину").performClick()
        waitText("Очистить корзину?")
        compose.onNodeWithText("Нет").performClick()
        waitGone("Очистить корзину?")
        // Answering Нет keeps the line in the database.
        assertEquals(1, cartLines().size)
        compose.onNodeWithText("Очистить корзину").performClick()
        waitText("Очистить корзину?")
        compose.onNodeWithText("Да").performClick()
        waitText("Корзина пуста")
    }

    @Test
    fun loggedInPaymentSendsOrderOpensLinkAndEmptiesCart() {
        // The user is logged in with the profile the server returned at registration.
        openCheckout(line("Кеды", 1000, 2, 1), user = registerUser("cart.pay@test.ru"))
        compose.onNodeWithText("Почта РФ").performClick()
        compose.onNode(hasSetTextAction() and hasText("Адрес доставки")).performTextInput("Москва, Тверская 1")
        payWhenEnabled()
        // A successful payment empties the cart and goes back to it.
        waitText("Корзина пуста") // back in the emptied cart
        // Robolectric records the started activity: a VIEW intent whose URL is the server's base
        // URL followed by pay/.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.startsWith("${baseUrl}pay/"))
    }

    @Test
    fun loggedOutCannotPayAndSavedAddressChipFillsAddress() {
        // An address saved before launch shows on checkout as a chip.
        runBlocking { app.database.addressDao().insert(AddressEntity(address = "Казань, Баумана 5")) }
        openCheckout(line("Кеды", 1000, 1, 1))
        waitText("Некоторые способы оплаты")
        // When logged out, the payment notice shows and the pay button stays disabled.
        compose.onNodeWithText("Перейти к оплате").assertIsNotEnabled()
        compose.onNodeWithText("Казань, Баумана 5").performClick()
        // Tapping the chip copies the address into the editable field, found as a node with a
        // set-text action and that text.
        compose.waitUntil(5_000) {
            compose.onAllNodes(hasSetTextAction() and hasText("Казань, Баумана 5")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Самовывоз").performClick()
        // Choosing Самовывоз replaces the delivery-service section with the pickup zone.
        waitText("Зона самовывоза:"); waitGone("Служба доставки:")
    }

    @Test
    fun serverErrorShowsDialogAndKeepsCart() {
        // Logged in without a token: the server refuses the order.
        openCheckout(line("Кеды", 1000, 1, 1), user = ProfileModel(0, "Гость", "guest@test.ru", "", ""))
        payWhenEnabled()
        // The dialog text includes the HTTP status the server returned.
        waitText("Ошибка сервера: 401")
        compose.onNodeWithText("OK").performClick()
        waitGone("Ошибка сервера")
        // A refused order leaves the line in the cart.
        assertEquals(1, cartLines().size)
    }
}
