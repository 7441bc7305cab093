/*
 * Shows the push notification row, whose switch reads and writes the given MutableState. Because
 * the state is read during composition, any change to it from outside redraws the switch too.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class SettingsViewPushItem(private val pushNotifications: MutableState<Boolean>):
    @Composable (LazyItemScope) -> Unit
{
    // onCheckedChange writes into the caller's state, so the switch stays on the old value until
    // that write happens.
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Пуши
        ListItem(
            headlineContent = { ProfileViewsLambdas.pushHeadline() },
            leadingContent = { ProfileViewsLambdas.pushIcon() },
            trailingContent = {
                Switch(
                    checked = pushNotifications.value,
                    onCheckedChange = { pushNotifications.value = it }
                )
            }
        )
    }
}
