/*
 * Fills a dropdown column with five fixed sort labels. Tapping a label writes it into sortMethod
 * and collapses the menu through menuExpanded, and the caller owns both states.
 */
package ru.zalderex.app.ui.views.catalog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ColumnScope.ProductsSortMenuContent(
    sortMethod: MutableState<String>,
    menuExpanded: MutableState<Boolean>
) {
    // The label text itself is the stored sort value, so any code that reads sortMethod must
    // compare against these exact strings.
    listOf(
        "По новизне",
        "Сначала дешевле",
        "Сначала дороже",
        "По алфавиту (А-Я)",
        "По алфавиту (Я-А)"
    ).forEach { text ->
        DropdownMenuItem(
            text = { Text(text) },
            onClick = {
                sortMethod.value = text
                menuExpanded.value = false
            }
        )
    }
}
