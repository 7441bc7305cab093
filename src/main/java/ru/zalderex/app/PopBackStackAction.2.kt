package ru.zalderex.app

import androidx.navigation.NavHostController

private class PopBackStackAction(
    private val navController: NavHostController
) : () -> Unit {
    /**
     * The Boolean from popBackStack, false when nothing was popped, is ignored.
     */
    override fun invoke() {
        navController.popBackStack()
    }
}
