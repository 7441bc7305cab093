/*
 * Shows the payment web view's close icon as a button that calls onDismiss when tapped.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun PaymentWebViewCloseButton(
    onDismiss: () -> Unit
) {
    IconButton(onClick = onDismiss) {
        PaymentWebViewCloseIcon()
    }
}
