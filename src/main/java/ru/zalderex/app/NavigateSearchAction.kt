/*
 * Click handler that navigates to the search route, using NavigateSearchOptions to trim the back
 * stack to Home.
 */
package ru.zalderex.app

import androidx.navigation.NavHostController
import ru.zalderex.app.ui.Screen

class NavigateSearchAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Search.route, NavigateSearchOptions)
    }
}
