/*
 * A function object that pops the given navigation back stack once per call.
 */
package ru.zalderex.app

import androidx.navigation.NavHostController

internal class PopBackStackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
