/*
 * Shows the SMS notification row, whose switch mirrors the given MutableState. The switch is
 * redrawn whenever that state changes, whether from a tap here or from elsewhere.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class SettingsViewSmsItem(private val smsNotifications: MutableState<Boolean>):
    @Composable (LazyItemScope) -> Unit
{
    // The toggle is stored only in the caller's state, so the owner of that state decides what
    // happens after a change.
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // SMS
        ListItem(
            headlineContent = { ProfileViewsLambdas.smsHeadline() },
            leadingContent = { ProfileViewsLambdas.smsIcon() },
            trailingContent = {
                Switch(
                    checked = smsNotifications.value,
                    onCheckedChange = { smsNotifications.value = it }
                )
            }
        )
    }
}
