/*
 * Builds a handler that raises the shared quantity by one, up to 10.
 */
package ru.zalderex.app.ui.views.catalog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

@Composable
internal fun IncreaseQuantityAction(
    selectedQuantity: MutableIntState
): () -> Unit = {
    if (selectedQuantity.intValue < 10) selectedQuantity.intValue++
}
