/*
 * Renders an order's status as a small bold label, taking the text straight from the model.
 */
package ru.zalderex.app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.zalderex.app.models.OrderModel

@Composable
fun OrderStatusLabel(order: OrderModel) {

    Text(
        order.order_status,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelSmall
    )
}
