/*
 * Adapts a navigation callback into a () -> Unit object that forwards each invocation unchanged.
 */
package ru.zalderex.app.ui.views.home

internal class FavoriteCategoriesAction(
    private val onNavigateToFavoriteCategories: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigateToFavoriteCategories()
    }
}
