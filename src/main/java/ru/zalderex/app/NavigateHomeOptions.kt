/*
 * Pops back through Home inclusively, so the old Home entry is removed before the new one is
 * pushed.
 */
package ru.zalderex.app

import androidx.navigation.NavOptionsBuilder
import ru.zalderex.app.ui.Screen

object NavigateHomeOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(Screen.Home.route, PopUpToInclusive)
    }
}
