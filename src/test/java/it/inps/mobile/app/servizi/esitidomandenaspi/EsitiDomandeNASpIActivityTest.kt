/*
 * Tests the NASpI results service. openApplication waits for the list, checks its header and one
 * accepted application, then selects the 2025 application. Each test then opens one section of
 * that application (detail, payments or calculation summary) and checks lines from it.
 */
package it.inps.mobile.app.servizi.esitidomandenaspi

import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.esitidomandenaspi.activity.EsitiDomandeNASpIActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EsitiDomandeNASpIActivityTest : ServiceTestBase() {

    private fun openApplication(): EsitiDomandeNASpIActivity {
        val activity = launch(EsitiDomandeNASpIActivity::class.java, "EsitiDomandeNaspi")
        val texts = waitText(activity, "INPS.NASPI.2022.0420")
        // Checks another application's line in the same snapshot, so the list must show past
        // applications as well as the 2025 one.
        assertTrue(texts.contains("Esiti domande NASpI") && texts.contains("Presentata il 03/02/2025 - Accolta"))
        assertTrue(click(activity, "INPS.NASPI.2025.0001"))
        return activity
    }

    @Test
    fun detailOfTheChosenApplication() {
        val activity = openApplication()
        assertTrue(click(activity, "Dettaglio domanda"))
        assertTrue(waitText(activity, "Protocollo: INPS.NASPI.2025.0001").contains("Pagamento: Accredito su conto corrente IT60X0542811101000000123456"))
    }

    @Test
    fun paymentsOfTheChosenApplication() {
        val activity = openApplication()
        assertTrue(click(activity, "Pagamenti"))
        // Each payment line carries the pay date, the month paid in brackets and the net amount;
        // two consecutive months must both be listed.
        assertTrue(waitText(activity, "10/04/2025 (03/2025): netto 1012,50 euro").contains("10/03/2025 (02/2025): netto 1012,50 euro"))
    }

    @Test
    fun calculationSummaryOfTheChosenApplication() {
        val activity = openApplication()
        assertTrue(click(activity, "Prospetto di calcolo"))
        // Fifty-two weeks must match a period running from 04/02/2025 to 03/02/2026.
        assertTrue(waitText(activity, "Settimane indennizzabili: 52").contains("Dal 04/02/2025 al 03/02/2026"))
    }
}
