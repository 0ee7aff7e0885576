package it.inps.mobile.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import it.inps.mobile.app.home.activity.SplashScreenActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import it.inps.mobile.app.servizi.activity.R
import java.net.URI
import stubs.BackendStub

/**
 * Start runner (mvn -B test -Dtest=StartScreen): starts the backend stand-in where the app's
 * backend_base_url setting points, starts the app as the launcher does (a first run, or with
 * -Dstart.run=later a later one), answers the
 * splash's dialog as a user going on would, draws the screen shown at the end into
 * target/start-screen.png and prints its text.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartScreen {

    private var backend: BackendStub? = null

    @After
    fun tearDown() {
        stopKoin()
        backend?.stop()
    }

    @Test
    fun start() {
        val setting = RuntimeEnvironment.getApplication().getString(R.string.backend_base_url)
        backend = BackendStub.start("stubs/citizen.json", URI(setting).port)
        if (System.getProperty("start.run") == "later") {
            // a later run: the tutorial was shown on the first one
            RuntimeEnvironment.getApplication().getSharedPreferences("Impostazioni", android.content.Context.MODE_PRIVATE)
                .edit().putBoolean("KEY_TUTORIAL", true).commit()
        }
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        ScreenText.pump()
        var screen: View = splash.window.decorView
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { dialog ->
            println("Splash dialog: " + ScreenText.texts(dialog).joinToString(" | "))
            if (splash.rootState.value) ScreenText.click(dialog, "Continua")
        }
        val next = ScreenText.waitFor { shadowOf(splash).nextStartedActivity }
        assertNotNull("the splash started no screen", next)
        val cls = Class.forName(next!!.component!!.className).asSubclass(android.app.Activity::class.java)
        val shown = Robolectric.buildActivity(cls, next).setup().get()
        ScreenText.pump(500)
        screen = shown.window.decorView

        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen shown: ${cls.name} (${bitmap.width}x${bitmap.height}) -> ${file.path}")
        println("Screen text: " + ScreenText.texts(screen).joinToString(" | "))
    }
}
