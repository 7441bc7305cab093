/*
 * Draws the phone number as one lazy-list row. The overline label and the leading icon come from
 * ProfileViewsLambdas, and the headline shows the phone string exactly as it was passed in.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class PhoneItem(
    private val phone: String
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Headline text takes the theme's onSurfaceVariant colour, so it is shown in the same
        // style as the email and full-name rows.
        ListItem(
            overlineContent = ProfileViewsLambdas.phoneOverline,
            headlineContent = {
                Text(
                    text = phone,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            },
            leadingContent = ProfileViewsLambdas.phoneIcon,
        )
    }
}
