/*
 * Draws a plus icon with a fixed content description and the default Icon tint.
 */
package ru.zalderex.app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun IncreaseIcon() {
    Icon(Icons.Filled.Add, contentDescription = "Увеличить")
}
