/*
 * Opens one fixed URI through the Compose UriHandler whenever this click handler is invoked.
 */
package ru.zalderex.app.ui.views.home

import androidx.compose.ui.platform.UriHandler

internal class OpenTelegramAction(private val uriHandler: UriHandler) : () -> Unit {
    override fun invoke() {
        uriHandler.openUri("https://t.me/example_channel")
    }
}
