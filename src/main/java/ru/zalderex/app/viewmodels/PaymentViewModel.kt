/*
 * Builds an order request from cart items and customer details, posts it through the application's
 * API service, and on a usable reply opens the returned invoice URL in an external activity and
 * empties the local cart table. Each submitOrder call runs one coroutine that drives three state
 * flows: loading stays raised for the whole call, error gets a message on each failure branch, and
 * paymentSuccess is set only after the link is opened and the cart cleared. resetState clears
 * error and success so the UI can react to a later submission.
 */
package ru.zalderex.app.viewmodels

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import ru.zalderex.app.WargaApplication
import ru.zalderex.app.models.CartItemEntity

class PaymentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast requires the running Application to be WargaApplication, otherwise constructing
     * this view model throws ClassCastException.
     */
    private val app = application as WargaApplication
    private val apiService = app.apiService

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    private val _paymentSuccess = MutableStateFlow(false)
    val paymentSuccess: StateFlow<Boolean> = _paymentSuccess

    fun submitOrder(
        cart: List<CartItemEntity>,
        firstName: String,
        userPhone: String,
        userEmail: String,
        deliveryType: String,
        deliveryService: String,
        deliveryAddress: String,
        jwtToken: String
    ) {
        viewModelScope.launch {
            // Error and success are cleared first so observers never see leftovers from a previous
            // attempt while this one runs.
            _isLoading.value = true
            _error.value = null
            _paymentSuccess.value = false
            try {
                // 1. Формируем массив cart
                val cartJson = JSONArray().apply {
                    cart.forEach { item ->
                        put(JSONObject().apply {
                            put("id", item.productId)
                            put("name", item.productName)
                            put("price", item.productPrice)
                            put("size", item.selectedSize)
                            put("color", item.selectedColor)
                            put("quantity", item.quantity)
                        })
                    }
                }

                // 2. Собираем полный объект
                val rootJson = JSONObject().apply {
                    put("orderData", JSONObject().apply {
                        put("cart", cartJson)
                        // The same token is sent twice, in the body as jwt_token and as the Bearer
                        // Authorization header below.
                        put("jwt_token", jwtToken)
                        put("firstName", firstName)
                        put("phone", userPhone)
                        put("email", userEmail)
                        put("address", deliveryAddress)
                        put("deliveryType", deliveryType)
                        put("deliveryService", deliveryService)
                    })
                }

                val requestBody = rootJson.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

                val response = apiService.getInvoiceLink("Bearer $jwtToken", requestBody)

                if (response.isSuccessful) {
                    val paymentLink = response.body()
                    if (paymentLink != null) {
                        if (paymentLink.invoice_url.isNotEmpty()) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(paymentLink.invoice_url))
                            // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on
                            // the application context rather than an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            app.startActivity(intent)
                            // The cart is emptied only after startActivity returns, so if
                            // launching fails (for example no app handles the URL) the exception
                            // goes to the catch and the cart stays intact.
                            app.database.cartItemDao().deleteAll()
                            _paymentSuccess.value = true
                        } else {
                            _error.value = "Получена пустая ссылка на оплату"
                        }
                    } else {
                        _error.value = "Пустой ответ от сервера"
                    }
                } else {
                    // A 401 reply, for example, yields the message with code 401 appended.
                    _error.value = "Ошибка сервера: ${response.code()}"
                }
            } catch (e: Exception) {
                // Any exception, network or JSON alike, ends here; a null localizedMessage is
                // shown as the text null.
                e.printStackTrace()
                _error.value = "Ошибка: ${e.localizedMessage}"
            } finally {
                // Runs on every path, so loading is always cleared even after an exception.
                _isLoading.value = false
            }
        }
    }

    /**
     * Leaves isLoading alone; a request in flight still clears it in its own finally.
     */
    fun resetState() {
        _error.value = null
        _paymentSuccess.value = false
    }
}
