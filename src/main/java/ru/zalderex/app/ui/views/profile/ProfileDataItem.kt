/*
 * Draws a clickable profile-list row with an info icon and the Strings.ProfileData title, handing
 * taps to onNavigateToProfileData; it uses the same Info icon as the About App row.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.ProfileDataItem(
    onNavigateToProfileData: () -> Unit
) {
    ListItem(
        headlineContent = { Text(text = Strings.ProfileData.title) },
        modifier = Modifier
            .clickable(
                onClick = onNavigateToProfileData
            ),
        leadingContent = {
            val icon = Icons.Default.Info
            AnimatedContent(icon, label = "Animation") {
                // AnimatedContent gets the same constant icon on each recomposition, so it just
                // draws it; the null description keeps screen readers on the headline.
                Icon(
                    imageVector = it,
                    contentDescription = null
                )
            }
        }
    )
}
