/*
 * Draws a clickable profile-list row with a home icon and the Strings.Addresses title, followed by
 * a Divider; taps go straight to the onNavigateToAddresses callback.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.AddressesItem(
    onNavigateToAddresses: () -> Unit
) {
    ListItem(
        headlineContent = { Text(text = Strings.Addresses.title) },
        modifier = Modifier
            .clickable(
                onClick = onNavigateToAddresses
            ),
        leadingContent = {
            val icon = Icons.Default.Home
            AnimatedContent(icon, label = "Animation") {
                // The icon is decorative, so it has no content description; the headline already
                // names the row.
                Icon(
                    imageVector = it,
                    contentDescription = null
                )
            }
        }
    )
    // Emitted after the ListItem in the same lazy item, so it sits between this row and the next.
    Divider()
}
