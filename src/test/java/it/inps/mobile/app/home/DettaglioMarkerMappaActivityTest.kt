/*
 * Starts the map marker detail with an office's extras and checks the address line it builds. It
 * also checks that the map button opens a directions URL from the current position to the
 * destination. A resolve info is registered for exactly that URL, so Robolectric reports an app
 * that can handle it.
 */
package it.inps.mobile.app.home

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import it.inps.mobile.app.home.activity.DettaglioMarkerMappaActivity
import it.inps.mobile.app.servizi.activity.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DettaglioMarkerMappaActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun showsTheAddressAndOpensDirectionsFromHere() {
        val app = RuntimeEnvironment.getApplication()
        // A maps app is installed to handle the directions.
        val maps = ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "maps"; name = "Maps" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=41.9,12.5&daddr=41.89,12.49")), maps)
        // The current coordinates use dots, but the destination ones use commas; the expected URL
        // has 41.89 and 12.49, so the activity turns those commas into dots.
        val intent = Intent(app, DettaglioMarkerMappaActivity::class.java)
            .putExtra("KEY_TIPOLOGIA", "Sede INPS")
            .putExtra("KEY_DENOM", "Sede di Roma")
            .putExtra("KEY_INDIRIZZO", "Via Roma 1")
            .putExtra("KEY_COMUNE", "Roma")
            .putExtra("KEY_PROV", "RM")
            .putExtra("KEY_CURR_LATITUDINE", "41.9").putExtra("KEY_CURR_LONGITUDINE", "12.5")
            .putExtra("KEY_DEST_LATITUDINE", "41,89").putExtra("KEY_DEST_LONGITUDINE", "12,49")
        val activity = Robolectric.buildActivity(DettaglioMarkerMappaActivity::class.java, intent).setup().get()
        // Without a postcode the street ends with a comma.
        assertEquals("Sede di Roma, Via Roma 1,  Roma RM", activity.findViewById<TextView>(R.id.address_view)!!.text.toString())
        activity.findViewById<TextView>(R.id.map_button)!!.performClick()
        // The started intent's data must equal the registered URL, with saddr from the current
        // position and daddr from the destination.
        assertEquals("http://maps.google.com/maps?saddr=41.9,12.5&daddr=41.89,12.49", shadowOf(activity).nextStartedActivity.dataString)
    }
}
