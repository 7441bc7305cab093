/*
 * Adapts the three profile strings into a no-argument composable that renders ProfileCard, so it
 * fits the ListItem headline slot.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.runtime.Composable
import ru.zalderex.app.ui.components.ProfileCard

internal class ProfileViewProfileCardContent(
    private val fullName: String,
    private val email: String,
    private val phone: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ProfileCard(fullName = fullName, email = email, phone = phone)
    }
}
