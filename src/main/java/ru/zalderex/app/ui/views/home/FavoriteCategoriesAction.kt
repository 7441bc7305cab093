package ru.zalderex.app.ui.views.home

/**
 * Wraps the navigation callback as a Function0 so it can be used directly as an onClick handler.
 */
internal class FavoriteCategoriesAction : Function0<Unit> {
    private final val onNavigateToFavoriteCategories: Function0<Unit>

    constructor(onNavigateToFavoriteCategories: Function0<Unit>) : super() {
        this.onNavigateToFavoriteCategories = onNavigateToFavoriteCategories
    }

    override operator fun invoke() {
        this.onNavigateToFavoriteCategories.invoke()
    }
}
