package ru.zalderex.app

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ProductDetailIdArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // A Long, as ProductRouteContent reads it with getLong.
        builder.type = NavType.LongType
    }
}
