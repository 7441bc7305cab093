/*
 * Declares the orderId route argument as an Int, matching OrderDetailContent's getInt read.
 */
package ru.zalderex.app

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object OrderIdArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // The order's order_id, an Int.
        builder.type = NavType.IntType
    }
}
