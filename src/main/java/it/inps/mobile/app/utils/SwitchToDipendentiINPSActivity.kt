/*
 * Launches a fixed external package's splash activity through an explicit intent that carries this
 * activity's data URI, then finishes; if that activity is missing, it stays open and shows
 * DipendentiContent instead.
 */
package it.inps.mobile.app.utils

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class SwitchToDipendentiINPSActivity: ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.WHITE, Color.WHITE),
            navigationBarStyle = SystemBarStyle.light(Color.WHITE, Color.WHITE),
        )
        super.onCreate(savedInstanceState)

        try {
            val intentHome = Intent()
            intentHome.component = ComponentName("it.inps.inpspersonal","it.inps.inpspersonal.activity.SplashScreenActivity")
            // Passes on the launch URI so the target receives the same data.
            intentHome.data = intent.data
            startActivity(intentHome)
            finish()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            setContent {
                DipendentiContent()
            }
        }
    }
}
