/*
 * Draws a delete icon in red with a fixed content description. It takes no parameters.
 */
package ru.zalderex.app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun DeleteIcon() {
    Icon(
        Icons.Filled.Delete,
        contentDescription = "Удалить",
        tint = Color.Red
    )
}
