/*
 * Checks the service hub and its list of registration applications, reading the screen through
 * ScreenText on the activity's decor view. After storing the user data, the first test expects the
 * greeting and the payment entry. It then opens the list, downloads a receipt and checks that it
 * is a PDF, opens one detail, and waits to make sure no generic error follows. The second expects
 * the server's no-data report for an application without detail.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici

import android.app.Application
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.ScreenText.waitFor
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.lavoratoridomestici.activity.LavoratoriDomesticiActivity
import files.FileUtils
import it.inps.mobile.app.servizi.activity.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Both tests run with a plain Application rather than the app's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LavoratoriDomesticiActivityTest : ServiceTestBase() {
    @Test
    fun hubGreetsTheEmployerAndListsTheApplicationsWithTheirReceipt() {
        // The stored surname and name are separated by two spaces. The greeting shows them in
        // title case with one space.
        context.getSharedPreferences("Impostazioni", 0).edit().putString("KEY_DATI_UTENTE", "ROSSI  MARIO;RSSMRA80A01H501U").commit()
        val activity = launch(LavoratoriDomesticiActivity::class.java, "LavoroDomestico")
        val root = activity.window.decorView
        // waitFor returns the first non-null value of its block, so assertNotNull fails only if
        // the greeting never appears.
        assertNotNull(waitFor { ScreenText.texts(root).firstOrNull { it == "Ciao Rossi Mario" } })
        assertTrue(ScreenText.texts(root).contains("Pagamento Lavoratori Domestici"))

        assertTrue(ScreenText.click(root, "Elenco domande di iscrizione"))
        assertNotNull(waitFor { ScreenText.texts(root).firstOrNull { it == "LAURA BIANCHI" } })
        assertTrue(ScreenText.texts(root).contains("Rapporto RDL0002 - In lavorazione"))

        assertTrue(ScreenText.click(root, "Scarica ricevuta"))
        // listFiles gives null while the download directory is missing, and the safe call then
        // keeps waitFor polling.
        val receipt = waitFor { FileUtils.getDownloadDir(context).listFiles()?.firstOrNull { it.name == "Ricevuta domanda RDL0001" } }
        assertNotNull(receipt)
        // The file must start with the PDF header. ISO-8859-1 maps every byte to one character, so
        // the binary content reads without decoding errors.
        assertTrue(receipt!!.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
        // The download is the last request recorded.
        assertEquals("sgw_servizio_lavoratoridomestici/sgw_lavoratoridomestici_ricevuta_domanda_iscrizione", stub.calls.last())

        assertTrue(ScreenText.click(root, "Dettaglio domanda RDL0002"))
        assertNotNull(waitFor { ScreenText.texts(root).firstOrNull { it == "Contratto: Tempo indeterminato" } })
        assertTrue(ScreenText.texts(root).contains("Mansione: Assistente familiare"))
        // the detail is loaded once, for its own application: no false error beside it
        ScreenText.pump(500)
        assertFalse(ScreenText.texts(root).contains(context.getString(R.string.msg_errore_generico)))
    }

    @Test
    fun anApplicationWithoutDetailShowsTheServersReport() {
        context.getSharedPreferences("Impostazioni", 0).edit().putString("KEY_DATI_UTENTE", "ROSSI  MARIO;RSSMRA80A01H501U").commit()
        val activity = launch(LavoratoriDomesticiActivity::class.java, "LavoroDomestico")
        waitText(activity, "Ciao Rossi Mario")
        assertTrue(click(activity, "Elenco domande di iscrizione"))
        waitText(activity, "LAURA BIANCHI")
        // the gateway answers a segnalazione for RDL0001, which has no detail
        assertTrue(click(activity, "Dettaglio domanda RDL0001"))
        // This text is what the screen shows for that report.
        waitText(activity, "Nessun dato trovato.")
    }
}
