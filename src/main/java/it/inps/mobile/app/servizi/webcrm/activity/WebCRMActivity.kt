/*
 * Hosts the web CRM Compose screen in an activity that Hilt can inject into, and draws it edge to
 * edge with white system bars.
 */
package it.inps.mobile.app.servizi.webcrm.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebCRMActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before setContent, so the window is already edge to edge when WebCRMScreen first
        // composes; the light styles give dark bar icons over the white scrims.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.WHITE, Color.WHITE),
            navigationBarStyle = SystemBarStyle.light(Color.WHITE, Color.WHITE)
        )
        super.onCreate(savedInstanceState)
        setContent {
            WebCRMScreen()
        }
    }

}
