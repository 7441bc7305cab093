/*
 * Shows the email newsletter row with a switch tied both ways to a caller-owned MutableState.
 * Reading value during composition subscribes the row, so any change to the state redraws the
 * switch.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class SettingsViewEmailItem(private val emailNewsletter: MutableState<Boolean>):
    @Composable (LazyItemScope) -> Unit
{
    // The switch keeps no state of its own, so the new value goes straight back into the shared
    // state and its owner sees it.
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Email
        ListItem(
            headlineContent = { ProfileViewsLambdas.emailNewsletterHeadline() },
            leadingContent = { ProfileViewsLambdas.emailNewsletterIcon() },
            trailingContent = {
                Switch(
                    checked = emailNewsletter.value,
                    onCheckedChange = { emailNewsletter.value = it }
                )
            }
        )
    }
}
