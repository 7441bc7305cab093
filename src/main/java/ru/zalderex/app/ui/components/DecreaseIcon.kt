/*
 * Draws a minus icon with a fixed content description and the default Icon tint.
 */
package ru.zalderex.app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun DecreaseIcon() {
    Icon(Icons.Filled.Remove, contentDescription = "Уменьшить")
}
