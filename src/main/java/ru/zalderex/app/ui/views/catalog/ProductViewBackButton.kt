/*
 * Returns composable content for a back-arrow icon button that calls onBack when tapped.
 */
package ru.zalderex.app.ui.views.catalog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun ProductViewBackButton(
    onBack: () -> Unit
): @Composable (() -> Unit) = {
    IconButton(onClick = onBack) {
        // With a null contentDescription, accessibility services get no label for this icon.
        Icon(Icons.Filled.ArrowBack, contentDescription = null)
    }
}
