/*
 * Click handler that navigates to the Home route, using NavigateHomeOptions for an inclusive
 * pop-up.
 */
package ru.zalderex.app

import androidx.navigation.NavHostController
import ru.zalderex.app.ui.Screen

class NavigateHomeAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Home.route, NavigateHomeOptions)
    }
}
