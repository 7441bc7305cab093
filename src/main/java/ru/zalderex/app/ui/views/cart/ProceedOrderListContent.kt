/*
 * Builds the checkout list as a LazyListScope extension lambda: a delivery method picker, then
 * either courier fields or the pickup point, then the receiver fields. The branches read the
 * MutableState values when the lambda runs, so the list's shape follows the delivery method
 * current at that moment.
 */
package ru.zalderex.app.ui.views.cart

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import ru.zalderex.app.models.AddressEntity

fun ProceedOrderListContent(
    isLoggedIn: Boolean,
    savedAddresses: List<AddressEntity>,
    selectedDeliveryMethod: MutableState<String>,
    selectedDeliveryService: MutableState<String>,
    shippingAddress: MutableState<String>,
    receiverName: MutableState<String>,
    receiverEmail: MutableState<String>,
    receiverPhone: MutableState<String>
): LazyListScope.() -> Unit = {
    item { DeliveryMethodRowItem(selectedDeliveryMethod)(this)  }

    if (!isLoggedIn) {
        // Shown only to guests; logged-in users get no extra item here.
        item {
            Text(
                "Некоторые способы оплаты доступны только авторизованным пользователям.",
                style = ProceedOrderStyles.homeAddressStyle
            )
        }
    }

    if (selectedDeliveryMethod.value == "Доставка") {
        // Exact string match on the delivery method; any other value, including an empty one,
        // falls to the pickup branch.
        item { Text("Служба доставки:", style = ProceedOrderStyles.deliveryHeaderStyle) }

        item { DeliveryServiceRowItem(selectedDeliveryService)(this)  }

        item { ShippingAddressFieldItem(shippingAddress)(this)  }

        // Skipped when the list is empty so no empty section appears; it gets the same
        // shippingAddress state as the field above.
        if (savedAddresses.isNotEmpty()) {
            item { SavedAddressesItem(savedAddresses, shippingAddress)(this) }
        }
    } else {
        item {
            Text(
                "Зона самовывоза:",
                style = ProceedOrderStyles.deliveryHeaderStyle
            )
        }
        // Pickup address and opening hours are fixed text.
        item {
            Text(
                "Примерная, 1\nПн.-Пт.: 8:00-20:00\nСб.: 9:00-20:00\nВс.: Закрыто",
                style = ProceedOrderStyles.storeAddressStyle
            )
        }
    }

    item { Text(text = "Получатель:", style = ProceedOrderStyles.deliveryHeaderStyle) }
    item { ReceiverNameField(receiverName)(this)  }
    item { ReceiverEmailField(receiverEmail)(this)  }
    item { ReceiverPhoneField(receiverPhone)(this) }
}
