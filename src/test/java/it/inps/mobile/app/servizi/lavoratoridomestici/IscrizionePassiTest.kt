/*
 * Walks the registration of a domestic worker step by step, after a sign-in through
 * LoginActivityV2. wizard opens the draft's form, passo fills and saves one step, and luogo picks
 * province, town and postcode. The first test chains them through every step, checks the summary
 * line by line, sends the application, reads its receipt and counts the draft saves. The second
 * checks the tax code lookup: an empty code shows a message without calling the gateway, and an
 * unknown one shows the message beside the worker's personal data form.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici

import android.app.Activity
import android.content.Context
import files.FileUtils
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport
import it.inps.mobile.app.servizi.lavoratoridomestici.activity.LavoratoriDomesticiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class IscrizionePassiTest : ServiceTestBase() {
    /** After a real sign-in (the portal cookie SPID hands back, then the user data the app keeps), the registration's first step. */
    private fun wizard(): Activity {
        // The token returned by the stub's signIn is passed as the newSCCS cookie value.
        Robolectric.buildActivity(LoginActivityV2::class.java).setup().get().handleLoginCookie("newSCCS=" + stub.signIn())
        // Blocks until the login has stored KEY_DATI_UTENTE, so the service starts with the
        // signed-in user's data.
        ScreenText.waitFor { context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).getString("KEY_DATI_UTENTE", null) }
        val activity = launch(LavoratoriDomesticiActivity::class.java, "LavoroDomestico")
        assertTrue(click(activity, "Iscrizione rapporto di lavoro"))
        waitText(activity, "Bozza: ANNA NERI")
        assertTrue(click(activity, "Compila domanda"))
        // FILIPPINA is an option of the first step, so seeing it means the form has loaded.
        waitText(activity, "FILIPPINA")
        return activity
    }

    /** One step: waits for its first entry, picks and types, then saves it. */
    private fun passo(activity: Activity, attesa: String, scelte: List<String>, campi: Map<String, String> = emptyMap()) {
        // Waits before acting, because each step appears only after the previous one is saved.
        waitText(activity, attesa)
        // Choices are clicked before fields are typed, in list order, and a failed click reports
        // its label.
        scelte.forEach { assertTrue(it, click(activity, it)) }
        campi.forEach { (campo, testo) -> ServiceTestSupport.type(activity, campo, testo) }
        // Each call saves exactly once; the save count checked at the end of the first test relies
        // on this.
        assertTrue(click(activity, "Salva e continua"))
    }

    /** Picks a place: the province of Rome, then the town and its postcode. */
    private fun luogo(activity: Activity, comune: String, cap: String) {
        // MILANO is awaited as a sign that the province list is shown before ROMA is clicked. The
        // town and the postcode are then each awaited before being clicked, since each list
        // follows the previous pick.
        for ((attesa, scelta) in listOf("MILANO" to "ROMA", comune to comune, cap to cap)) {
            waitText(activity, attesa)
            assertTrue(scelta, click(activity, scelta))
        }
    }

    @Test
    fun registersAWorkerWithWhatTheUserTyped() {
        val activity = wizard()
        // The worker is looked up by tax code before the first step, and the stub returns a match
        // for this one.
        ServiceTestSupport.type(activity, "Codice fiscale del lavoratore", "BLUMRA88C50Z216K")
        assertTrue(click(activity, "Cerca lavoratore"))
        waitText(activity, "Lavoratore trovato: MARIA BLU")
        passo(activity, "MARIA BLU", listOf("FILIPPINA", "Passaporto"), mapOf("Numero del documento" to "YA25", "Scadenza del documento" to "31/12/2030"))
        passo(activity, "Numero del permesso", listOf("Lavoro subordinato", "Famiglia", "Questura di Roma"), mapOf("Numero del permesso" to "P25", "Scadenza del permesso" to "30/06/2027"))
        // With Subentro chosen, the previous relationship's code is typed too. It comes back in
        // the summary as Subentro al rapporto 1003.
        passo(activity, "Data di inizio del rapporto", listOf("Subentro a un rapporto precedente"), mapOf("Data di inizio del rapporto" to "01/02/2026", "Codice del rapporto precedente" to "1003"))
        passo(activity, "Badante", listOf("Badante", "Tempo determinato"), mapOf("Data di fine del rapporto" to "31/12/2026"))
        // 925,5 uses the decimal comma and comes back in the summary as 925,50 euro.
        passo(activity, "Mensile", listOf("Mensile"), mapOf("Importo della retribuzione" to "925,5", "Ore settimanali" to "25"))
        luogo(activity, "TIVOLI", "00019")
        passo(activity, "00019", emptyList(), mapOf("Indirizzo" to "Via Roma", "Civico" to "1", "Presso" to "Famiglia Blu"))
        // This step is filled by hand: three choices, then a second place. Only the passo that
        // follows saves it.
        waitText(activity, "Ricevere gli avvisi PagoPA")
        // The e-mail option shows the signed-in user's address.
        assertTrue(texts(activity).contains("Per e-mail all'indirizzo mario.rossi@example.org"))
        listOf("Ricevere gli avvisi PagoPA", "Per posta ordinaria", "Presso un luogo diverso dalla residenza").forEach { assertTrue(it, click(activity, it)) }
        luogo(activity, "FIUMICINO", "00054")
        passo(activity, "00054", emptyList(), mapOf("Indirizzo" to "Via Po", "Civico" to "2"))
        passo(activity, "Sussiste una sistemazione", listOf("Sussiste una sistemazione alloggiativa per il lavoratore"))
        // Also filled by hand: both flags are clicked here, and the passo for Figlio saves them
        // together with the kinship degree.
        waitText(activity, "Il lavoratore è convivente")
        listOf("Il lavoratore è convivente", "Il lavoratore è parente o affine del datore").forEach { assertTrue(click(activity, it)) }
        passo(activity, "Figlio", listOf("Figlio"))
        // waitText returns the texts on screen once the awaited one appears; here they serve as
        // the summary.
        val riepilogo = waitText(activity, "Datore di lavoro: MARIO ROSSI")
        // Picks come back as codes: FILIPPINA as 235, Passaporto as tipo 2, the three permit picks
        // as 1, 2 and 2, TIVOLI as L182, FIUMICINO as M297, and Figlio as FIG.
        val attesi = listOf(
            "Lavoratore: MARIA BLU dal 01/02/2026", "Codice fiscale del lavoratore: BLUMRA88C50Z216K", "Codice cittadinanza: 235",
            "Documento di riconoscimento (tipo 2) n. YA25, scadenza 31/12/2030", "Permesso di soggiorno n. P25, scadenza 30/06/2027",
            "Codici del permesso: tipo 1, motivo 2, questura 2", "Subentro al rapporto 1003", "Mansione: Badante", "Contratto: Tempo determinato",
            "Data di fine del rapporto: 31/12/2026", "Retribuzione Mensile: 925,50 euro, 25 ore settimanali",
            "Luogo di lavoro: Via Roma 1 00019 L182 RM presso Famiglia Blu", "Avvisi PagoPA per posta ordinaria", "Avvisi presso: Via Po 2 00054 M297 RM",
            "Sussiste una sistemazione alloggiativa per il lavoratore", "Il lavoratore è parente o affine del datore (grado FIG)", "Il lavoratore è convivente"
        )
        // Subtracting the screen's texts leaves only the missing lines, so a failure lists just
        // those.
        assertEquals(emptyList<String>(), attesi - riepilogo.toSet())
        assertTrue(click(activity, "Invia domanda"))
        waitText(activity, "Domanda inviata")
        assertTrue(click(activity, "Ricevuta della domanda"))
        // first picks the line that ends in scaricata from the texts returned once one containing
        // it appeared.
        assertEquals("Ricevuta 1 scaricata", waitText(activity, "scaricata").first { it.endsWith("scaricata") })
        // the receipt carries the worker the application sent
        val pdf = File(FileUtils.getDownloadDir(ServiceTestSupport.context), "Ricevuta 1").readText(Charsets.ISO_8859_1)
        // The receipt names the worker surname first, then the tax code.
        assertTrue(pdf.contains("lavoratore BLU MARIA BLUMRA88C50Z216K"))
        // Nine passo calls, each saving the draft once, give nine _update_bozze calls.
        assertEquals(9, stub.calls.count { it.endsWith("_update_bozze") })
    }

    @Test
    fun anEmptyTaxCodeIsNotLookedUpAndAnUnknownOneOpensTheWorkersForm() {
        val activity = wizard()
        val messaggio = "Codice fiscale del lavoratore mancante o non trovato"
        // An empty code is typed into the lookup field.
        ServiceTestSupport.type(activity, "Codice fiscale del lavoratore", "")
        assertTrue(click(activity, "Cerca lavoratore"))
        waitText(activity, messaggio)
        // No lookup request was recorded, so the empty code is rejected before any call.
        assertFalse(stub.calls.any { it.endsWith("_ricerca_cf_lavoratore") })
        assertTrue(click(activity, "Chiudi"))
        // Chiudi dismisses the message.
        assertFalse(texts(activity).contains(messaggio))

        ServiceTestSupport.type(activity, "Codice fiscale del lavoratore", "GRGLNE91E45H501Q")
        assertTrue(click(activity, "Cerca lavoratore"))
        // An unknown code gives the same message, but now with fields for the worker's data.
        waitText(activity, messaggio)
        ServiceTestSupport.type(activity, "Cognome", "GRIGI")
        ServiceTestSupport.type(activity, "Nome", "ELENA")
        // After surname and name, clicking ROMA leaves the birth date, province and place fields
        // on screen.
        assertTrue(click(activity, "ROMA"))
        assertTrue(texts(activity).containsAll(listOf("Data di nascita", "Provincia di nascita", "Luogo di nascita")))
    }
}
