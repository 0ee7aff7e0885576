/*
 * Sends the variation questionnaire for relationship 1001. It opens the relationship, waits for
 * its contract detail, answers two questions and sends. It then checks the confirmation and that
 * update_questionario was the last call.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici

import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.lavoratoridomestici.activity.LavoratoriDomesticiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VariazioneRapportoTest : ServiceTestBase() {
    @Test
    fun sendsTheQuestionnaireOfARelationship() {
        val activity = launch(LavoratoriDomesticiActivity::class.java, "LavoroDomestico")
        assertTrue(click(activity, "Variazione dati rapporto di lavoro"))
        waitText(activity, "Varia rapporto 1001")
        assertTrue(click(activity, "Varia rapporto 1001"))
        // The contract line shows the relationship's detail has loaded before the questionnaire is
        // opened.
        waitText(activity, "Contratto: Tempo determinato")
        assertTrue(click(activity, "Questionario"))
        waitText(activity, "Questionario rapporto 1001")
        assertTrue(click(activity, "Servizio continuato"))
        // Both answers are clicked before sending.
        assertTrue(click(activity, "Datore non sacerdote"))
        assertTrue(click(activity, "Invia questionario"))
        waitText(activity, "Variazione del rapporto 1001 inviata")
        // Being last means sending the questionnaire issued no further request.
        assertEquals("sgw_servizio_lavoratoridomestici/sgw_lavoratoridomestici_update_questionario", stub.calls.last())
    }
}
