package ru.zalderex.app.ui.views.home

import androidx.compose.ui.platform.UriHandler

internal class OpenTelegramAction : Function0<Unit> {
    private final val uriHandler: UriHandler

    constructor(uriHandler: UriHandler) : super() {
        this.uriHandler = uriHandler
    }

    /**
     * Opening goes through UriHandler, so the platform picks which app handles the fixed link.
     */
    override operator fun invoke() {
        this.uriHandler.openUri("https://t.me/example_channel")
    }
}
