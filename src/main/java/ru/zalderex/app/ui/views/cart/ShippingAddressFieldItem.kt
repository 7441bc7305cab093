/*
 * Renders a single-line outlined text field for the shipping address, bound to a
 * MutableState<String> that the caller owns. Each edit goes to ShippingAddressChangeHandler, which
 * writes the new text back into the state. The next recomposition then reads the state and
 * displays it, so the state is the field's only store of text.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ShippingAddressFieldItem (private val shippingAddress: MutableState<String>) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Reading the state during composition subscribes this item to it, so any write, whether
        // from typing or another action, recomposes the field with the new value.
        val value = shippingAddress.value
        // The change handler is remembered without keys, so one instance persists across
        // recompositions. singleLine keeps the field to one horizontally scrolling line.
        OutlinedTextField(
            value = value,
            onValueChange = remember { ShippingAddressChangeHandler(shippingAddress) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 4.dp),
            label = { Text(text = "Адрес доставки") },
            shape = RoundedCornerShape(10.dp),
            singleLine = true
        )
    }
}
