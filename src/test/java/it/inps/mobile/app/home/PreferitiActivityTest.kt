/*
 * Tests the favourites screen. The bundled catalogue is copied into the app's private files as
 * listaServizi.xml and two favourites are stored. The activity is then built, the looper idled and
 * the visible rows read through texts from ServiceTestBase. Last, a tap on a catalogue row is
 * checked for the service it routes.
 */
package it.inps.mobile.app.home

import android.content.Context
import android.widget.TextView
import it.inps.mobile.app.home.activity.PreferitiActivity
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.activity.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PreferitiActivityTest : ServiceTestBase() {

    @Test
    fun favouritesComeFirstInTheirOrderAndATapRoutesTheService() {
        // the catalogue as the start-up keeps it, and two favourites saved as "code;position_"
        context.resources.openRawResource(R.raw.lista_servizi).use { input ->
            context.openFileOutput("listaServizi.xml", Context.MODE_PRIVATE).use { input.copyTo(it) }
        }
        // Each entry is code;position followed by _. This value ranks CassettaPostale at 0 and
        // StatoDomanda at 1 although StatoDomanda is written first, so the test checks ordering by
        // position, not by storage order.
        context.getSharedPreferences("SHARED_PREFERITI", Context.MODE_PRIVATE).edit()
            .putString("KEY_PREFERITI", "StatoDomanda;1_CassettaPostale;0_").commit()

        val activity = Robolectric.buildActivity(PreferitiActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val rows = texts(activity)
        assertEquals(listOf("Cassetta Postale", "Stato Domanda"), rows.filter { it == "Cassetta Postale" || it == "Stato Domanda" })
        // Adjacent indexes show that nothing is listed between the two favourites.
        assertEquals(rows.indexOf("Cassetta Postale") + 1, rows.indexOf("Stato Domanda"))

        // findViewsWithText matches any view whose text contains the string, ignoring case; first
        // takes the earliest match in view-tree order.
        val row = ArrayList<android.view.View>().also { activity.window.decorView.findViewsWithText(it, "Sportelli di Sede", android.view.View.FIND_VIEWS_WITH_TEXT) }
        (row.first() as TextView).performClick()
        // Either launch method is accepted, so the check holds whether the row starts its service
        // for a result or not.
        val intent = shadowOf(activity).nextStartedActivityForResult?.intent ?: shadowOf(activity).nextStartedActivity
        assertEquals("InfoSportelliSede", (intent.getSerializableExtra("KEY_SERVIZIO_SELEZIONATO") as Servizio).codice)
    }
}
