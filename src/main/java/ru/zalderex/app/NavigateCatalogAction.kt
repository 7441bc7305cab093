/*
 * Click handler that navigates to the catalog route, using NavigateCatalogOptions to trim the back
 * stack to Home.
 */
package ru.zalderex.app

import androidx.navigation.NavHostController
import ru.zalderex.app.ui.Screen

class NavigateCatalogAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Catalog.route, NavigateCatalogOptions)
    }
}
