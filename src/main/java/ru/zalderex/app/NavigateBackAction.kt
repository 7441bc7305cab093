/*
 * Wraps popping the navigation back stack as a no-argument function value.
 */
package ru.zalderex.app

import androidx.navigation.NavHostController

class NavigateBackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
            navController.popBackStack()
    }
}
