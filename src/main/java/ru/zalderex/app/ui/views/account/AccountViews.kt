/*
 * Builds the three logged-out account screens (login, registration and password reset) from a
 * shared frame, text field and alert. Each screen keeps its inputs in remembered MutableState
 * objects and hands those objects to small callback classes, which read and write them through the
 * getter and setter pairs here. Submitting goes to ProfileViewModel through a per-screen submit
 * class, and any alert the view model raises is drawn over the form by AccountAlert until that
 * screen's dismiss class runs.
 */
package ru.zalderex.app.ui.views.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import ru.zalderex.app.viewmodels.ProfileViewModel

// Field states of the account views; the views remember them and the callback classes go through these.
internal fun getLoginEmail(state: MutableState<String>): String = state.value
/**
 * Each pair only reads or writes value. A write recomposes every composable that read the same
 * state, which is how typed text reaches its field.
 */
internal fun setLoginEmail(state: MutableState<String>, value: String) { state.value = value }
internal fun getLoginPassword(state: MutableState<String>): String = state.value
internal fun setLoginPassword(state: MutableState<String>, value: String) { state.value = value }
/**
 * While this returns true, the login button is disabled.
 */
internal fun getLoginButtonDisabled(state: MutableState<Boolean>): Boolean = state.value
internal fun setLoginButtonDisabled(state: MutableState<Boolean>, value: Boolean) { state.value = value }
/**
 * Registration keeps one state per input: name, phone, email and password.
 */
internal fun getRegistrationName(state: MutableState<String>): String = state.value
internal fun setRegistrationName(state: MutableState<String>, value: String) { state.value = value }
internal fun getRegistrationPhone(state: MutableState<String>): String = state.value
internal fun setRegistrationPhone(state: MutableState<String>, value: String) { state.value = value }
internal fun getRegistrationEmail(state: MutableState<String>): String = state.value
internal fun setRegistrationEmail(state: MutableState<String>, value: String) { state.value = value }
internal fun getRegistrationPassword(state: MutableState<String>): String = state.value
internal fun setRegistrationPassword(state: MutableState<String>, value: String) { state.value = value }
/**
 * The reset screen has only this field.
 */
internal fun getResetEmail(state: MutableState<String>): String = state.value
internal fun setResetEmail(state: MutableState<String>, value: String) { state.value = value }

/**
 * Profile tab while logged out: email and password, with links to registration and password reset.
 */
@Composable
fun LoginView(
    viewModel: ProfileViewModel,
    onRegistrationClick: () -> Unit,
    onResetPasswordClick: () -> Unit
) {
    // Plain remember: the values are dropped when the screen leaves composition or the activity is
    // recreated, so returning to login starts with empty fields.
    val userEmail = remember { mutableStateOf("") }
    val userPassword = remember { mutableStateOf("") }
    // Starts false, so the button is enabled when the screen first appears. LoginSubmit and
    // LoginButtonLabel receive this same state object.
    val loginButtonDisabled = remember { mutableStateOf(false) }
    // A null back handler means the login screen has no back arrow.
    AccountScreen("Вход", null) {
        AccountField(getLoginEmail(userEmail), LoginEmailChanged(userEmail), "Email", KeyboardType.Email)
        // KeyboardType.Password also makes AccountField mask the input.
        AccountField(getLoginPassword(userPassword), LoginPasswordChanged(userPassword), "Пароль", KeyboardType.Password)
        // The handler object is rebuilt on recomposition but holds the state objects themselves,
        // not their values, so a click always sees the current email and password.
        Button(
            onClick = LoginSubmit(viewModel, loginButtonDisabled, userEmail, userPassword),
            enabled = !getLoginButtonDisabled(loginButtonDisabled),
            modifier = Modifier.fillMaxWidth()
        ) { LoginButtonLabel(loginButtonDisabled)(this) }
        // Links read "Registration" and "Forgot password?"; each calls its own callback.
        TextButton(onClick = onRegistrationClick) { Text("Регистрация") }
        TextButton(onClick = onResetPasswordClick) { Text("Забыли пароль?") }
    }
    // Placed after the scaffold, so the dialog draws over the form; dismissal goes through
    // LoginViewDismissAlert.
    AccountAlert(viewModel, LoginViewDismissAlert(viewModel))
}

