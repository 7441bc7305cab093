/*
 * Draws the full name as one lazy-list row. It uses the same layout as EmailItem and PhoneItem: a
 * shared overline label and icon from ProfileViewsLambdas, with the stored name as the headline.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class FullNameItem(
    private val fullName: String,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The name is shown as given, with no trimming or formatting. The text uses the theme's
        // onSurfaceVariant colour, read on each composition.
        ListItem(
            overlineContent = ProfileViewsLambdas.fullNameOverline,
            headlineContent = {
                Text(
                    text = fullName,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            },
            leadingContent = ProfileViewsLambdas.fullNameIcon,
        )
    } }
