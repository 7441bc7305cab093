package ru.zalderex.app

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object CategoryViewNameArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // The category name, decoded from the route by navigation.
        builder.type = NavType.StringType
    }
}
