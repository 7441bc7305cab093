/*
 * UI tests of the catalog, category tree, product lists, product detail, search, trending and
 * brand screens, run against the shop server started by AppTest and the products it returns. Each
 * test launches the app past the welcome screen and moves through it by tapping visible texts.
 * Results are checked either on screen or in the app's database DAOs. The helpers wait for nodes
 * and values instead of checking at once, because data comes from the server and the database
 * asynchronously.
 */
package ru.zalderex.app

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import ru.zalderex.app.data.WargaApiService
import ru.zalderex.app.models.CategoryNode

/** Jobs 3-9: catalog, category, product list, product detail, search, trending, brands. */
// A tall screen, so the lazy lists compose every item these tests look at.
@Config(qualifiers = "w360dp-h2000dp")
class CatalogTest : AppTest() {
    /**
     * Taps each text in turn and waits for it to appear first, so a chain such as Каталог, Одежда,
     * Футболки и майки follows the navigation as each screen loads; when several nodes match, the
     * first is tapped.
     */
    private fun open(vararg texts: String) = texts.forEach { waitText(it).performClick() }

    // The favourite button inside the card showing [text].
    private fun heartOf(text: String) = compose.onNode(hasClickAction() and hasAnyAncestor(hasText(text, substring = true)))

    /**
     * Left edge of the first node containing text; in the two-column grid a smaller value means
     * the left column, that is, the product placed first.
     */
    private fun left(text: String) = waitText(text).fetchSemanticsNode().boundsInRoot.left

    /**
     * Polls a suspending check, such as a DAO flow's first value, and blocks the test thread on
     * each poll until the check is true or 5 seconds pass.
     */
    private fun until(check: suspend () -> Boolean) = compose.waitUntil(5_000) { runBlocking { check() } }

