/*
 * Click handler that runs onDeleteProfile and then sets the shared showAlert flag back to false;
 * ShowAlertItem is what sets that flag to true.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.runtime.MutableState

internal class DeleteProfileAction(
    private val onDeleteProfile: () -> Unit,
    private val showAlert: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onDeleteProfile()
        // This line runs only after onDeleteProfile returns normally.
        showAlert.value = false
    }
}
