/*
 * Before each test, starts a BackendStub from stubs/citizen.json with port 0, points
 * EndpointSettings at its base URL, and stores a signed-in cookie and a tax code. After each test
 * it stops the stub. The test clicks the "Ricevi le notifiche" switch twice and follows the
 * notficheCF preference: the first click sets it to the tax code and the second removes it. The
 * stub must log one enabling call per click.
 */
package it.inps.mobile.app.notifiche

import app.core.PreferencesHelper
import it.inps.mobile.app.ScreenText
import it.inps.mobile.network.EndpointSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.BackendStub

/** The notification settings switch, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificheSettingsActivityTest {
    private lateinit var stub: BackendStub

    @Before
    fun setUp() {
        // The stub must be running before EndpointSettings.install, because its base URL is passed
        // in here.
        stub = BackendStub.start("stubs/citizen.json", 0)
        val context = RuntimeEnvironment.getApplication()
        EndpointSettings.install(context, stub.baseUrl())
        // The tax code stored here is the one the label and the notficheCF value are checked
        // against.
        PreferencesHelper.getPreferences(context, "Impostazioni").edit()
            .putString("KEY_COOKIE", "newSCCS=" + stub.signIn())
            .putString("textCFperservizi", "RSSMRA80A01H501U").commit()
    }

    @After
    fun tearDown() = stub.stop()

    @Test
    fun switchTurnsNotificationsOnThenOffAtTheBackend() {
        val activity = Robolectric.buildActivity(NotificheSettingsActivity::class.java).setup().get()
        val root = activity.window.decorView
        val prefs = PreferencesHelper.getPreferences(activity, "Impostazioni")
        assertTrue(ScreenText.texts(root).contains("Notifiche per il codice fiscale RSSMRA80A01H501U"))

        assertTrue(ScreenText.click(root, "Ricevi le notifiche"))
        ScreenText.waitFor { prefs.getString("notficheCF", null) }
        assertEquals("RSSMRA80A01H501U", prefs.getString("notficheCF", null))

        ScreenText.click(root, "Ricevi le notifiche")
        // Returns true only once the key is gone, so the wait ends when the key is removed, not on
        // a mere null read.
        ScreenText.waitFor { if (prefs.contains("notficheCF")) null else true }
        assertNull(prefs.getString("notficheCF", null))
        // Exactly two enabling calls: one for switching on and one for switching off.
        assertEquals(2, stub.calls.count { it == "sgw_servizio_mobile3passi/sgw_metodo_abilitanotifiche" })
    }
}