    @Test
    fun catalogShowsBrandsAndCategoriesWithLeafFavourite() {
        launch()
        open("Каталог")
        waitText("Бренды")
        waitText("Одежда")
        // "Обувь" has no subcategories, so only it carries a favourite toggle.
        assertEquals(0, compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("Одежда"))).fetchSemanticsNodes().size)
        // The favourite is written asynchronously, so the next line polls for it instead of
        // reading it once.
        heartOf("Обувь").performClick()
        // Exactly one favourite category, Обувь, must be stored; an extra or missing entry fails
        // the equality.
        until { app.database.favoriteCategoryDao().getAll().first().map { it.category } == listOf("Обувь") }
        open("Одежда")
        waitText("Худи и свитшоты")
    }

    @Test
    fun categoryLeafOpensItsProducts() {
        launch()
        // This path ends at a leaf category, so its product list opens and a product outside that
        // leaf must not show.
        open("Каталог", "Аксессуары", "Головные уборы")
        waitText("Кепка Sever")
        waitGone("Рюкзак Volna")
    }

    @Test
    fun productListTogglesFavouriteAndOpensProduct() {
        launch()
        open("Каталог", "Одежда", "Футболки и майки")
        waitText("Майка Volna спортивная")
        // The substring Майка Volna matches the card titled Майка Volna спортивная, and onNode
        // fails unless exactly one clickable node lies inside that card.
        heartOf("Майка Volna").performClick()
        // The only stored favourite must have item id 2, the id this product has in the server's
        // data.
        until { app.database.favoriteItemDao().getAll().first().map { it.item_id } == listOf(2L) }
        open("Майка Volna")
        waitText("В корзину")
    }

    @Test
    fun productListSortOrders() {
        launch()
        open("Каталог", "Одежда", "Футболки и майки")
        // Футболка: new, 1990₽; Майка: 1290₽. The first product sits in the left column.
        waitText("Майка Volna")
        // Before any sort option is chosen, Футболка Taiga is in the left column, that is, first.
        assertTrue(left("Футболка Taiga") < left("Майка Volna"))
        // Each pair names a sort option and the product expected first. For example, with the
        // prices above, cheapest first puts Майка (1290₽) ahead of Футболка (1990₽).
        listOf(
            "Сначала дешевле" to "Майка", "Сначала дороже" to "Футболка",
            "По алфавиту (А-Я)" to "Майка", "По алфавиту (Я-А)" to "Футболка", "По новизне" to "Футболка"
        ).forEach { (order, first) ->
            compose.onNodeWithContentDescription("Сортировка").performClick()
            open(order)
            // The list re-sorts after a recomposition, so this waits rather than asserts; the
            // comparison holds exactly when Футболка is left and first == "Футболка".
            compose.waitUntil(5_000) { (left("Футболка Taiga") < left("Майка Volna")) == (first == "Футболка") }
        }
    }

    @Test
    fun productDetailAddsChosenColourSizeAndQuantityToCart() {
        launch()
        open("Каталог", "Одежда", "Футболки и майки", "Футболка Taiga")
        // Another product of the same category showing means the detail screen has loaded before
        // any option is chosen.
        waitText("Майка Volna") // another product of the same category
        open("Белый")
        compose.onNodeWithText("M").performClick()
        compose.onNodeWithContentDescription("Уменьшить").performClick() // stays at 1
        compose.onNodeWithContentDescription("Увеличить").performClick()
        open("В корзину")
        // One tap of Увеличить from 1 gives quantity 2, stored with the chosen colour Белый and
        // size M.
        until { app.database.cartItemDao().getAll().first().map { Triple(it.selectedColor, it.selectedSize, it.quantity) } == listOf(Triple("Белый", "M", 2)) }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("1").fetchSemanticsNodes().isNotEmpty() } // badge: one line
        // The same colour and size again raises that line's quantity.
        open("Добавлено в корзину")
        // The same colour and size add the selected quantity to the existing line, 2 + 2 = 4,
        // rather than creating a second line.
        until { app.database.cartItemDao().getAll().first().map { it.quantity } == listOf(4) }
        // Another size makes a second line.
        compose.onNodeWithText("L").performClick()
        open("Добавлено в корзину")
        // Size L with the selected quantity still 2 becomes its own line; a set is compared so the
        // order of the DAO's rows does not matter.
        until { app.database.cartItemDao().getAll().first().map { it.selectedSize to it.quantity }.toSet() == setOf("M" to 4, "L" to 2) }
        compose.onNodeWithContentDescription("Избранное").performClick()
        // The favourite button of the open product stores its id, 1.
        until { app.database.favoriteItemDao().getAll().first().map { it.item_id } == listOf(1L) }
    }

    @Test
    fun favouriteTogglesRemoveWhatIsAlreadyFavourite() = runBlocking {
        // Calls toggleProductFavorite and toggleCategoryFavorite directly, without the UI, using
        // the first product the server returns.
        val product = WargaApiService.create().getAllProducts().body()!!.first()
        val category = CategoryNode("Обувь", "", emptyList())
        // coroutineScope returns only after every coroutine launched in it has finished, so the
        // database writes are done before the assertions.
        coroutineScope { toggleProductFavorite(this, emptySet(), app, product) }
        coroutineScope { toggleCategoryFavorite(this, emptySet(), app, category) }
        assertEquals(listOf(product.item_id), app.database.favoriteItemDao().getAll().first().map { it.item_id })
        assertTrue(app.database.favoriteCategoryDao().isFavorite("Обувь").first())
        // Passing an id that is already in the favourite set makes the same toggle remove it.
        coroutineScope { toggleProductFavorite(this, setOf(product.item_id), app, product) }
        coroutineScope { toggleCategoryFavorite(this, setOf("Обувь"), app, category) }
        assertTrue(app.database.favoriteItemDao().getAll().first().isEmpty())
        assertFalse(app.database.favoriteCategoryDao().isFavorite("Обувь").first())
    }

    @Test
    fun searchFiltersByNameAndClears() {
        launch()
        open("Поиск")
        waitText("Кепка Sever")
        // Lower-case input is expected to match names containing Taiga.
        compose.onNode(hasSetTextAction()).performTextInput("taiga")
        waitGone("Кепка Sever")
        waitText("Кроссовки Taiga беговые")
        waitText("Свитшот Taiga")
        // The only clickable node inside the text field is taken as its clear button; after it is
        // tapped, the full list returns.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction())).performClick()
        waitText("Кепка Sever")
    }

    @Test
    fun trendingTabsAndCartButton() {
        launch()
        open("Тренды")
        waitText("Новинки")
        waitText("Скидки")
        waitText("Кеды Volna")
        open("Категории")
        waitText("Головные уборы")
        // The Категории tab replaces the new and discounted lists, so the Новинки label must go.
        waitGone("Новинки")
        compose.onNodeWithContentDescription("Корзина").performClick()
        waitText("Корзина")
    }

    @Test
    fun brandOpensSearchWithItsName() {
        launch()
        // The brand Sever opens search filled with its name, so only Sever products remain.
        open("Каталог", "Бренды", "Sever")
        waitText("Худи Sever оверсайз")
        waitText("Кепка Sever")
        waitGone("Рюкзак Volna")
    }
}
