/*
 * Draws a full-width row of two filter chips for choosing the delivery method, reading and writing
 * one MutableState<String> that the caller owns. A chip shows as selected only while the state
 * equals its own label string. Clicking a chip writes that same string through a remembered action
 * object. Any other state value leaves both chips unselected, so the strings compared here must
 * stay identical to the ones the action classes assign.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
internal class DeliveryMethodRowItem (private val selectedDeliveryMethod: MutableState<String>) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Only vertical padding of 8dp is applied, so the chips span the item's full width.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 8.dp)) {
            // Both chips have weight 1f and split the row evenly. This chip's 4dp end padding and
            // the second chip's 4dp start padding leave an 8dp gap between them. The remember call
            // has no keys, so one action instance is kept across recompositions.
            FilterChip(
                selected = selectedDeliveryMethod.value == "Доставка",
                onClick = remember { SelectDeliveryByCourierAction(selectedDeliveryMethod) },
                label = {
                    Text(
                        "Доставка",
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                },
                modifier = Modifier.weight(1f).padding(end = 4.dp)
            )
            // This chip matches against the same state. Since the state holds only one string,
            // selecting it deselects the courier chip.
            FilterChip(
                selected = selectedDeliveryMethod.value == "Самовывоз",
                onClick = remember { SelectPickupAction(selectedDeliveryMethod) },
                label = {
                    Text(
                        "Самовывоз",
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                },
                modifier = Modifier.weight(1f).padding(start = 4.dp)
            )
        }
    }
}
