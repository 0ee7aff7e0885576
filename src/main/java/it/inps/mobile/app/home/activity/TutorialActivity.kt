package it.inps.mobile.app.home.activity

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.core.BackPressedCallback
import app.core.SoftKeyboardController
import app.core.WindowInsetsControllerApi23
import app.core.WindowInsetsControllerApi26
import app.core.WindowInsetsControllerApi30
import app.core.WindowInsetsControllerApi35
import app.core.WindowInsetsControllerHelper
import it.inps.mobile.app.servizi.activity.R

@Suppress("DEPRECATION")
class TutorialActivity : ComponentActivity() {

    /**
     * List order is the order of the tutorial pages.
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
        // Edge-to-edge has to be set before super.onCreate, and the insets controller below uses
        // the window it configures.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Pick the insets controller implementation matching the running API level
        val window = window
        val decorView = window.decorView
        val softKeyboardController = SoftKeyboardController(decorView)
        val controller: WindowInsetsControllerHelper = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ->
                WindowInsetsControllerApi35(window, softKeyboardController, 1)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                WindowInsetsControllerApi30(window, softKeyboardController, 1)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
                WindowInsetsControllerApi26(window, softKeyboardController, 0)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                WindowInsetsControllerApi23(window, softKeyboardController, 0)
            else -> WindowInsetsControllerApi30(window, softKeyboardController, 0)
        }
        // The system bars are hidden first, and only then is the bar behavior applied on the
        // chosen controller.
        controller.hideSystemBars()
        controller.applySystemBarsBehavior()

        // The callback is tied to this activity's lifecycle, so it is removed automatically when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(
                this,
                BackPressedCallback(4, this, false)
            )

        setContent {



            InpsTutorialScreen(tutorialImages)
        }
    }
}
