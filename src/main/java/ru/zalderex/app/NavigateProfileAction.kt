/*
 * Click handler that navigates to the profile route, using NavigateProfileOptions to trim the back
 * stack to Home.
 */
package ru.zalderex.app

import androidx.navigation.NavHostController
import ru.zalderex.app.ui.Screen

class NavigateProfileAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Profile.route, NavigateProfileOptions)
    }
}
