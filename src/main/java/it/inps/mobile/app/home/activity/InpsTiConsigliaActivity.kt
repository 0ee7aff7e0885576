/*
 * Hosts InpsTiConsigliaScreen through Compose, drawn edge to edge with white system bars, in an
 * activity Hilt can inject into.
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
class InpsTiConsigliaActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is set up before any content is attached.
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
        setContent { InpsTiConsigliaScreen() }
    }
}
