/*
 * Builds the clickable profile row of a lazy list, whose headline is a ProfileCard with the name,
 * e-mail and phone, followed by a divider.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ProfileViewProfileItem(
    private val onNavigateToProfileData: () -> Unit,
    private val fullName: String,
    private val email: String,
    private val phone: String
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        ListItem(
            modifier = Modifier.clickable(onClick = onNavigateToProfileData),
            headlineContent = { ProfileViewProfileCardContent(fullName, email, phone)() }
        )
        // Placed outside the ListItem, so the divider is not part of the area that calls
        // onNavigateToProfileData.
        Divider()
    }
}
