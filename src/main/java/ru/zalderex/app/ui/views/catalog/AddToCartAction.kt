/*
 * Builds a click handler that passes the current quantity, color and size to onAddToCart, then
 * sets isAddedToCart to true only after that call returns.
 */
package ru.zalderex.app.ui.views.catalog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

@Composable
internal fun AddToCartAction(
    onAddToCart: (Int, String, String) -> Unit,
    selectedQuantity: MutableIntState,
    selectedColor: MutableState<String>,
    selectedSize: MutableState<String>,
    isAddedToCart: MutableState<Boolean>
): () -> Unit = {
    onAddToCart(selectedQuantity.intValue, selectedColor.value, selectedSize.value)
    isAddedToCart.value = true
}
