/*
 * Tests the agricultural unemployment results service, which lista opens under its router key and
 * takes past the description. The first test checks the list shows the applications with their
 * description and status, and that the list call was made. The others each open one application (a
 * rejected one, one under review and an accepted one) and check the detail fits its status, down
 * to the accepted one's residual debts.
 */
package it.inps.mobile.app.servizi.disagr

import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport
import it.inps.mobile.app.servizi.disagr.activity.DisoccAgricolaActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisagrTest : ServiceTestBase() {
    /** The service as the router opens it, past its description. */
    private fun lista(): DisoccAgricolaActivity {
        val activity = launch(DisoccAgricolaActivity::class.java, "EsitiDomandeDisoccupazioneAgricola")
        waitText(activity, "indennita' di disoccupazione agricola")
        assertTrue(click(activity, "Prosegui"))
        return activity
    }

    @Test
    fun listsTheApplicationsWithTheDescription() {
        val activity = lista()
        val texts = waitText(activity, "Domanda DSAGR2024000456")
        // The description may be part of a longer text, so any text that contains it is enough.
        assertTrue(texts.any { it.contains("indennita' di disoccupazione agricola") })
        assertTrue(texts.contains("Stato: In istruttoria"))
        assertTrue("sgw_servizio_disagr/sgw_metodo_disagr_lista_domande" in stub.calls)
    }

    @Test
    fun showsWhyARejectedApplicationWasRejected() {
        val activity = lista()
        waitText(activity, "Domanda DSAGR2024000456")
        assertTrue(ServiceTestSupport.clickContaining(activity, "Domanda DSAGR2024000456"))
        // A rejected application must state its reason; the wait fails if this reason text never
        // appears.
        waitText(activity, "Motivo della reiezione: Giornate di lavoro agricolo inferiori al minimo richiesto")
        assertTrue(texts(activity).contains("Codice fiscale: RSSMRA80A01H501U"))
    }

    @Test
    fun showsAnApplicationUnderReview() {
        val activity = lista()
        waitText(activity, "Domanda DSAGR2025000789")
        assertTrue(ServiceTestSupport.clickContaining(activity, "Domanda DSAGR2025000789"))
        waitText(activity, "Data presentazione: 28/03/2025")
        // An application still under review must show no line starting with the rejection reason.
        assertTrue(texts(activity).none { it.startsWith("Motivo della reiezione") })
    }

    @Test
    fun showsAnAcceptedApplicationWithItsAmounts() {
        val activity = lista()
        waitText(activity, "Domanda DSAGR2025000123")
        assertTrue(ServiceTestSupport.clickContaining(activity, "Domanda DSAGR2025000123"))
        val texts = waitText(activity, "Importo: 8.450,00")
        // Both section buttons of an accepted application must be offered next to its amount.
        assertTrue(texts.contains("Recuperi") && texts.contains("Debiti residui"))
        assertTrue(texts.contains("Presente: Sì"))
    }

    @Test
    fun showsTheResidualDebtsOfAnAcceptedApplication() {
        val activity = lista()
        waitText(activity, "Domanda DSAGR2025000123")
        assertTrue(ServiceTestSupport.clickContaining(activity, "Domanda DSAGR2025000123"))
        waitText(activity, "Importo: 8.450,00")
        // Opens the debts section of the accepted application after its amount has shown.
        assertTrue(click(activity, "Debiti residui"))
        val texts = waitText(activity, "Debito residuo disoccupazione 2021 (31/12/2021): 310,00")
        assertTrue(texts.contains("Codice pratica: DSAGR2025000123"))
        // The debts list must hold only debts, with no recovery lines.
        assertTrue(texts.none { it.startsWith("Recupero indebito") })
    }
}
