/*
 * Starts the app: the activity draws behind the system bars, then hands all of its content to the
 * WargaApp composable.
 */
package ru.zalderex.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            WargaApp()
        }
    }
}
