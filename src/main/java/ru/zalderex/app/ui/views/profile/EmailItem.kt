/*
 * Draws the email as one lazy-list row. The overline label and the leading icon are shared content
 * from ProfileViewsLambdas, and the headline shows the string given to the constructor.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class EmailItem(
    private val email: String
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The headline colour is read from the theme on each composition. An empty email still
        // gives a row, with an empty headline.
        ListItem(
            overlineContent = ProfileViewsLambdas.emailOverline,
            headlineContent = {
                Text(
                    text = email,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            },
            leadingContent = ProfileViewsLambdas.emailIcon,
        )
    }
}
