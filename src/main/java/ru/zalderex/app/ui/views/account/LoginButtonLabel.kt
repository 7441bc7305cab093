/*
 * Renders the inside of the login button as either a small white progress indicator or a bold text
 * label. The choice comes from loginButtonDisabled, read through getLoginButtonDisabled;
 * LoginSubmit holds the same state, sets it true before a login and false when that login
 * completes.
 */
package ru.zalderex.app.ui.views.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class LoginButtonLabel(
    private val loginButtonDisabled: MutableState<Boolean>,
) {
    // Content of the login button: a progress spinner while the login is running, otherwise the label.
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        // Reading the shared flag here ties this content to whatever LoginSubmit last wrote, so
        // the content follows a login from start to completion.
        if (getLoginButtonDisabled(loginButtonDisabled)) {
            // The indicator is fixed at 20 dp and drawn white.
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = Color.White,
            )
        } else {
            Text(
                text = "\u0412\u043e\u0439\u0442\u0438",
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
