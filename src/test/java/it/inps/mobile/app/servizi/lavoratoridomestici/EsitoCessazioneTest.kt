/*
 * Follows an ending, and a cancelled ending, through to the outcome page and downloads their
 * receipts. The first test stores the user's name and tax code in preferences before launching and
 * sends the ending of 1002. It then reads the downloaded receipt to check that it names that tax
 * code. The second cancels the ending of 1003 and checks the receipt endpoint used for
 * cancellations.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici

import files.FileUtils
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport
import it.inps.mobile.app.servizi.lavoratoridomestici.activity.LavoratoriDomesticiActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EsitoCessazioneTest : ServiceTestBase() {
    @Test
    fun downloadsTheReceiptOfAnEnding() {
        // The sign-in keeps the user's name and, apart, the tax code.
        context.getSharedPreferences("Impostazioni", 0).edit().putString("KEY_DATI_UTENTE", "MARIO;ROSSI").putString("textCFperservizi", "RSSMRA80A01H501U").commit()
        // Launched after the commit, so the activity reads the stored user data.
        val activity = launch(LavoratoriDomesticiActivity::class.java, "LavoroDomestico")
        assertTrue(click(activity, "Cessazione rapporto di lavoro"))
        // click reports false when its label is not yet on screen, so each click waits for its
        // label first.
        waitText(activity, "Cessa rapporto 1002")
        assertTrue(click(activity, "Cessa rapporto 1002"))
        waitText(activity, "GIUSEPPE VERDI - dal 15/09/2021")
        assertTrue(click(activity, "Dimissioni"))
        ServiceTestSupport.type(activity, "Data di cessazione", "30/06/2025")
        assertTrue(click(activity, "Invia cessazione"))
        waitText(activity, "Cessazione del rapporto 1002 inviata")
        // The outcome page opens from the confirmation of the sent ending.
        assertTrue(click(activity, "Esito e ricevuta"))
        waitText(activity, "Rapporto di lavoro 1002")
        assertTrue(click(activity, "Scarica ricevuta"))
        waitText(activity, "Ricevuta del rapporto 1002 scaricata")
        assertEquals("sgw_servizio_lavoratoridomestici/sgw_lavoratoridomestici_ricevuta_cessazione", stub.calls.last())
        // The ending was sent with the signed-in employer's tax code, which its receipt names.
        val receipt = File(FileUtils.getDownloadDir(context), "Ricevuta 1002").readText(Charsets.ISO_8859_1)
        // Passing the receipt as the message prints its whole text on failure. Reading as
        // ISO-8859-1 maps every byte to one character, so binary content decodes without errors.
        assertTrue(receipt, receipt.contains("datore di lavoro RSSMRA80A01H501U"))
    }

    @Test
    fun downloadsTheReceiptOfACancelledEnding() {
        // No user data is stored here; only the cancellation flow and its endpoint are checked.
        val activity = launch(LavoratoriDomesticiActivity::class.java, "LavoroDomestico")
        assertTrue(click(activity, "Annullamento cessazione rapporto"))
        waitText(activity, "Annulla cessazione 1003")
        assertTrue(click(activity, "Annulla cessazione 1003"))
        waitText(activity, "Conferma annullamento")
        assertTrue(click(activity, "Conferma annullamento"))
        waitText(activity, "Annullamento della cessazione del rapporto 1003 inviato")
        assertTrue(click(activity, "Esito e ricevuta"))
        waitText(activity, "Scarica ricevuta")
        assertTrue(click(activity, "Scarica ricevuta"))
        waitText(activity, "Ricevuta del rapporto 1003 scaricata")
        // Cancellations use their own receipt endpoint, distinct from the one for endings.
        assertEquals("sgw_servizio_lavoratoridomestici/sgw_lavoratoridomestici_ricevuta_annullamento_cessazione", stub.calls.last())
    }
}
