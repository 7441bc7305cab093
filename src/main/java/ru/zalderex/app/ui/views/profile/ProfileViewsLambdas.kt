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
    val lambda_52: @Composable () -> Unit = { Icon(Icons.Default.ArrowBack, "Назад") }

    // Overline and icon of the profile data rows: name, e-mail, phone
    val lambda_53: @Composable () -> Unit = { Text("ФИО") }
    val lambda_54: @Composable () -> Unit = { Icon(Icons.Default.Person, null) }
    val lambda_55: @Composable () -> Unit = { Text("Email") }
    val lambda_56: @Composable () -> Unit = { Icon(Icons.Default.Email, null) }
    val lambda_57: @Composable () -> Unit = { Text("Телефон") }
    val lambda_58: @Composable () -> Unit = { Icon(Icons.Default.Phone, null) }

    // The delete-profile row
    val lambda_60: @Composable () -> Unit = { Text("Удалить профиль") }
    val lambda_61: @Composable () -> Unit = { Icon(Icons.Default.Delete, null) }

    // Back arrow of the settings top bar
    val lambda_63: @Composable () -> Unit = { Icon(Icons.Default.ArrowBack, "Назад") }

    // Headline and icon of the settings switches: push, e-mail, SMS
    val lambda_65: @Composable () -> Unit = { Text("Push-уведомления") }
    val lambda_66: @Composable () -> Unit = { Icon(Icons.Default.Notifications, null) }
    val lambda_67: @Composable () -> Unit = { Text("Email-рассылка") }
    val lambda_68: @Composable () -> Unit = { Icon(Icons.Default.Email, null) }
    val lambda_69: @Composable () -> Unit = { Text("SMS-уведомления") }
    val lambda_70: @Composable () -> Unit = { Icon(Icons.Default.Sms, null) }
}

// The second name the profile pieces use for the same holder
internal typealias `ComposableSingletons$ProfileViewsKt` = ProfileViewsLambdas
