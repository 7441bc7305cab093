/*
 * Adapts navigateToProduct to a one-argument product callback. It forwards the shared mutable
 * productStore map and the nav controller, together with each product it receives.
 */
package ru.zalderex.app

import androidx.navigation.NavHostController
import ru.zalderex.app.models.Product

class NavigateToProductAction(
    private val productStore: MutableMap<Long, Product>,
    private val navController: NavHostController,
) : (Product) -> Unit {
    override fun invoke(product: Product) {
        navigateToProduct(
            productStore = productStore,
            navController = navController,
            product = product,
        )
    }
}
