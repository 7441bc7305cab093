/*
 * Pushes the favorites screen onto the current back stack, with no navigation options and no
 * entries popped.
 */
package ru.zalderex.app

import androidx.navigation.NavHostController
import ru.zalderex.app.ui.Screen

class NavigateToFavorites(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Favorites.route)
    }
}
