/*
 * Wraps a back callback as composable content: an icon button that shows the shared back icon and
 * calls onBack when tapped.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class BackButtonContent(
    private val onBack: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = onBack,
            content = ProfileViewsLambdas.backIcon
        )
    }
}
