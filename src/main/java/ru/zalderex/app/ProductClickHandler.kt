/*
 * Adapts navigateToProduct into a function taking a Product, bound to the product map and
 * navigation controller given at construction.
 */
package ru.zalderex.app

import androidx.navigation.NavHostController
import ru.zalderex.app.models.Product

class ProductClickHandler(
    private val productStore: MutableMap<Long, Product>,
    private val navController: NavHostController
) : (Product) -> Unit {
    override fun invoke(it: Product) {
        navigateToProduct(productStore, navController, it)
    }
}
