/*
 * Follows the profile and logout path on the home. The user's names are stored as one
 * semicolon-separated string, and the profile tab is expected to show them joined by a space. The
 * two Esci taps, the button and then the dialog's confirmation, must call both logout endpoints in
 * order and remove the cookie. Back on the home, the profile entry must be gone.
 */
package it.inps.mobile.app.home

import android.content.Context
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfiloTest : ServiceTestBase() {

    @Test
    fun profileShowsTheUserAndLogoutEndsTheSessionAtTheBackend() {
        val prefs = context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE)
        prefs.edit().putString("KEY_DATI_UTENTE", "Mario;Rossi").commit()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenText.pump(500)

        click(home, "Profilo")
        waitText(home, "Mario Rossi")
        click(home, "Esci")
        assertTrue(ServiceTestSupport.clickContaining(home, "Esci"))
        // Waits until the gateway logout, the later of the two calls, is recorded, so the
        // assertions below see both.
        ScreenText.waitFor { stub.calls.takeIf { "endpoint_logout_gateway" in it } }
        waitText(home, "Area personale")

        // Filtering on the prefix keeps only the logout calls, so their order is checked
        // regardless of other requests made meanwhile.
        assertEquals(listOf("endpoint_logout", "endpoint_logout_gateway"), stub.calls.filter { it.startsWith("endpoint_logout") })
        assertEquals(null, prefs.getString("KEY_COOKIE", null))
        // Back on the home after the logout, the profile is no longer offered.
        ScreenText.pump(500)
        assertTrue(texts(home).toString(), "Profilo" !in texts(home))
    }
}
