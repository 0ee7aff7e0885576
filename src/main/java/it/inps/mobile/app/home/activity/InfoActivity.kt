/*
 * Shows InfoScreen through Compose in a window drawn edge to edge with white system bars. The
 * screen gets a callback that finishes this activity.
 */
package it.inps.mobile.app.home.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint

@Suppress("DEPRECATION")
@AndroidEntryPoint
class InfoActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each SystemBarStyle.light gives two scrim colours, the second one used where dark bar
        // icons aren't available; both are white here.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                Color.WHITE,
                Color.WHITE,
            ),
            navigationBarStyle = SystemBarStyle.light(
                Color.WHITE,
                Color.WHITE,
            ),
        )
        super.onCreate(savedInstanceState)
        setContent {

            // The lambda lets InfoScreen close the activity.
            InfoScreen(
                { finish() },
            )
        }
    }
}
