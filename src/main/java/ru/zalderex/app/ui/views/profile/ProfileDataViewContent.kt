package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.MutableState

/**
 * Content of the profile data list: the full name, e-mail and phone rows, a divider and the alert row.
 *
 * @param fullName The user's full name.
 * @param email The user's email address.
 * @param phone The user's phone number.
 * @param showAlert A [MutableState] flag controlling the visibility of the alert.
 */
internal class ProfileDataViewContent(
    private val fullName: String,
    private val email: String,
    private val phone: String,
    private val showAlert: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    /**
     * Emits one lazy item per row, so the list shows them in call order: name, e-mail, phone,
     * divider, alert. Reordering these calls reorders the screen.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { FullNameItem(fullName)(this) }
        scope.item { EmailItem(email)(this) }
        scope.item { PhoneItem(phone)(this) }
        scope.item { Divider() }
        scope.item { ShowAlertItem(showAlert)(this) }
    }
}
