/*
 * Makes a popUpTo call inclusive, so the target destination itself is popped too.
 */
package ru.zalderex.app

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
