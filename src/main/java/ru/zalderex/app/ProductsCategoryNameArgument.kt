package ru.zalderex.app

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ProductsCategoryNameArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // The category whose products are listed, decoded from the route by navigation.
        builder.type = NavType.StringType
    }
}
