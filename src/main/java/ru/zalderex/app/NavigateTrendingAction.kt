/*
 * Click handler that navigates to the trending route, using NavigateTrendingOptions to trim the
 * back stack to Home.
 */
package ru.zalderex.app

import androidx.navigation.NavHostController
import ru.zalderex.app.ui.Screen

class NavigateTrendingAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Trending.route, NavigateTrendingOptions)
    }
}
