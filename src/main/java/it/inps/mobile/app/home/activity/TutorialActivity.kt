/*
 * Shows InpsTutorialScreen full screen over a fixed list of tutorial images. It hides the system
 * bars and installs a custom back handler before setting the content.
 */
package it.inps.mobile.app.home.activity

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.core.BackPressedCallback
import it.inps.mobile.app.servizi.activity.R

@Suppress("DEPRECATION")
class TutorialActivity : ComponentActivity() {

    companion object {
        /** Read (and cleared) by the old home's bottom bar before it opens the tutorial again. */
        var isOpen = false
    }

    /**
     * The seven drawables are passed to InpsTutorialScreen in this order.
     */
    val tutorialImages = listOf(
        R.drawable.tutorial_1,
        R.drawable.tutorial_2,
        R.drawable.tutorial_3,
        R.drawable.tutorial_4,
        R.drawable.tutorial_5,
        R.drawable.tutorial_6,
        R.drawable.tutorial_7,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // The insets controller picks the implementation matching the running API level
        val window = window
        val decorView = window.decorView
        val controller = WindowInsetsControllerCompat(window, decorView)
        // Hides both the status bar and the navigation bar so the tutorial fills the screen.
        controller.hide(WindowInsetsCompat.Type.systemBars())
        // A swipe from the edge shows the bars only briefly, after which they hide again.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // Bound to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(
                this,
                BackPressedCallback(4, this, false)
            )

        setContent {



            InpsTutorialScreen(tutorialImages)
        }
    }
}
