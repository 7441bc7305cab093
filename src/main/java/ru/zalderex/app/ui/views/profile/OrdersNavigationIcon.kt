/*
 * Shows a back-arrow IconButton for the orders top bar that passes clicks to onBack; "Назад" is
 * the icon's accessibility description.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

// Navigation icon of the orders top bar
@Composable
internal fun OrdersNavigationIcon(onBack: () -> Unit) {
    IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, "Назад") }
}
