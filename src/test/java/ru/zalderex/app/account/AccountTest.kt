/*
 * UI tests of login, registration and password reset against the shop server, where every failure
 * is shown as an alert closed with OK. Accounts are created beforehand through registerUser. Form
 * fields are found by their label and filled by replacing their text. Success is judged by the
 * profile name appearing or by the form closing.
 */
package ru.zalderex.app.account

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import kotlin.concurrent.thread
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import ru.zalderex.app.AppTest
import ru.zalderex.app.ui.views.account.LoginSubmit
import ru.zalderex.app.viewmodels.ProfileViewModel

/** Jobs 14-16: login, registration, password reset, each with its alert. */
// A tall screen, so every form row shows.
@Config(qualifiers = "h2000dp")
class AccountTest : AppTest() {
    /** Opens the Profile tab (the login view while logged out), then [link] from it if given. */
    private fun openLogin(link: String? = null) {
        launch()
        waitText("Профиль").performClick()
        // Забыли пароль? belongs to the login form, so its appearance means the Profile tab has
        // opened the login view.
        waitText("Забыли пароль?")
        if (link != null) {
            waitText(link).performClick()
            // The link's disappearance confirms that the login view has been left for the chosen
            // form.
            waitGone("Забыли пароль?")
        }
    }

    /**
     * Replaces rather than appends, so a field can be retyped, as the second password attempt
     * needs.
     */
    private fun type(label: String, text: String) = compose.onNodeWithText(label).performTextReplacement(text)

    /**
     * Waits for an alert containing text, closes it with OK and waits until it has gone, so the
     * next step acts on the form again.
     */
    private fun alert(text: String) {
        waitText(text)
        compose.onNodeWithText("OK").performClick()
        waitGone(text)
    }

    @Test
    fun loginWithWrongPasswordAlertsAndWithRightOneShowsProfile() {
        registerUser("login@t.ru")
        openLogin()
        type("Email", "login@t.ru")
        type("Пароль", "wrong")
        compose.onNodeWithText("\u0412\u043e\u0439\u0442\u0438").performClick()
        alert("Проверьте правильность")
        // With the alert gone, the registered password logs in, and the profile shows the name
        // registerUser sent.
        type("Пароль", "secret1")
        compose.onNodeWithText("\u0412\u043e\u0439\u0442\u0438").performClick()
        waitText("Тест Тестов")
    }

    @Test
    fun loginButtonStaysDisabledUntilTheAnswerComes() {
        openLogin()
        lateinit var viewModel: ProfileViewModel
        // ViewModelProvider on the activity returns its activity-scoped ProfileViewModel.
        scenario.onActivity { viewModel = ViewModelProvider(it)[ProfileViewModel::class.java] }
        val disabled = mutableStateOf(false)
        // Tapped off the main thread, the login waits for the main looper, so it can't end before the check.
        thread { LoginSubmit(viewModel, disabled, mutableStateOf("nobody@t.ru"), mutableStateOf("pw"))() }.join()
        // The flag was set when the request was submitted and must still be set, because the
        // answer cannot have been handled yet.
        assertTrue(disabled.value)
        alert("Проверьте правильность")
        // Once the failure has been handled and its alert closed, the flag is cleared again.
        assertFalse(disabled.value)
    }

    @Test
    fun registrationLogsInAndReturnsToProfile() {
        openLogin("Регистрация")
        type("Имя", "Анна Новая")
        type("Телефон", "+79995554433")
        type("Email", "new@t.ru")
        type("Пароль", "pw1")
        compose.onNodeWithText("Зарегистрироваться").performClick()
        // The form closing shows that registration succeeded and navigation went back.
        waitGone("Зарегистрироваться")
        waitText("Анна Новая")
    }

    @Test
    fun registrationWithTakenEmailAlerts() {
        registerUser("taken@t.ru")
        openLogin("Регистрация")
        type("Email", "taken@t.ru")
        type("Пароль", "pw1")
        compose.onNodeWithText("Зарегистрироваться").performClick()
        // The e-mail is already registered, so the server refuses and the alert shows.
        alert("Пользователь с таким Email")
    }

    @Test
    fun resetShowsSentMessageForKnownEmailAndErrorOtherwise() {
        registerUser("reset@t.ru")
        openLogin("Забыли пароль?")
        type("Email", "reset@t.ru")
        compose.onNodeWithText("Восстановить пароль").performClick()
        alert("Ссылка на восстановление пароля отправлена")
        type("Email", "nobody@t.ru")
        compose.onNodeWithText("Восстановить пароль").performClick()
        // An unknown e-mail gets the generic error instead of the sent message.
        alert("Произошла ошибка")
    }
}
