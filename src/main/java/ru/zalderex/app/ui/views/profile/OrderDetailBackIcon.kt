/*
 * Draws a back-arrow icon button whose clicks go straight to onBack; the icon gets a null content
 * description.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun OrderDetailBackIcon(onBack: () -> Unit){
    IconButton(onClick=onBack) { Icon(Icons.Default.ArrowBack, null) } //кнопка назад, по клику вызывает onBack
}
