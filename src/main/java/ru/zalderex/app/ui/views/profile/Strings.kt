package ru.zalderex.app.ui.views.profile

// Titles of the profile rows, also used by the screens they open
internal object Strings {
    object ProfileData { const val title = "Мои данные" }
    object Orders { const val title = "Мои заказы" }
    object Addresses { const val title = "Мои адреса" }
    object AboutApp { const val title = "О приложении" }
    object Settings { const val title = "Настройки" }
    object Logout { const val title = "Выйти из аккаунта" }
}
