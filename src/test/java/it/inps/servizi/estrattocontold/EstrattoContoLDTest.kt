/*
 * Checks the domestic-work statement service: the home list of an employer's relationships, and
 * for one relationship its detail, its quarters and one quarter's hours and pay.
 */
package it.inps.servizi.estrattocontold

import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport
import it.inps.servizi.estrattocontold.activity.EstrattoContoLDActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EstrattoContoLDTest : ServiceTestBase() {
    private fun home() = launch(EstrattoContoLDActivity::class.java, "EstrattoContoDL")

    @Test
    fun showsTheEmployerAndTheRelationships() {
        val activity = home()
        // waitText returns the screen's texts once the wanted one appears, so the following checks
        // read that same list.
        val texts = waitText(activity, "Rapporto RDL0002 - VERDI GIUSEPPE")
        assertTrue(texts.contains("Datore di lavoro: ROSSI MARIO"))
        assertTrue(texts.contains("Dal 15/09/2022 al 31/12/2023"))
    }

    @Test
    fun showsTheQuartersOfARelationshipAndTheirDetail() {
        val activity = home()
        waitText(activity, "Rapporto RDL0001")
        assertTrue(ServiceTestSupport.clickContaining(activity, "Rapporto RDL0001"))
        waitText(activity, "Codice fiscale: BNCLRA85M41F205X")
        assertTrue(click(activity, "Periodi"))
        val periodi = waitText(activity, "Trimestre 3 2024")
        // only the chosen relationship's quarters
        assertTrue(periodi.none { it == "Trimestre 4 2023" })
        // A quarter of RDL0001 opens its monthly breakdown. Dati del periodo then shows the period
        // totals, awaited by the paid hours.
        assertTrue(ServiceTestSupport.clickContaining(activity, "Trimestre 2 2024"))
        waitText(activity, "Primo mese: 52 ore - 494,00 euro")
        assertTrue(click(activity, "Dati del periodo"))
        val dati = waitText(activity, "Ore retribuite: 156")
        assertTrue(dati.contains("Lavoratore: BIANCHI LAURA"))
    }
}
