/*
 * Returns composable row content made of a cart icon button that calls onNavigateToCart, inside a
 * BadgedBox that can show the cart count.
 */
package ru.zalderex.app.ui.views.catalog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ProductViewTrailingActions(
    cartCount: Int,
    onNavigateToCart: () -> Unit
): @Composable (RowScope.() -> Unit) = {
    BadgedBox(
        badge = {
            if (cartCount > 0) {
                // The badge is emitted only when cartCount is above zero, so a count of 0 or below
                // shows a bare cart icon.
                Badge {
                    // The count is shown as plain text, so 3 renders as "3" with no upper cap.
                    Text("$cartCount")
                }
            }
        },
        content = {
            IconButton(onClick = onNavigateToCart) {
                Icon(Icons.Filled.ShoppingCart, contentDescription = null)
            }
        }
    )
}
