/*
 * Click handler that sets the shared showAlert flag back to false and does nothing else, so the
 * profile is left as it was.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.runtime.MutableState

internal class DismissAlertAction(
    private val showAlert: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showAlert.value = false
    }

}
