/*
 * Shows a small heading followed by one chip per saved address. Tapping a chip overwrites the
 * shared shipping address state with that entry's address text. The class holds no state of its
 * own, so the selected address lives only in shippingAddress.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AssistChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.zalderex.app.models.AddressEntity

class SavedAddressesItem(
    private val savedAddresses: List<AddressEntity>,
    private val shippingAddress: MutableState<String>
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Text(
            "Мои адреса",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )

        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Chips appear in list order inside a single Row. An empty list leaves only the
            // heading, and duplicate addresses produce duplicate chips that set the same value. A
            // tap replaces whatever text shippingAddress held before.
            savedAddresses.forEach { address ->
                AssistChip(
                    onClick = { shippingAddress.value = address.address },
                    label = { Text(text = address.address, fontSize = 10.sp) },
                    modifier = Modifier.padding(end = 4.dp)
                )
            }
        }
    }
}
