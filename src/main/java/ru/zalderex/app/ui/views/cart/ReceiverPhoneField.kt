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

class ReceiverPhoneField(
    private val receiverPhone: MutableState<String>
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Reading value here subscribes this composable, so writes from the handler recompose the
        // field.
        // remember has no keys, so the handler is bound to the first receiverPhone it sees. A
        // different state object passed later is not picked up.
        OutlinedTextField(
            value = receiverPhone.value,
            onValueChange = remember { ReceiverPhoneChangeHandler(receiverPhone) },
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            label = { ReceiverPhoneLabel() },
            singleLine = true,
            shape = RoundedCornerShape(10.dp)
        )
    }
}
