/*
 * Tests the offices-of-interest list while signed out. The competent office's name and code go
 * into the Impostazioni preferences, and one more office is saved in the local office database.
 * Both must be listed. Clicking the competent one opens its detail with its address, after an
 * office lookup call.
 */
package it.inps.mobile.app.servizi.infosportellisede

import android.content.Context
import app.core.SedeDatabaseHelper
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The offices of interest: the competent office kept in the settings is looked up by its code and opens its detail. */
@RunWith(RobolectricTestRunner::class)
class SediInteresseTest : ServiceTestBase() {
    override val signedIn get() = false

    @Test
    fun competentOfficeOpensItsDetail() {
        context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).edit()
            .putString("denominazioneSedeCompetenza", "Sede di Roma Eur").putString("codiceSedeCompetenza", "7001").commit()
        val helper = SedeDatabaseHelper(context)
        // Saves an office with only a name and coordinates, under the helper's own pathSuffix, so
        // the list has a saved office besides the competent one.
        helper.saveSede(SedeVO().apply { denominazione = "Agenzia di Ostia"; latitudine = "41.73"; longitudine = "12.28" }, helper.pathSuffix)
        val activity = launch(InfoSportelliSedeActivity::class.java, "InfoSportelliSede")
        click(activity, "Prosegui")
        click(activity, "Sedi di interesse")
        waitText(activity, "Agenzia di Ostia")
        // The settings hold only name and code, so the address checked next has to come from the
        // lookup.
        click(activity, "Sede di Roma Eur")
        waitText(activity, "Via Ciro il Grande 21, Roma")
        assertTrue(stub.calls.contains("endpoint_infosportellisede_ricerca_sede"))
    }
}
