/*
 * One test: the service opens on its intro and "Simula" runs the simulation. The result must show
 * the monthly gross amount, the early pension heading and the footnote for the (1) mark.
 */
package it.inps.mobile.app.servizi.lamiapensione

import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.lamiapensione.activity.LaMiaPensioneActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pension simulator as the router opens it, signed in: the fund data, then the calculated pension. */
@RunWith(RobolectricTestRunner::class)
class LaMiaPensioneActivityTest : ServiceTestBase() {
    @Test
    fun simulationShowsTheCalculatedPensions() {
        val activity = launch(LaMiaPensioneActivity::class.java, "LaMiaPensione")
        waitText(activity, "Stima della pensione in base ai contributi versati.")
        click(activity, "Simula")
        val shown = waitText(activity, "Importo mensile lordo (1): 1.850,00 euro")
        // waitText returns the screen's texts, so the same snapshot is searched for the early
        // pension and printed if it is missing.
        assertTrue(shown.toString(), shown.contains("Pensione anticipata"))
        waitText(activity, "(1) Importo in moneta di oggi.")
    }
}
