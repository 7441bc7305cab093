/*
 * Draws the delete-profile row, which uses a shared headline and icon. Tapping it sets the shared
 * showAlert flag to true, and DeleteProfileAction or DismissAlertAction later set it back to
 * false.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

internal class ShowAlertItem(
    private val showAlert: MutableState<Boolean>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        ListItem(
            headlineContent = ProfileViewsLambdas.deleteProfileHeadline,
            modifier = Modifier.clickable { showAlert.value = true },
            leadingContent = ProfileViewsLambdas.deleteProfileIcon,
        )
    }
}
