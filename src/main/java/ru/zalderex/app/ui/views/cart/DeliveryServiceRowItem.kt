/*
 * Renders a row of two filter chips for choosing the delivery service, sharing one
 * MutableState<String> with the caller. Selection compares the state to internal codes rather than
 * to the shown labels. For example, the second chip reads "Почта РФ" but matches and stores
 * "RussianPost".
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
internal class DeliveryServiceRowItem (private val selectedDeliveryService: MutableState<String>) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 4.dp)) {
            // These chips have no weight, so each sizes to its label, and the 8dp end padding
            // separates them. The remembered action writes "CDEK", the same string this chip
            // compares against.
            FilterChip(
                selected = selectedDeliveryService.value == "CDEK",
                onClick = remember { SelectCdekServiceAction(selectedDeliveryService) },
                label = { Text(text = "CDEK") },
                modifier = Modifier.padding(end = 8.dp)
            )
            FilterChip(
                selected = selectedDeliveryService.value == "RussianPost",
                onClick = remember { SelectRussianPostServiceAction(selectedDeliveryService) },
                label = { Text(text = "Почта РФ") }
            )
        }
    }
}
