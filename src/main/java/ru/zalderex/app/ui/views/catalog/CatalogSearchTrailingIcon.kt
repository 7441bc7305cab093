/*
 * Shows a clear button for the catalog search field, tied to the shared text state.
 */
package ru.zalderex.app.ui.views.catalog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Clear button shown only while the search field has text.
@Composable
fun CatalogSearchTrailingIcon(searchText: MutableState<String>) {
    if (searchText.value.isNotEmpty()) {
        // Writing an empty string clears the field and removes this button on the next
        // recomposition.
        IconButton(onClick = { searchText.value = "" }) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}
