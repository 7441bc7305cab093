package ru.zalderex.app

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object SearchTermArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // The search term, decoded from the route by navigation.
        builder.type = NavType.StringType
    }
}
