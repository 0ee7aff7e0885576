/*
 * Sets up a device location and location permission, opens the signed-out payment-points screen
 * and searches by network. An empty network choice must be refused. With Tabaccherie ticked, only
 * the nearby points of that network are listed. Opening one and asking for directions must start a
 * view intent whose destination is that point's coordinates. views and find search the window's
 * view tree by widget type and text prefix.
 */
package it.inps.mobile.app.servizi

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.puntipagretiamiche.activity.PuntiPagRetiAmicheActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PuntiPagRetiAmicheTest : ServiceTestBase() {
    override val signedIn get() = false

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    /**
     * reified keeps T at run time so filterIsInstance can pick that widget type. first throws when
     * nothing matches.
     */
    private inline fun <reified T : TextView> find(a: PuntiPagRetiAmicheActivity, text: String): T =
        views(a.window.decorView).filterIsInstance<T>().first { it.text.toString().startsWith(text) }

    @Test
    fun nearbyPointsAreListedAndOpenDirections() {
        // Permission, enabled provider and last-known fix are all set before launch, so a location
        // is already there when the activity asks for one.
        shadowOf(ServiceTestSupport.context as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = ServiceTestSupport.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // time = 1 gives the fix a non-zero timestamp.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.9; longitude = 12.5; time = 1 })
        val activity = ServiceTestSupport.launch(PuntiPagRetiAmicheActivity::class.java, "PuntiPagRetiAmiche").get()

        find<Button>(activity, "Cerca").performClick()
        // Pressing "Cerca" with no network ticked shows this message; nothing in the test waits
        // for a backend call here.
        assertTrue(ScreenText.texts(activity.window.decorView).contains("Scegli almeno una rete."))

        find<CheckBox>(activity, "Tabaccherie").performClick()
        find<Button>(activity, "Cerca").performClick()
        ScreenText.pump()
        // runCatching turns the exception from find into null, so waitFor can retry until the
        // result row is drawn.
        val punto = ScreenText.waitFor { runCatching { find<TextView>(activity, "Tabaccheria Centrale") }.getOrNull() }!!
        assertTrue(stub.calls.contains("endpoint_punti_mav"))
        // only the points near the device, of the network asked
        assertTrue(ScreenText.texts(activity.window.decorView).none { it.startsWith("Tabaccheria Duomo") || it.startsWith("Ufficio postale") })
        punto.performClick()
        ScreenText.pump()
        find<Button>(activity, "Indicazioni stradali").performClick()
        val maps = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        // The destination is the chosen point's own position with four decimals, 41.9010,12.4800.
        // It is not the device's 41.9, 12.5.
        assertTrue(maps.data.toString().contains("destination=41.9010,12.4800"))
    }
}
