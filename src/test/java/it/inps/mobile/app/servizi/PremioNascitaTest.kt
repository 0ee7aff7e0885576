/*
 * Covers the birth-bonus flow. submit walks the wizard to the confirmation of protocol 1 and
 * returns the same activity, so each test goes on from there. The first test lists the
 * applications and opens the new one next to an existing one. The second attaches documents. pick
 * plays the system document picker: it takes the GET_CONTENT request the activity started and
 * answers it with a file URI. Oversized files are refused on the device, and only accepted ones
 * are sent, one call each.
 */
package it.inps.mobile.app.servizi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import it.inps.mobile.app.servizi.ServiceTestSupport.clickContaining
import it.inps.servizi.premionascita.activity.PremioNascitaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Birth bonus: an application sent through the wizard is kept by the stand-in and listed back. */
@RunWith(RobolectricTestRunner::class)
class PremioNascitaTest : ServiceTestBase() {

    /** Goes through the wizard for a birth (a wrong IBAN refused first) and sends the application. */
    private fun submit(): PremioNascitaActivity {
        val activity = launch(PremioNascitaActivity::class.java, "PremioNascita")
        waitText(activity, "Il premio di 800 euro")
        clickContaining(activity, "Presenta una domanda")
        waitText(activity, "Informativa sul trattamento")
        clickContaining(activity, "Accetto")
        // The applicant's name comes from the signed-in profile of the stub, not from anything
        // typed.
        waitText(activity, "Richiedente: ROSSI MARIO")
        clickContaining(activity, "Avanti")
        clickContaining(activity, "Nascita o adozione")
        clickContaining(activity, "ROSSI LUCA")
        clickContaining(activity, "Avanti")
        waitText(activity, "Di essere residente in Italia.")
        clickContaining(activity, "Dichiaro e proseguo")
        clickContaining(activity, "Accredito su conto corrente")
        // A truncated IBAN, so that the next "Avanti" is refused and the error text can be
        // awaited.
        ServiceTestSupport.type(activity, "IBAN", "IT60X05428")
        clickContaining(activity, "Avanti")
        waitText(activity, "Inserisci un IBAN italiano valido.")
        ServiceTestSupport.type(activity, "IBAN", "IT60X0542811101000000123456")
        clickContaining(activity, "Avanti")
        waitText(activity, "Roma Centro")
        clickContaining(activity, "Invia la domanda")
        // The stub gives the new application protocol 1, which the listing test then finds as
        // "Domanda 1 del".
        waitText(activity, "Domanda acquisita con protocollo 1")
        return activity
    }

    @Test
    fun applicationForABirthIsSentAndListedBack() {
        val activity = submit()
        // The birth event must be checked against the backend during the wizard, not only the
        // final send.
        assertTrue(stub.calls.contains("sgw_servizio_premionascita/sgw_premionascita_valida_evento_parto"))
        clickContaining(activity, "Fine")
        clickContaining(activity, "Consulta le domande")
        // An application already on file is listed next to the one just sent.
        waitText(activity, "Domanda PN-2024-0042 del 12/03/2024 - Accolta")
        clickContaining(activity, "Domanda 1 del")
        waitText(activity, "Protocollo: 1")
    }

    @Test
    fun documentsOverTheSizeLimitAreRefusedAndTheOthersTransmitted() {
        val activity = submit()
        clickContaining(activity, "Allega documenti")
        waitText(activity, "Allega il certificato di nascita")
        // 3 × 1024 × 1024 = 3,145,728 bytes, above the 2 MB limit, so this file is refused and
        // never listed.
        pick(activity, File(context.cacheDir, "grande.pdf").apply { writeBytes(ByteArray(3 * 1024 * 1024)) })
        waitText(activity, "supera la dimensione massima di 2 MB")
        // Only the PDF header bytes, which keeps the file well under the limit.
        pick(activity, File(context.cacheDir, "certificato.pdf").apply { writeBytes("%PDF-1.4".toByteArray()) })
        waitText(activity, "certificato.pdf")
        clickContaining(activity, "Trasmetti")
        waitText(activity, "Documenti trasmessi: 1")
        // Exactly one transmit call. The refused file was not sent, and the accepted one was sent
        // once.
        assertEquals(1, stub.calls.count { it.endsWith("sgw_premionascita_trasmetti_allegato") })
    }

    /** The device's document picker answers with the file. */
    private fun pick(activity: Activity, file: File) {
        clickContaining(activity, "Aggiungi documento")
        // Takes and removes the pending request from the shadow. The action check guards against
        // some other activity having been started.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }
}
