/*
 * Holds the user's profile session for the UI: login, registration, password reset, order loading
 * and logout all run as coroutines in viewModelScope. Stored preference flows become StateFlows
 * that start eagerly, so their current values are readable without a subscriber. Whenever the
 * token flow holds a non-empty value, orders are fetched and split into all orders and active
 * ones. Failures are reported through a message and a visibility flag that the UI shows and later
 * clears with dismissAlert.
 */
package ru.zalderex.app.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.zalderex.app.WargaApplication
import ru.zalderex.app.models.OrderModel

/**
 * ViewModel для управления профилем пользователя
 */
class ProfileViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The cast throws if the application object is not a WargaApplication.
     */
    private val app = application as WargaApplication
    private val apiService = app.apiService
    private val userPreferences = app.userPreferences
    
    // Состояние авторизации
    val isLoggedIn = userPreferences.isLoggedIn
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    
    /**
     * Eager sharing keeps the value current, which matters because getUserOrders reads it
     * directly; the empty default stands for "no token" until the preferences emit.
     */
    val jwtToken = userPreferences.jwtToken
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    
    val userFullName = userPreferences.userFullName
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    
    val userEmail = userPreferences.userEmail
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    
    val userPhone = userPreferences.userPhone
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    
    // Заказы пользователя
    private val _userOrders = MutableStateFlow<List<OrderModel>>(emptyList())
    /**
     * The public view is the mutable flow typed as read-only, so only this class can assign it.
     */
    val userOrders: StateFlow<List<OrderModel>> = _userOrders
    
    private val _activeOrders = MutableStateFlow<List<OrderModel>>(emptyList())
    /**
     * A subset of userOrders with finished orders removed, recomputed on every successful fetch.
     */
    val activeOrders: StateFlow<List<OrderModel>> = _activeOrders
    
    // Состояния для алертов
    private val _isShowingAlert = MutableStateFlow(false)
    /**
     * Exposed read-only, like the order flows.
     */
    val isShowingAlert: StateFlow<Boolean> = _isShowingAlert
    /**
     * Paired with the flag: each failing path sets the message first and the flag second, so an
     * observer of the flag sees the new text.
     */
    private val _alertMessage = MutableStateFlow("")
    val alertMessage: StateFlow<String> = _alertMessage
    
    init {
        // Загружаем заказы каждый раз, когда появляется непустой токен
        viewModelScope.launch {
            // A StateFlow skips equal consecutive values, so the same token does not refetch; the
            // initial empty default is skipped by the check.
            jwtToken.collect { token ->
                if (token.isNotEmpty()) {
                    getUserOrders()
                }
            }
        }
    }
    
    /**
     * Вход в систему
     */
    fun userLogin(userEmail: String, userPassword: String) =
        viewModelScope.launch {
            try {
                // Unlike the other actions, this function returns the launched Job.
                val response = apiService.login(
                    mapOf(
                        "email" to userEmail,
                        "password" to userPassword
                    )
                )
                
                if (response.isSuccessful) {
                    val loginData = response.body()
                    if (loginData != null) {
                        // Saving the login data is what updates the token flow, and through the
                        // collector in init this triggers an order fetch.
                        userPreferences.saveLoginData(loginData)
                    }
                } else {
                    // Every non-success status gets this same message.
                    _alertMessage.value = "Проверьте правильность введенных данных и повторите попытку"
                    _isShowingAlert.value = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _alertMessage.value = "Произошла ошибка, попробуйте позже"
                _isShowingAlert.value = true
            }
        }
    
    /**
     * Регистрация
     */
    fun userRegister(userName: String, userPhone: String, userEmail: String, userPassword: String) {
        viewModelScope.launch {
            try {
                val response = apiService.register(
                    mapOf(
                        "user_name" to userName,
                        "user_phone" to userPhone,
                        "email" to userEmail,
                        "password" to userPassword
                    )
                )
                
                if (response.isSuccessful) {
                    val loginData = response.body()
                    if (loginData != null) {
                        userPreferences.saveLoginData(loginData)
                    }
                } else {
                    _alertMessage.value = "Пользователь с таким Email уже зарегистрирован"
                    _isShowingAlert.value = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _alertMessage.value = "Произошла ошибка, попробуйте позже"
                _isShowingAlert.value = true
            }
        }
    }
    
    /**
     * Напоминание пароля
     */
    fun forgotPassword(userEmail: String) {
        viewModelScope.launch {
            try {
                val response = apiService.forgotPassword(
                    mapOf("email" to userEmail)
                )
                
                if (response.isSuccessful) {
                    _alertMessage.value = "Ссылка на восстановление пароля отправлена на вашу электронную почту"
                } else {
                    _alertMessage.value = "Произошла ошибка, попробуйте позже"
                }
                // Shown on both branches, so the user always gets feedback.
                _isShowingAlert.value = true
            } catch (e: Exception) {
                e.printStackTrace()
                _alertMessage.value = "Произошла ошибка, попробуйте позже"
                _isShowingAlert.value = true
            }
        }
    }
    
    /**
     * Получить заказы пользователя
     */
    fun getUserOrders() {
        viewModelScope.launch {
            // The token is read when the coroutine runs, not when the call is made.
            val token = jwtToken.value
            if (token.isEmpty()) {
                _userOrders.value = emptyList()
                _activeOrders.value = emptyList()
                return@launch
            }
            
            try {
                val response = apiService.getUserOrders(mapOf("jwt_token" to token))
                if (response.isSuccessful) {
                    // A null body keeps the previously loaded lists.
                    val orders = response.body() ?: return@launch
                    _userOrders.value = orders
                    // Exact string match on the status: for statuses "Новый" and "Доставлен", only
                    // the first order stays active.
                    _activeOrders.value = orders.filter { order ->
                        !listOf("Доставлен", "Отменен").contains(order.order_status)
                    }
                } else if (response.code() == 401) {
                    // Other error codes are ignored and leave the lists as they were.
                    userLogout()
                }
            } catch (e: Exception) {
                // Network errors are logged only; no alert is shown and the lists are unchanged.
                e.printStackTrace()
            }
        }
    }
    
    /**
     * Выход из системы
     */
    fun userLogout() {
        viewModelScope.launch {
            // The stored session is cleared before the in-memory lists are emptied.
            userPreferences.logout()
            _userOrders.value = emptyList()
            _activeOrders.value = emptyList()
        }
    }
    
    /**
     * Скрыть алерт
     */
    fun dismissAlert() {
        // The message stays set; the next alert overwrites it.
        _isShowingAlert.value = false
    }
}
