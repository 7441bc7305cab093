package ru.zalderex.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.zalderex.app.models.Product
import ru.zalderex.app.models.toCartItem

/**
 * The product screen's add action, taking quantity, color and size. The same product with the same
 * color and size raises that cart line's quantity instead of adding a second line.
 */
internal class AddToCart(
    private val scope: CoroutineScope,
    private val app: WargaApplication,
    private val product: Product
) : (Int, String, String) -> Unit {
    override fun invoke(quantity: Int, color: String, size: String) {
        scope.launch {
            val dao = app.database.cartItemDao()
            val existing = dao.findExisting(product.item_id, color, size)
            if (existing != null) {
                dao.update(existing.copy(quantity = existing.quantity + quantity))
            } else {
                dao.insert(product.toCartItem(quantity, color, size))
            }
        }
    }
}
