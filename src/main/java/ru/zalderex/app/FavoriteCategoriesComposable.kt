/*
 * Shows the saved favorite categories and lets the user remove one or go back. A removal deletes
 * the entry by its name from the app database in a coroutine, and back pops the navigation stack.
 */
package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.zalderex.app.models.FavoriteCategoryEntity
import ru.zalderex.app.ui.views.profile.FavoriteCategoriesView

internal class FavoriteCategoriesComposable(
    private val favoriteCategories: State<List<FavoriteCategoryEntity>>,
    private val scope: CoroutineScope,
    private val app: WargaApplication,
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // Reading favoriteCategories.value during composition subscribes this screen to the State,
        // so it recomposes when that list changes.
        FavoriteCategoriesView(
            favoriteCategories = favoriteCategories.value,
            onCategoryRemove = { category ->
                scope.launch {
                    // Runs inside the injected scope, so the delete is not done in the click
                    // handler itself.
                    app.database.favoriteCategoryDao().deleteByName(category.category)
                }
            },
            onBack = { navController.popBackStack() }
        )
    }
}
