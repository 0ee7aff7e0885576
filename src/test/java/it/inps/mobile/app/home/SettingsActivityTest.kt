/*
 * Tests the settings screen without the shared base class. It builds SettingsActivity, finds its
 * SettingsFragment in the settings container and toggles the disableScreenshots switch. It then
 * checks both the value stored in the Impostazioni file and the restart notice in the view tree.
 * Koin is stopped after the test so the next application can start it again.
 */
package it.inps.mobile.app.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.SwitchPreferenceCompat
import it.inps.mobile.app.home.activity.SettingsActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Collects text recursively from the classic view tree; only TextView content is read, so text
     * drawn by Compose would not appear here.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun blockingScreenshotsIsStoredAndAsksForARestart() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(it.inps.mobile.app.servizi.activity.R.id.settings)
            as SettingsActivity.SettingsFragment
        val switch = fragment.findPreference<SwitchPreferenceCompat>("disableScreenshots")!!
        // performClick flips the switch from its default off to on; the new value is expected in
        // the Impostazioni file rather than in the default preferences.
        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.getSharedPreferences("Impostazioni", 0).getBoolean("disableScreenshots", false))
        assertTrue(texts(activity.window.decorView).toString(),
            "La modifica sarà attiva al prossimo avvio dell'app" in texts(activity.window.decorView))
    }
}
