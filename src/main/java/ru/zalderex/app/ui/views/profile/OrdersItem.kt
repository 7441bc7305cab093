/*
 * Draws a clickable profile-list row with a list icon, the Strings.Orders title and a trailing
 * badge that holds the order count; a tap calls onNavigateToOrders.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.OrdersItem(
    ordersCount: Int,
    onNavigateToOrders: () -> Unit
) {
    ListItem(
        headlineContent = { Text(text = Strings.Orders.title) },
        modifier = Modifier
            .clickable(
                onClick = onNavigateToOrders
            ),
        leadingContent = {
            val icon = Icons.Default.List
            AnimatedContent(icon, label = "Animation") {
                // The icon is decorative, with no content description; AnimatedContent gets a
                // fixed target, so no transition plays.
                Icon(
                    imageVector = it,
                    contentDescription = null
                )
            }
        },
        trailingContent = {
            Badge {
                // The count is shown as it is: 0 gives a badge reading 0, and 12 gives one reading
                // 12.
                Text(text = ordersCount.toString())
            }
        }
    )
}
