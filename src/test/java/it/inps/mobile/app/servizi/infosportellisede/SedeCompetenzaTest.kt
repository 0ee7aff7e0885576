/*
 * Tests the signed-in start of the office service. With a fiscal code in the Impostazioni
 * preferences, "Prosegui" leads to the competent office's name on screen. Its code is then kept in
 * the same preferences under codiceSedeCompetenza.
 */
package it.inps.mobile.app.servizi.infosportellisede

import android.content.Context
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search of an office, signed in: the office competent for the user's fiscal code is shown and kept. */
@RunWith(RobolectricTestRunner::class)
class SedeCompetenzaTest : ServiceTestBase() {
    @Test
    fun searchShowsTheCompetentOffice() {
        val settings = context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE)
        // commit writes before launch, so the service starts with the code in place.
        settings.edit().putString("textCFperservizi", "RSSMRA80A01H501U").commit()
        val activity = launch(InfoSportelliSedeActivity::class.java, "InfoSportelliSede")
        click(activity, "Prosegui")
        waitText(activity, "La tua sede di competenza: Sede di Roma Eur")
        assertEquals("7001", settings.getString("codiceSedeCompetenza", null))
    }
}
