package ru.zalderex.app.ui.views.cart

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// Text styles of the checkout list, taken from the theme.
internal object ProceedOrderStyles {
    val deliveryHeaderStyle: TextStyle
        @Composable get() = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
    val homeAddressStyle: TextStyle
        @Composable get() = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
    val storeAddressStyle: TextStyle
        @Composable get() = MaterialTheme.typography.bodyMedium
}

@Composable
internal fun ReceiverNameLabel() = Text("Имя")

@Composable
internal fun ReceiverEmailLabel() = Text("Email")

@Composable
internal fun ReceiverPhoneLabel() = Text("Телефон")
