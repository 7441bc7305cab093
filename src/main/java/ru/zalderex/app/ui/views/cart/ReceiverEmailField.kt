/*
 * Renders a single-line outlined text field bound to the receiver email state. The field reads the
 * state to show its text, and a remembered ReceiverEmailChangeHandler writes each user edit back,
 * so the MutableState holds the only copy of the text.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ReceiverEmailField(
    private val receiverEmail: MutableState<String>
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Because the handler is remembered without keys, it keeps writing to its first state
        // object across recompositions.
        OutlinedTextField(
            value = receiverEmail.value,
            onValueChange = remember { ReceiverEmailChangeHandler(receiverEmail) },
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            label = { ReceiverEmailLabel() },
            singleLine = true,
            shape = RoundedCornerShape(10.dp)
        )
    }
}
