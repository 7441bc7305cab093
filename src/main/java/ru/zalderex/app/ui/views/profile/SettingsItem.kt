/*
 * Draws a clickable profile-list row with a settings icon and the Strings.Settings title, followed
 * by a Divider; a tap calls onNavigateToSettings.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.SettingsItem(
    onNavigateToSettings: () -> Unit
) {
    ListItem(
        headlineContent = { Text(text = Strings.Settings.title) },
        modifier = Modifier
            .clickable(
                onClick = onNavigateToSettings
            ),
        leadingContent = {
            val icon = Icons.Default.Settings
            AnimatedContent(icon, label = "Animation") {
                // The icon is decorative (null description), and AnimatedContent's target is
                // fixed, so nothing animates.
                Icon(
                    imageVector = it,
                    contentDescription = null
                )
            }
        }
    )
    // Placed after the ListItem inside the same lazy item, this separates the row from whatever
    // the list shows next.
    Divider()
}
