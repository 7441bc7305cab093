/*
 * Draws the cart's bottom area: a total row and a checkout button stacked in a padded column, plus
 * a clear button that only sets a confirmation flag.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Bottom bar of the cart: the total and the way to checkout.
@Composable
internal fun CartBottomBar(totalPrice: Int, onNavigateToProceedOrder: () -> Unit) {
    // 16dp padding on all sides around both rows.
    Column(modifier = Modifier.padding(16.dp)) {
        CartTotalRow(totalPrice)
        // Full width and 50dp tall; every tap calls onNavigateToProceedOrder.
        Button(
            onClick = onNavigateToProceedOrder,
            modifier = Modifier.fillMaxWidth().height(50.dp)
        ) {
            Text("Оформить заказ", fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
internal fun CartTotalRow(totalPrice: Int) {
    // SpaceBetween pushes the label to the left edge and the amount to the right.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text("Итого:", style = MaterialTheme.typography.titleMedium)
        // The Int is printed as is with a ruble sign, without grouping or decimals: 12500 becomes
        // "12500₽".
        Text("${totalPrice}₽", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    }
}

// Only raises the flag; CartView asks for confirmation before clearing.
@Composable
internal fun ClearCartButton(clearCartConfirmation: MutableState<Boolean>) {
    // Writes to the MutableState the caller owns, and the write recomposes whatever reads that
    // state.
    TextButton(
        onClick = { clearCartConfirmation.value = true },
        modifier = Modifier.fillMaxWidth()
    ) {
        Text("Очистить корзину")
    }
}
