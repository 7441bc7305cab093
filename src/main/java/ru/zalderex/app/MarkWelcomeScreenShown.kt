/*
 * Suspending callback that ignores its scope and stores the welcome-screen-shown flag as true.
 */
package ru.zalderex.app

import kotlinx.coroutines.CoroutineScope

class MarkWelcomeScreenShown(private val app: WargaApplication) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.userPreferences.setWelcomeScreenShown(true)
    }
}
