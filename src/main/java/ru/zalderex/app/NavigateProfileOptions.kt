/*
 * Pops the back stack down to the Home route and leaves Home itself in place.
 */
package ru.zalderex.app

import androidx.navigation.NavOptionsBuilder
import ru.zalderex.app.ui.Screen

object NavigateProfileOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(Screen.Home.route)
    }
}
