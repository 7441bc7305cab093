/*
 * Draws a single clickable profile-list row with an info icon and a title from Strings.AboutApp; a
 * tap calls the supplied callback, which leaves navigation to the caller.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.AboutAppItem(
    onNavigateToAboutApp: () -> Unit
) {
    ListItem(
        headlineContent = { Text(text = Strings.AboutApp.title) },
        modifier = Modifier
            .clickable(
                onClick = onNavigateToAboutApp
            ),
        leadingContent = {
            val icon = Icons.Default.Info
            AnimatedContent(icon, label = "Animation") {
                // AnimatedContent's target here is a constant, so no transition runs; the null
                // contentDescription marks the icon as decorative next to the headline text.
                Icon(
                    imageVector = it,
                    contentDescription = null
                )
            }
        }
    )
}
