/*
 * Renders a full-width payment button, 50 dp tall with 8 dp vertical padding, whose click hands
 * the order's payment_link to the platform URI handler.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import ru.zalderex.app.models.OrderModel

@Composable
internal fun LazyItemScope.OrderDetailPayButton(order: OrderModel){
    // Read here, not in onClick, because CompositionLocal values can only be read from composable
    // code, which the click lambda is not.
    val uriHandler = LocalUriHandler.current //достаём "открыватель ссылок" из CompositionLocal
    Button(onClick = { uriHandler.openUri(order.payment_link) }, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).height(50.dp) ) { Text("Оплатить заказ") } //кнопка оплаты — по клику открывает ссылку оплаты заказа
}
