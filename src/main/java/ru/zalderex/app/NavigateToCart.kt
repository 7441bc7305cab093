/*
 * Pushes the cart screen onto the current back stack without popping any entries first.
 */
package ru.zalderex.app

import androidx.navigation.NavHostController
import ru.zalderex.app.ui.Screen

class NavigateToCart(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Cart.route)
    }
}
