/*
 * Shows the address text of one saved AddressEntity as plain text, with no styling or click
 * handling.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.zalderex.app.models.AddressEntity

internal class SavedAddressTextContent (private val addr: AddressEntity) {
    @Composable
    operator fun invoke() {
        Text(text = addr.address)
    }
}
