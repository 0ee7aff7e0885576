/*
 * Tests suspension requests for relationship 1002. richieste opens the list of its requests,
 * compila fills and sends the request or change form, and ricevuta downloads the receipt and
 * returns its text. The first test sends a new request and checks its receipt, goes back to find
 * it listed, and opens an older request to download and open its certificate. It then changes that
 * suspension. The second leaves the quarter unchosen and expects the answer's error, with nothing
 * sent.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici

import android.app.Activity
import android.app.Application
import files.FileUtils
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport
import it.inps.mobile.app.servizi.lavoratoridomestici.activity.LavoratoriDomesticiActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SospensioneRapportoTest : ServiceTestBase() {
    /** The requests of the second relationship, as the service lists them. */
    private fun richieste(): LavoratoriDomesticiActivity {
        val activity = launch(LavoratoriDomesticiActivity::class.java, "LavoroDomestico")
        assertTrue(click(activity, "Sospensione rapporto di lavoro"))
        // 1002 is listed as suspended, and its requests open from this list.
        waitText(activity, "Rapporto 1002 - Sospeso")
        assertTrue(click(activity, "Richieste di sospensione 1002"))
        // The awaited protocol shows that the request list has loaded.
        waitText(activity, "Protocollo INPS.2025.0003 - In lavorazione")
        return activity
    }

    @Test
    fun requestsOpensAndChangesASuspensionOfTheChosenRelationship() {
        val activity = richieste()
        assertTrue(texts(activity).contains("1° trimestre 2025: Malattia"))
        // The older protocol must not appear in this list.
        assertTrue(!texts(activity).any { it.contains("INPS.2024.0001") })

        assertTrue(click(activity, "Nuova richiesta di sospensione"))
        // The new request is the fourth quarter, reason Infortunio, certificate CM7777; the
        // receipt reads these as quarter 4, INF and CM7777.
        compila(activity, "4° trimestre 2025", listOf("Infortunio"), "CM7777", "Invia richiesta")
        waitText(activity, "Richiesta di sospensione inviata: 4° trimestre 2025, Infortunio")
        // the receipt holds the request's fields as the stand-in read them from its jsonInput
        assertTrue(ricevuta(activity).contains("rapporto 1002: trimestre 2025-4, motivo INF, certificato CM7777"))

        activity.onBackPressedDispatcher.onBackPressed()
        // Back on the list, the request just sent appears as INPS.LD.1 with the state Inviata.
        waitText(activity, "Protocollo INPS.LD.1 - Inviata")
        assertTrue(click(activity, "Dettaglio protocollo INPS.2025.0002"))
        waitText(activity, "Motivo: Malattia")
        assertTrue(click(activity, "Scarica certificato_CM2002.pdf"))
        waitText(activity, "certificato_CM2002.pdf scaricato")
        // nextStartedActivity gives null once no started intent is left, which ends the sequence
        // after collecting them all.
        val aperti = generateSequence { shadowOf(context as Application).nextStartedActivity }.toList()
        // The downloaded certificate is opened by an intent with the PDF type and the file's name
        // as its last path segment.
        assertTrue(aperti.any { it.type == "application/pdf" && it.data?.lastPathSegment == "certificato_CM2002.pdf" })

        // the change starts from the suspension's reason and certificate; its quarter is no longer open
        assertTrue(click(activity, "Modifica sospensione"))
        // No reason is clicked and no certificate typed, so the change keeps Malattia and CM2002
        // from the suspension and moves only the quarter.
        compila(activity, "3° trimestre 2025", emptyList(), null, "Invia modifica")
        waitText(activity, "Modifica della sospensione inviata: 3° trimestre 2025, Malattia")
        assertTrue(ricevuta(activity).contains("rapporto 1002: trimestre 2025-3, motivo MAL, certificato CM2002"))
    }

    @Test
    fun aRequestWithoutAQuarterShowsTheAnswersErrorAndIsNotSent() {
        val activity = richieste()
        assertTrue(click(activity, "Nuova richiesta di sospensione"))
        // The null quarter is dropped, so only the reason and the declaration are clicked.
        compila(activity, null, listOf("Maternità"), "CM8888", "Invia richiesta")
        waitText(activity, "Campo obbligatorio mancante: annoTrimestre")
        // No text anywhere contains inviata, so no confirmation was shown.
        assertFalse(texts(activity).any { it.contains("inviata") })
    }

    /** Fills the request (or change) form with a quarter (none: left unchosen), reasons and a certificate, and sends it. */
    private fun compila(activity: Activity, trimestre: String?, motivi: List<String>, certificato: String?, invio: String) {
        // The form is loaded once this label shows. Then the quarter, each reason and the
        // declaration are clicked in that order, and a failed click reports its label.
        waitText(activity, "Anno e trimestre")
        (listOfNotNull(trimestre) + motivi + "Dichiaro che quanto indicato corrisponde al vero").forEach { assertTrue(it, click(activity, it)) }
        // A null certificate leaves that field as the form filled it.
        certificato?.let { ServiceTestSupport.type(activity, "Numero del certificato", it) }
        assertTrue(click(activity, invio))
    }

    /** Downloads the receipt of what was sent; its text. */
    private fun ricevuta(activity: Activity): String {
        assertTrue(click(activity, "Scarica ricevuta"))
        waitText(activity, "Ricevuta della sospensione scaricata")
        // The file name depends only on the relationship, so both receipts in the first test are
        // read under this name. ISO-8859-1 decodes any byte.
        return File(FileUtils.getDownloadDir(context), "Ricevuta sospensione 1002").readText(Charsets.ISO_8859_1)
    }
}
