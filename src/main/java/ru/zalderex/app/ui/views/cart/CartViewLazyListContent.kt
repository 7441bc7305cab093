/*
 * Builds the cart screen's lazy list: one keyed row per cart line, each followed by a divider,
 * then a total row and a clear-cart button. The class is itself a LazyListScope receiver function,
 * so it can be passed where list content is expected. The private helpers below bind each row's
 * entity into its callbacks, so a row only reports a new quantity or a delete tap, and the parent
 * callbacks learn which line was meant.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.MutableState

import ru.zalderex.app.models.CartItemEntity
import ru.zalderex.app.ui.components.CartItemView

internal class CartViewLazyListContent(
    private val cart: List<CartItemEntity>,
    private val onQuantityChange: (CartItemEntity, Int) -> Unit,
    private val onDeleteItem: (CartItemEntity) -> Unit,
    private val totalPrice: Int,
    private val clearCartConfirmation: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val list = cart
        // The key lambda and the content lambda index the same captured list, so each key always
        // belongs to the row drawn at that index.
        lazyColumn.items(
            count = list.size,
            key = { index -> cartItemKey(list[index]) }
        ) { index ->
            val entity = list[index]
            CartItemView(
                entity.productName,
                entity.productPrice,
                entity.selectedSize,
                entity.selectedColor,
                entity.quantity,
                cartItemQuantityChange(onQuantityChange, entity),
                cartItemDeleteAction(onDeleteItem, entity)
            )
            Divider()
        }
        // The total and the clear button come after every cart row and get no explicit key.
        lazyColumn.item {
            CartTotalRow(totalPrice)
        }
        lazyColumn.item {
            ClearCartButton(clearCartConfirmation)
        }
    }
}

// The Room id is unique per line, so it keys the row across quantity changes.
private fun cartItemKey(entity: CartItemEntity): Any = entity.id

/**
 * Captures the entity so that the row's callback, given only the new quantity, still reports which
 * cart line changed.
 */
private fun cartItemQuantityChange(
    onQuantityChange: (CartItemEntity, Int) -> Unit,
    entity: CartItemEntity
): (Int) -> Unit = { quantity -> onQuantityChange(entity, quantity) }

private fun cartItemDeleteAction(
    onDeleteItem: (CartItemEntity) -> Unit,
    entity: CartItemEntity
): () -> Unit = { onDeleteItem(entity) }
