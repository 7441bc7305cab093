/*
 * Compose screens for the shopping cart, the checkout form and payment. CartView works out a total
 * from the item list and shows either an empty placeholder or a lazy list with a bottom bar.
 * Clearing the cart goes through a confirmation dialog, and the flag for that dialog is shared
 * with the list content. ProceedOrderView keeps the receiver and delivery inputs in remembered
 * states that are passed to both the form list and the submit button. It also reacts to the error
 * and success flows of the payment view model. PaymentWebView hosts an Android view that
 * PaymentWebViewFactory builds for a given URL.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import ru.zalderex.app.models.AddressEntity
import ru.zalderex.app.models.CartItemEntity

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CartView(
    onBack: () -> Unit,
    cart: List<CartItemEntity>,
    onQuantityChange: (CartItemEntity, Int) -> Unit,
    onDeleteItem: (CartItemEntity) -> Unit,
    onClearCart: () -> Unit,
    onNavigateToProceedOrder: () -> Unit
) {
    // The total is recomputed on every recomposition as the sum of price times quantity, and an
    // empty cart gives zero. For example, one item at 100 with quantity 3 and one at 50 with
    // quantity 1 give 350.
    val totalPrice = cart.sumOf { it.productPrice * it.quantity }
    // The MutableState object is kept as well as the delegate below, because the same object is
    // handed to CartViewLazyListContent. That way the list content and this dialog share one flag.
    val clearCartConfirmationState = remember { mutableStateOf(false) }
    var clearCartConfirmation by clearCartConfirmationState

    // The dialog stays up only while the flag is true. Dismissing it or pressing "Нет" just clears
    // the flag, while "Да" calls onClearCart first and then clears it.
    if (clearCartConfirmation) {
        AlertDialog(
            onDismissRequest = { clearCartConfirmation = false },
            confirmButton = {
                TextButton(onClick = { 
                    onClearCart()
                    clearCartConfirmation = false 
                }) { Text("Да") }
            },
            dismissButton = {
                TextButton(onClick = { clearCartConfirmation = false }) { Text("Нет") }
            },
            title = { Text("Очистить корзину?") },
            text = { Text("Вы уверены, что хотите удалить все товары?") }
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Корзина") },
                navigationIcon = { CartNavigationIcon(onBack) }
            )
        },
        bottomBar = {
            if (cart.isNotEmpty()) {
                // This bar is shown only when the cart has items, so an empty cart offers no total
                // and no way to proceed to the order.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = androidx.compose.foundation.shape.RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                    shadowElevation = 8.dp
                ) {
                    CartBottomBar(totalPrice, onNavigateToProceedOrder)
                }
            }
        }
    ) { padding ->
        if (cart.isEmpty()) {
            // The scaffold padding is applied so the empty-state message is centred below the top
            // bar rather than under it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = Icons.Default.ShoppingCart,
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text("Корзина пуста", style = MaterialTheme.typography.titleMedium)
                    Text(
                        "Вы еще не добавили товары в корзину", 
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        } else {
            // The extra 100 dp at the bottom lets the last rows scroll clear of the rounded bottom
            // bar.
            LazyColumn(
                modifier = Modifier
                    .padding(padding)
                    .padding(horizontal = 16.dp),
                contentPadding = PaddingValues(bottom = 100.dp)
            ) {
                // CartViewLazyListContent returns a function, and calling it with this list's
                // scope as receiver adds its rows into this LazyColumn. The function receives the
                // total and the dialog state along with the item callbacks.
                CartViewLazyListContent(
                    cart,
                    onQuantityChange,
                    onDeleteItem,
                    totalPrice,
                    clearCartConfirmationState
                )(this)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProceedOrderView(
    onBack: () -> Unit,
    cart: List<CartItemEntity>,
    isLoggedIn: Boolean,
    savedAddresses: List<AddressEntity>,
    jwtToken: String,
    paymentViewModel: ru.zalderex.app.viewmodels.PaymentViewModel
) {
    // These states start at the delivery option "Доставка", the service "CDEK" and empty text
    // fields. They survive recomposition but are reset when the screen leaves composition.
    val selectedDeliveryMethod = remember { mutableStateOf("Доставка") }
    val selectedDeliveryService = remember { mutableStateOf("CDEK") }
    val shippingAddress = remember { mutableStateOf("") }
    val receiverName = remember { mutableStateOf("") }
    val receiverEmail = remember { mutableStateOf("") }
    val receiverPhone = remember { mutableStateOf("") }

    // isLoading is kept as a State, not read through a delegate, because the submit button
    // receives the State object and reads its current value itself.
    val isLoading = paymentViewModel.isLoading.collectAsState()
    val error by paymentViewModel.error.collectAsState()
    val paymentSuccess by paymentViewModel.paymentSuccess.collectAsState()

    // The dialog is shown only while the view model reports an error, and both dismissing and OK
    // call resetState. The elvis below is needed because a delegated local cannot be smart-cast to
    // non-null.
    if (error != null) {
        AlertDialog(
            onDismissRequest = { paymentViewModel.resetState() },
            confirmButton = {
                TextButton(onClick = { paymentViewModel.resetState() }) { Text("OK") }
            },
            title = { Text("Ошибка") },
            text = { Text(error ?: "") }
        )
    }

    // The effect restarts whenever paymentSuccess changes, including on first composition. A false
    // value does nothing, and a true value resets the view model state before navigating back.
    LaunchedEffect(paymentSuccess) {
        if (paymentSuccess) {
            paymentViewModel.resetState()
            onBack() // Возврат после успешной оплаты
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Оформление") },
                navigationIcon = { ProceedOrderBackButton(onBack) }
            )
        },
        content = { padding ->
            LazyColumn(
                modifier = Modifier
                    .padding(padding)
                    .padding(horizontal = 16.dp),
                contentPadding = PaddingValues(bottom = 80.dp)
            ) {
                // The list's fields write straight into the states above. The bottom bar reads
                // those same states, so it always submits the latest input.
                ProceedOrderListContent(
                    isLoggedIn = isLoggedIn,
                    savedAddresses = savedAddresses,
                    selectedDeliveryMethod = selectedDeliveryMethod,
                    selectedDeliveryService = selectedDeliveryService,
                    shippingAddress = shippingAddress,
                    receiverName = receiverName,
                    receiverEmail = receiverEmail,
                    receiverPhone = receiverPhone
                )(this)
            }
        },
        bottomBar = {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shadowElevation = 8.dp
            ) {
                // The button receives the State holders rather than their values, so the request
                // it builds uses whatever the form fields hold at the moment it is pressed.
                ProceedOrderSubmitButton(
                    isLoggedIn = isLoggedIn,
                    paymentViewModel = paymentViewModel,
                    cart = cart,
                    jwtToken = jwtToken,
                    receiverName = receiverName,
                    receiverPhone = receiverPhone,
                    receiverEmail = receiverEmail,
                    selectedDeliveryMethod = selectedDeliveryMethod,
                    selectedDeliveryService = selectedDeliveryService,
                    shippingAddress = shippingAddress,
                    isLoading = isLoading
                )
            }
        }
    )
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentWebView(
    url: String,
    onDismiss: () -> Unit
) {
    // The close button in the top bar only calls onDismiss, and the caller decides what happens
    // next.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Оплата") },
                navigationIcon = {
                    PaymentWebViewCloseButton(onDismiss)
                }
            )
        }
    ) { padding ->
        AndroidView(
            factory = PaymentWebViewFactory(url),
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        )
    }
}
