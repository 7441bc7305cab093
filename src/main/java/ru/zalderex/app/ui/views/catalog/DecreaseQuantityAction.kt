/*
 * Builds a handler that lowers the shared quantity by one but never below 1.
 */
package ru.zalderex.app.ui.views.catalog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

@Composable
internal fun DecreaseQuantityAction(
    selectedQuantity: MutableIntState
): () -> Unit = {
    if (selectedQuantity.intValue > 1) selectedQuantity.intValue--
}
