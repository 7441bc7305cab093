/*
 * Draws a clickable profile-list row with a warning icon and the Strings.Logout title; a tap does
 * not log out but sets a caller-owned flag that the caller reads.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.LogoutItem(logoutConfirmation: MutableState<Boolean>) {
    ListItem(
        headlineContent = { Text(text = Strings.Logout.title) },
        modifier = Modifier
            .clickable(
                onClick = { logoutConfirmation.value = true }
            ),
        leadingContent = {
            val icon = Icons.Default.Warning
            AnimatedContent(icon, label = "Animation") {
                Icon(
                    imageVector = it,
                    contentDescription = null
                )
            }
        }
    )
}
