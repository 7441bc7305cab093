/*
 * Navigates to the products screen for one category. Screen.Products.createRoute builds the route
 * from the category name, and no entries are popped.
 */
package ru.zalderex.app

import androidx.navigation.NavHostController
import ru.zalderex.app.ui.Screen

class NavigateToProducts(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(categoryName: String) {
        navController.navigate(Screen.Products.createRoute(categoryName))
    }
}
