package ru.zalderex.app.ui.views.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Fixed slot contents of the profile screens, built once and shared between compositions
internal object ProfileViewsLambdas {
    // Back arrow of BackButtonContent
    val backIcon: @Composable () -> Unit = { Icon(Icons.Default.ArrowBack, "Назад") }

    // Overline and icon of the profile data rows: name, e-mail, phone
    val fullNameOverline: @Composable () -> Unit = { Text("ФИО") }
    val fullNameIcon: @Composable () -> Unit = { Icon(Icons.Default.Person, null) }
    val emailOverline: @Composable () -> Unit = { Text("Email") }
    val emailIcon: @Composable () -> Unit = { Icon(Icons.Default.Email, null) }
    val phoneOverline: @Composable () -> Unit = { Text("Телефон") }
    val phoneIcon: @Composable () -> Unit = { Icon(Icons.Default.Phone, null) }

    // The delete-profile row
    val deleteProfileHeadline: @Composable () -> Unit = { Text("Удалить профиль") }
    val deleteProfileIcon: @Composable () -> Unit = { Icon(Icons.Default.Delete, null) }

    // Back arrow of the settings top bar
    val settingsBackIcon: @Composable () -> Unit = { Icon(Icons.Default.ArrowBack, "Назад") }

    // Headline and icon of the settings switches: push, e-mail, SMS
    val pushHeadline: @Composable () -> Unit = { Text("Push-уведомления") }
    val pushIcon: @Composable () -> Unit = { Icon(Icons.Default.Notifications, null) }
    val emailNewsletterHeadline: @Composable () -> Unit = { Text("Email-рассылка") }
    val emailNewsletterIcon: @Composable () -> Unit = { Icon(Icons.Default.Email, null) }
    val smsHeadline: @Composable () -> Unit = { Text("SMS-уведомления") }
    val smsIcon: @Composable () -> Unit = { Icon(Icons.Default.Sms, null) }
}
