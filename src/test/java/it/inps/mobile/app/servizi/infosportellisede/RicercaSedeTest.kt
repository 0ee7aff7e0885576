/*
 * Tests the office search while signed out, going from region to province, municipality and office
 * through search, which stops on the loaded region list. One test reaches an office whose counters
 * can't be loaded and expects the generic counters error. The other saves a favourite with nothing
 * chosen and expects the required-fields message, with no office lookup sent.
 */
package it.inps.mobile.app.servizi.infosportellisede

import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search of an office by region, province, municipality and name, from the service's start. */
@RunWith(RobolectricTestRunner::class)
class RicercaSedeTest : ServiceTestBase() {
    override val signedIn get() = false

    /**
     * Returns only once "Lombardia" shows, so the region list has loaded.
     */
    private fun search(): InfoSportelliSedeActivity {
        val activity = launch(InfoSportelliSedeActivity::class.java, "InfoSportelliSede")
        waitText(activity, "Trova la sede INPS più vicina")
        click(activity, "Prosegui")
        click(activity, "Cerca per regione")
        waitText(activity, "Lombardia")
        return activity
    }

    @Test
    fun officeWithoutCountersShowsTheError() {
        val activity = search()
        click(activity, "Lazio")
        waitText(activity, "Latina")
        click(activity, "Latina")
        waitText(activity, "TERRACINA")
        // TERRACINA shows once the province's municipalities are in; LATINA is then picked as the
        // municipality.
        click(activity, "LATINA")
        waitText(activity, "Sede di Latina - Via Carlo Alberto 12")
        click(activity, "Sede di Latina - Via Carlo Alberto 12")
        // Waits for the office lookup call, then lets its reply reach the screen before the office
        // menu is used.
        ScreenText.waitFor { stub.calls.takeIf { "endpoint_infosportellisede_ricerca_sede" in it } }
        ScreenText.pump()
        click(activity, "Accedi alla sede")
        click(activity, "Orari e sportelli")
        waitText(activity, context.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede))
    }

    @Test
    fun savingWithNoOfficeChosenAsksForEveryField() {
        val activity = search()
        click(activity, "Salva come sede preferita")
        assertTrue(ServiceTestSupport.shows(activity, "Tutti i campi sono obbligatori."))
        // The empty form sends no office lookup.
        assertFalse(stub.calls.contains("endpoint_infosportellisede_ricerca_sede"))
    }
}
