/*
 * Draws a single welcome screen: a centered column holding a cart icon, a bold greeting and a
 * full-width start button, separated by fixed spacers. The view keeps no state of its own and
 * reads only theme colors and typography.
 */
package ru.zalderex.app.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * First-start screen. The button calls onFinished; storing the flag is the caller's job.
 */
@Composable
fun WelcomeView(onFinished: () -> Unit) {
    // Surface fills the screen and supplies the theme's surface color and matching content color
    // to everything inside.
    Surface(modifier = Modifier.fillMaxSize()) {
        // Centered on both axes, with 32dp kept clear at every edge.
        Column(
            modifier = Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Decorative: a null contentDescription keeps screen readers from announcing it. It is
            // 96dp and tinted with the primary color.
            Icon(
                Icons.Default.ShoppingCart,
                contentDescription = null,
                modifier = Modifier.size(96.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The greeting ("Welcome!") in the theme's headline style, made bold.
            Text(
                "Добро пожаловать!",
                style = MaterialTheme.typography.headlineMedium,
                fontWeight = FontWeight.Bold
            )
            // The gap here (32dp, against 24dp above the greeting) sets the button apart from the
            // heading.
            Spacer(modifier = Modifier.height(32.dp))
            // Passes onFinished itself, and the button never disables itself, so every tap,
            // including a repeated one, calls it again.
            Button(
                onClick = onFinished,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
            ) {
                // The label reads "Start".
                Text("Начать", fontWeight = FontWeight.Bold)
            }
        }
    }
}
