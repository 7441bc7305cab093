/*
 * Click action for one sort option. It stores the label as the sort method and then closes the
 * menu, as the inline handler in ProductsSortMenuContent does.
 */
package ru.zalderex.app.ui.views.catalog

import androidx.compose.runtime.MutableState

class SortableSortOptionClick(
    private val text: String,
    private val sortMethod: MutableState<String>,
    private val menuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        sortMethod.value = text
        menuExpanded.value = false
    }
}
