/*
 * Shows the order screen's back icon as a button that calls onBack when tapped.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun ProceedOrderBackButton(
    onBack: () -> Unit
) {
    IconButton(onClick = onBack) {
        ProceedOrderBackIcon()
    }
}
