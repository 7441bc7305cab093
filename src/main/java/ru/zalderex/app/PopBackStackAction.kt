package ru.zalderex.app

import androidx.navigation.NavHostController

/**
 * A function object, so it can be passed as a () -> Unit callback.
 */
internal class PopBackStackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
