/*
 * Composable that shows one sort option label as plain, unstyled Text.
 */
package ru.zalderex.app.ui.views.catalog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun SortableSortOptionText(text: String) {
    Text(text)
}