/**
 * Registration form: name, phone, email and password are sent together by RegistrationSubmit, and
 * the back arrow calls onBackClick.
 */
@Composable
fun RegistrationView(viewModel: ProfileViewModel, onBackClick: () -> Unit) {
    // Four independent states, all starting empty and kept only while this view is composed.
    val userName = remember { mutableStateOf("") }
    val userPhone = remember { mutableStateOf("") }
    val userEmail = remember { mutableStateOf("") }
    val userPassword = remember { mutableStateOf("") }
    AccountScreen("Регистрация", onBackClick) {
        // No keyboard type is given, so the name uses the default text keyboard.
        AccountField(getRegistrationName(userName), RegistrationNameChanged(userName), "Имя")
        AccountField(getRegistrationPhone(userPhone), RegistrationPhoneChanged(userPhone), "Телефон", KeyboardType.Phone)
        AccountField(getRegistrationEmail(userEmail), RegistrationEmailChanged(userEmail), "Email", KeyboardType.Email)
        AccountField(getRegistrationPassword(userPassword), RegistrationPasswordChanged(userPassword), "Пароль", KeyboardType.Password)
        // Unlike the login button, this one has no enabled flag, so each tap calls
        // RegistrationSubmit.
        Button(
            onClick = RegistrationSubmit(viewModel, userName, userPhone, userEmail, userPassword),
            modifier = Modifier.fillMaxWidth()
        ) { Text("Зарегистрироваться") }
    }
    // Same alert frame as login, closed through RegistrationViewDismissAlert.
    AccountAlert(viewModel, RegistrationViewDismissAlert(viewModel))
}

/**
 * Password reset asks only for an email and passes its state to ResetPasswordSubmit.
 */
@Composable
fun ResetPasswordView(viewModel: ProfileViewModel, onBackClick: () -> Unit) {
    val userEmail = remember { mutableStateOf("") }
    AccountScreen("Восстановление пароля", onBackClick) {
        AccountField(getResetEmail(userEmail), ResetEmailChanged(userEmail), "Email", KeyboardType.Email)
        // Always enabled, including while the email is still empty.
        Button(
            onClick = ResetPasswordSubmit(viewModel, userEmail),
            modifier = Modifier.fillMaxWidth()
        ) { Text("Восстановить пароль") }
    }
    // The view model's answer to the reset shows here and is closed through
    // ResetPasswordDismissAlert.
    AccountAlert(viewModel, ResetPasswordDismissAlert(viewModel))
}

// Top bar (with a back button when onBackClick is given) over a padded, scrolling column of the screen's content.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AccountScreen(title: String, onBackClick: (() -> Unit)?, content: @Composable ColumnScope.() -> Unit) {
    // The scaffold padding comes first, so content clears the top bar. The 16dp padding comes
    // after verticalScroll, so it sits inside the scrolled area and moves with the fields.
    Scaffold(
        topBar = {
            TopAppBar(title = { Text(title) }, navigationIcon = {
                if (onBackClick != null) {
                    // Drawn only when a back handler exists; "Назад" ("Back") is its accessibility
                    // label.
                    IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад") }
                }
            })
        }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content
        )
    }
}

/**
 * A single-line, full-width outlined field. The keyboard type also decides masking: only Password
 * hides the text.
 */
@Composable
private fun AccountField(value: String, onValueChange: (String) -> Unit, label: String, keyboardType: KeyboardType = KeyboardType.Text) {
    // A controlled field: it shows value and reports each edit to onValueChange, so the text
    // changes only when the callback writes the state back.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        singleLine = true,
        visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = Modifier.fillMaxWidth()
    )
}

// The view model's alert (login error, taken email, reset answer); onDismiss closes it.
@Composable
private fun AccountAlert(viewModel: ProfileViewModel, onDismiss: () -> Unit) {
    // collectAsState needs StateFlow-backed values here, and each emission recomposes this alert.
    val isShowingAlert by viewModel.isShowingAlert.collectAsState()
    val alertMessage by viewModel.alertMessage.collectAsState()
    // Visibility follows the flag alone, so the dialog stays until onDismiss leads the view model
    // to lower it. Both tapping outside and pressing OK go through onDismiss.
    if (isShowingAlert) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
            text = { Text(alertMessage) }
        )
    }
}
