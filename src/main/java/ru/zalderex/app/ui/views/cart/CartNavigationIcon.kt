/*
 * Provides the cart flow's toolbar icons: a back-arrow button and two bare icons, back and close,
 * each with a Russian accessibility label.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun CartNavigationIcon(onBack: () -> Unit) {
    // The button reuses ProceedOrderBackIcon, so the cart's back button shows the same arrow.
    IconButton(onClick = onBack) {
        ProceedOrderBackIcon()
    }
}

@Composable
internal fun ProceedOrderBackIcon() {
    // Labeled "Назад" ("Back").
    Icon(Icons.Default.ArrowBack, contentDescription = "Назад")
}

@Composable
internal fun PaymentWebViewCloseIcon() {
    // A close cross, labeled "Закрыть" ("Close").
    Icon(Icons.Default.Close, contentDescription = "Закрыть")
}
