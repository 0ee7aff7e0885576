package it.inps.mobile.app.servizi.lavoratoridomestici

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import files.FileUtils
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport
import it.inps.mobile.app.servizi.lavoratoridomestici.activity.LavoratoriDomesticiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class IscrizionePassiTest : ServiceTestBase() {
    private fun wizard(): Activity {
        val activity = launch(LavoratoriDomesticiActivity::class.java, "LavoroDomestico")
        assertTrue(click(activity, "Iscrizione rapporto di lavoro"))
        waitText(activity, "Bozza: ANNA NERI")
        assertTrue(click(activity, "Compila domanda"))
        waitText(activity, "FILIPPINA")
        return activity
    }

    /** One step: waits for its first entry, picks and types, then saves it. */
    private fun passo(activity: Activity, attesa: String, scelte: List<String>, campi: Map<String, String> = emptyMap()) {
        waitText(activity, attesa)
        scelte.forEach { assertTrue(it, click(activity, it)) }
        campi.forEach { (campo, testo) -> ServiceTestSupport.type(activity, campo, testo) }
        assertTrue(click(activity, "Salva e continua"))
    }

    /** Registers the worker with the tax code [cf] and these choices; the summary's texts and the receipt shown. */
    private fun registra(cf: String, nome: String, cittadinanza: String, mansione: String, ore: String, comune: String, cap: String): Pair<List<String>, String> {
        val activity = wizard()
        ServiceTestSupport.type(activity, "Codice fiscale del lavoratore", cf)
        assertTrue(click(activity, "Cerca lavoratore"))
        waitText(activity, "Lavoratore trovato: $nome")
        passo(activity, nome, listOf(cittadinanza, "Passaporto"), mapOf("Numero del documento" to "YA$ore", "Scadenza del documento" to "31/12/2030"))
        passo(activity, "Numero del permesso", listOf("Lavoro subordinato", "Famiglia", "Questura di Roma"), mapOf("Numero del permesso" to "P$ore", "Scadenza del permesso" to "30/06/2027"))
        passo(activity, "Data di inizio del rapporto", emptyList(), mapOf("Data di inizio del rapporto" to "01/0${ore.length}/2026"))
        passo(activity, mansione, listOf(mansione, "Tempo determinato"), mapOf("Data di fine del rapporto" to "31/12/2026"))
        passo(activity, "Mensile", listOf("Mensile"), mapOf("Importo della retribuzione" to "9$ore", "Ore settimanali" to ore))
        for ((attesa, scelta) in listOf("MILANO" to "ROMA", comune to comune, cap to cap)) {
            waitText(activity, attesa)
            assertTrue(scelta, click(activity, scelta))
        }
        passo(activity, cap, emptyList(), mapOf("Indirizzo" to "Via Roma", "Civico" to "1"))
        passo(activity, "Ricevere gli avvisi PagoPA", listOf("Ricevere gli avvisi PagoPA", "Per posta ordinaria"))
        passo(activity, "Sussiste una sistemazione", listOf("Sussiste una sistemazione alloggiativa per il lavoratore"))
        waitText(activity, "Il lavoratore è convivente")
        listOf("Il lavoratore è convivente", "Il lavoratore è parente o affine del datore").forEach { assertTrue(click(activity, it)) }
        passo(activity, "Figlio", listOf("Figlio"))
        val riepilogo = waitText(activity, "Datore di lavoro: MARIO ROSSI")
        assertTrue(click(activity, "Invia domanda"))
        waitText(activity, "Domanda inviata")
        assertTrue(click(activity, "Ricevuta della domanda"))
        return riepilogo to waitText(activity, "scaricata").first { it.endsWith("scaricata") }
    }

    @Test
    fun registersTwoWorkersWithWhatTheUserTyped() {
        val (primo, ricevuta1) = registra("BLUMRA88C50Z216K", "MARIA BLU", "FILIPPINA", "Badante", "25", "TIVOLI", "00019")
        assertTrue(primo.containsAll(listOf(
            "Lavoratore: MARIA BLU dal 01/02/2026", "Codice fiscale del lavoratore: BLUMRA88C50Z216K", "Permesso di soggiorno n. P25, scadenza 30/06/2027",
            "Mansione: Badante", "Contratto: Tempo determinato", "Retribuzione Mensile: 925.0 euro, 25 ore settimanali",
            "Luogo di lavoro: Via Roma 1 00019 L182 RM", "Avvisi PagoPA per posta ordinaria"
        )))
        val (secondo, ricevuta2) = registra("VLTLCU82D15F205T", "LUCA VIOLA", "ITALIANA", "Baby sitter", "8", "FIUMICINO", "00054")
        assertTrue(secondo.containsAll(listOf("Lavoratore: LUCA VIOLA dal 01/01/2026", "Mansione: Baby sitter", "Retribuzione Mensile: 98.0 euro, 8 ore settimanali")))
        assertTrue(secondo.contains("Luogo di lavoro: Via Roma 1 00054 M297 RM"))
        assertEquals("Ricevuta 1 scaricata" to "Ricevuta 2 scaricata", ricevuta1 to ricevuta2)
        // each receipt carries the worker its application sent
        val pdf = { n: Int -> File(FileUtils.getDownloadDir(ServiceTestSupport.context), "Ricevuta $n").readText(Charsets.ISO_8859_1) }
        assertTrue(pdf(1).contains("lavoratore BLU MARIA BLUMRA88C50Z216K") && pdf(2).contains("lavoratore VIOLA LUCA VLTLCU82D15F205T"))
        assertEquals(18, stub.calls.count { it.endsWith("_update_bozze") })
    }

    /** What the screen's text fields hold. */
    private fun typed(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.EditableText)?.let { out.add(it.text) }
            n.children.forEach { walk(it) }
        }
        fun views(v: View) {
            if (v is ViewRootForTest) walk(v.semanticsOwner.rootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
        }
        views(activity.window.decorView)
        return out
    }

    @Test
    fun anEmptyTaxCodeIsNotLookedUpAndAnUnknownOneOpensTheWorkersForm() {
        val activity = wizard()
        val messaggio = "Codice fiscale del lavoratore mancante o non trovato"
        ServiceTestSupport.type(activity, "Codice fiscale del lavoratore", "")
        assertTrue(click(activity, "Cerca lavoratore"))
        waitText(activity, messaggio)
        assertFalse(stub.calls.any { it.endsWith("_ricerca_cf_lavoratore") })
        assertTrue(click(activity, "Chiudi"))
        assertFalse(texts(activity).contains(messaggio))

        ServiceTestSupport.type(activity, "Codice fiscale del lavoratore", "GRGLNE91E45H501Q")
        assertTrue(click(activity, "Cerca lavoratore"))
        waitText(activity, messaggio)
        ServiceTestSupport.type(activity, "Cognome", "GRIGI")
        ServiceTestSupport.type(activity, "Nome", "ELENA")
        assertTrue(click(activity, "ROMA"))
        assertTrue(typed(activity).containsAll(listOf("GRGLNE91E45H501Q", "GRIGI", "ELENA")))
    }
}
