/*
 * These Robolectric tests cover the app's start through SplashScreenActivity: a first run through
 * the tutorial to the home, a later run straight to the home, an emulator that blocks the start,
 * and a long background pause that drops the web session. Each test builds the splash, pumps the
 * main looper with ScreenText and inspects the intent the splash started, since Robolectric
 * records started activities without launching them. The "Impostazioni" preferences carry state
 * between the tests and the app, and Koin is stopped after each test so the next test's
 * application can start it again.
 */
package it.inps.mobile.app

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import it.inps.mobile.app.home.activity.SplashScreenActivity
import it.inps.mobile.app.home.activity.TutorialActivity
import it.inps.mobile.app.ScreenText.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Starts the launcher and lets the start checks run; a rooted host gets the root dialog, where
     *  the user goes on. Returns the activity started next. */
    private fun launch(): Pair<SplashScreenActivity, Intent?> {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        ScreenText.pump()
        if (splash.rootState.value) {
            // click returns false when no enabled "Continua" control exists, which fails the test.
            assertTrue(ScreenText.click(dialogView()!!, "Continua"))
        }
        // nextStartedActivity hands over the intent once. After the ten-second timeout the result
        // is null.
        val started = waitFor { shadowOf(splash).nextStartedActivity }
        return splash to started
    }

    private fun dialogView(): View? = ShadowDialog.getLatestDialog()?.window?.decorView

    @Test
    fun firstRunOpensTheTutorialAndThenTheHome() {
        assertTrue(context.applicationContext is InpsApplication)
        val (splash, tutorial) = launch()
        assertEquals(TutorialActivity::class.java.name, tutorial!!.component!!.className)
        // The splash sets the flag when it opens the tutorial, before the tutorial ends.
        assertTrue(prefs().getBoolean("KEY_TUTORIAL", false))

        // The tutorial closes with its last button; the splash then opens the home.
        val tutorialActivity = Robolectric.buildActivity(TutorialActivity::class.java, tutorial).setup().get()
        ScreenText.pump()
        val root = tutorialActivity.window.decorView
        assertTrue(ScreenText.texts(root).contains("Salta"))
        // Six Avanti taps reach the page whose button is Inizia, and each tap must find that label
        // enabled.
        repeat(6) { assertTrue(ScreenText.click(root, "Avanti")) }
        assertTrue(ScreenText.click(root, "Inizia"))
        assertTrue(tutorialActivity.isFinishing)
        // Robolectric does not send activity results by itself, so the tutorial's OK is fed back
        // to the splash here.
        shadowOf(splash).receiveResult(tutorial, android.app.Activity.RESULT_OK, null)
        val home = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals("it.inps.mobile.app.home.MainActivity", home!!.component!!.className)
    }

    @Test
    fun laterRunOpensTheHome() {
        // commit writes synchronously, so the flag is already there when the splash reads it.
        prefs().edit().putBoolean("KEY_TUTORIAL", true).commit()
        val (splash, home) = launch()
        assertEquals("it.inps.mobile.app.home.MainActivity", home!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun emulatorStopsTheStart() {
        // With this emulator image fingerprint the splash flags an emulator. The next checks
        // confirm that the root check was not flagged, so only the emulator dialog shows.
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:15/AE3A/1:user/release-keys")
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        ScreenText.pump()
        assertTrue(splash.emulatorState.value)
        assertFalse(splash.rootState.value)
        assertTrue(ScreenText.texts(dialogView()!!).contains("L'app non può essere usata su un emulatore."))
        // Two seconds of pumping show that no timer lets the splash go on past the dialog.
        ScreenText.pump(2000)
        assertNull(shadowOf(splash).nextStartedActivity)
        // Chiudi is the only way out of the dialog, and it finishes the splash.
        assertTrue(ScreenText.click(dialogView()!!, "Chiudi"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun afterFifteenMinutesInBackgroundTheSessionIsClosed() {
        // The pause time lies 16 minutes back, one beyond the fifteen that close the session.
        prefs().edit()
            .putBoolean("KEY_TUTORIAL", true)
            .putLong("pauseTimestamp", System.currentTimeMillis() - 16 * 60 * 1000L)
            .commit()
        val cookies = CookieManager.getInstance()
        cookies.setCookie("https://www.inps.it", "SESSION=abc")
        // The started screen is ignored; only the clearing of the cookie matters.
        launch()
        // The logout clears the cookies on an IO thread; a read that meets it midway waits on.
        assertTrue(waitFor { if (runCatching { cookies.getCookie("https://www.inps.it") }.getOrDefault("") == null) true else null } == true)
    }

    private fun prefs() = context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE)
}
