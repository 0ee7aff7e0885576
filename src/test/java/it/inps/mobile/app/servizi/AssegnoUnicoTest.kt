/*
 * Drives the Assegno Unico activity under Robolectric against a BackendStub. Guests see the
 * labels, run the amount simulation and are sent to sign-in; signed-in users go through
 * application lists, details, receipts, notes, payment changes, attachments, giving up a child's
 * card and the new-application wizard. Every test calls open first, which starts the stub with the
 * chosen sign-in state and keeps it in stub for tearDown. domande then walks the shared entry
 * screens before each test's own taps. Assertions read screen text through shows, started intents
 * through Robolectric shadows, files written under filesDir/downloaded and, in one test, the
 * request parameters the stub recorded.
 */
package it.inps.mobile.app.servizi

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.servizi.ServiceTestSupport.clickContaining
import it.inps.mobile.app.servizi.ServiceTestSupport.shows
import it.inps.mobile.app.servizi.ServiceTestSupport.type
import it.inps.servizi.assegnounico.activity.AssegnoUnicoActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.BackendStub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssegnoUnicoTest {
    /**
     * Null until open starts the stub. tearDown passes it to ServiceTestSupport.stop as it stands,
     * and tests that read the stub's recorded requests or base URL unwrap it with !!.
     */
    private var stub: BackendStub? = null

    /**
     * Runs after every test, failed ones included, so one test's stub is not left running into the
     * next.
     */
    @After
    fun tearDown() = ServiceTestSupport.stop(stub)

    /**
     * The stub is started before the activity is launched, so the backend is already up while the
     * activity is being created; the same stub serves every later relaunch in the test.
     */
    private fun open(signedIn: Boolean): AssegnoUnicoActivity {
        stub = ServiceTestSupport.start(signedIn)
        return ServiceTestSupport.launch(AssegnoUnicoActivity::class.java, "AssegnoUnico").get()
    }

    /** Taps each label in turn. */
    private fun clicks(activity: AssegnoUnicoActivity, vararg labels: String) = labels.forEach { assertTrue(it, clickContaining(activity, it)) }

    /** From the home through the description (its text shown) and the declarations to the menu, then each label in turn. */
    private fun domande(activity: AssegnoUnicoActivity, vararg then: String) {
        clicks(activity, "Accedi al servizio")
        assertTrue(shows(activity, "sostegno economico alle famiglie"))
        // Prosegui comes twice: once to leave the description and once after the two declaration
        // labels. The caller's labels are spread after it, so a call with none stops at the menu.
        clicks(activity, "Prosegui", "informativa sul trattamento", "corrisponde al vero", "Prosegui", *then)
    }

    @Test
    fun guestSeesTheLabelsAndIsSentToSignIn() {
        val activity = open(signedIn = false)
        assertTrue(shows(activity, "Calcola in pochi passi l'importo mensile"))
        clicks(activity, "Accedi al servizio")
        // Tapping the access entry as a guest starts the sign-in activity for a result. If no
        // activity was started for a result, reading .intent on null fails the test before the
        // comparison.
        assertEquals(LoginActivityV2::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun simulationShowsTheAmountForTheFamily() {
        val activity = open(signedIn = false)
        clicks(activity, "Simula l'importo mensile")
        // The value goes into the first editable field (index 0) before the ISEE option is chosen.
        type(activity, 0, "2")
        clicks(activity, "Sono in possesso di un ISEE", "Calcola")
        // The figure is written with a comma as the decimal separator, as the screen shows it.
        assertTrue(shows(activity, "Importo mensile stimato: 378,40 euro"))
    }

    @Test
    fun applicationsAsApplicant() {
        val activity = open(signedIn = true)
        domande(activity, "come richiedente")
        assertTrue(shows(activity, "Domanda AUU-2025-000123 del 15/02/2025 - Accolta"))
    }

    @Test
    fun applicationDetailAndReceipt() {
        val activity = open(signedIn = true)
        // After the other-parent list opens, tapping the application number opens that
        // application's detail.
        domande(activity, "come altro genitore", "AUU-2025-000456")
        assertTrue(shows(activity, "protocollo INPS.AUU.2025.0000456, presentata il 03/03/2025: In istruttoria"))
        clicks(activity, "Scarica la ricevuta")
        // The viewer is read from the application's shadow rather than the activity's, and !!
        // fails the test if waitFor gives null.
        val viewer = ScreenText.waitFor { shadowOf(ServiceTestSupport.context as Application).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        // Reading as ISO-8859-1 maps each byte to one char, so contains can find plain text inside
        // the PDF bytes without decoding errors.
        assertTrue(File(ServiceTestSupport.context.filesDir, "downloaded/Ricevuta_AUU-2025-000456.pdf").readText(Charsets.ISO_8859_1).contains("Ricevuta della domanda AUU-2025-000456"))
    }

    @Test
    fun notesOnAnApplication() {
        val activity = open(signedIn = true)
        domande(activity, "come altro genitore", "AUU-2025-000456", "Evidenze della domanda")
        assertTrue(shows(activity, "Manca il consenso dell'altro genitore"))
    }

    @Test
    fun newApplicationForTwoChildrenIsSent() {
        val activity = open(signedIn = true)
        domande(activity, "Nuova domanda")
        // the card's notice is the backend's text
        assertTrue(shows(activity, "verificati con l'Anagrafe tributaria"))
        // OK closes the notice. Avanti with nothing filled stays on the card and brings up the
        // required-fields message checked next.
        clicks(activity, "OK", "Avanti")
        assertTrue(shows(activity, "Compilare i campi obbligatori."))
        // the first child: disabled (a grade whose info button opens the backend's text), not a tax dependant
        clicks(activity, "Padre")
        // The first child's fiscal code goes into the card's first editable field.
        type(activity, 0, "VRDLCU19A41H501P")
        clicks(activity, "a carico ai fini IRPEF", "Il figlio ha una disabilità", "Non autosufficienza", "Info")
        assertTrue(shows(activity, "ai sensi della legge 104/1992"))
        // Avanti saves the first card, and Aggiungi un altro figlio opens a fresh one.
        clicks(activity, "OK", "Avanti", "Aggiungi un altro figlio")
        // The first child, picked in the list of children, comes back to its card unchanged.
        clicks(activity, "Figli inseriti", "VRDLCU19A41H501P - Padre", "Avanti", "Aggiungi un altro figlio")
        // the second child's card starts empty
        clicks(activity, "Affidatario")
        type(activity, 0, "VRDPLA20B12H501Q")
        clicks(activity, "Avanti", "Dati di pagamento", "Accredito su conto corrente", "Italia")
        type(activity, 0, "IT02L1234512345123456789012")
        clicks(activity, "Avanti")
        // The summary lists the second child with the role chosen on its card.
        assertTrue(shows(activity, "VRDPLA20B12H501Q - Affidatario"))
        clicks(activity, "Invia la domanda")
        // The application number and protocol come from the stub's reply to the submission.
        assertTrue(shows(activity, "Domanda AUU-2026-1 inviata, protocollo INPS.AUU.2026.1."))
        clicks(activity, "OK")
        assertTrue(activity.isFinishing)
        // the application sent is listed, and its summary is what was sent
        val again = ServiceTestSupport.launch(AssegnoUnicoActivity::class.java, "AssegnoUnico").get()
        domande(again, "come richiedente", "AUU-2026-1")
        // The two spaces after the colon are part of the expected text.
        assertTrue(shows(again, "Pagamento:  IT02L1234512345123456789012"))
        clicks(again, "Scarica il riepilogo")
        ScreenText.waitFor { shadowOf(ServiceTestSupport.context as Application).nextStartedActivity }!!
        // The children appear in the order they were added. The "a carico" values differ because
        // only the first card had that label tapped.
        assertTrue(File(ServiceTestSupport.context.filesDir, "downloaded/Riepilogo_AUU-2026-1.pdf").readText(Charsets.ISO_8859_1).contains("2 figli, " +
            "VRDLCU19A41H501P tipo 3 disabile 1 grado 3 a carico false, VRDPLA20B12H501Q tipo 4 disabile 0 grado 1 a carico true, pagamento 1 IT02L1234512345123456789012"))
    }

    @Test
    fun paymentMethodOfAnotherParentsApplicationIsChanged() {
        val activity = open(signedIn = true)
        domande(activity, "come altro genitore", "AUU-2025-000456", "Modifica la modalità di pagamento")
        assertTrue(shows(activity, "pagato al 50% tra i genitori"))
        assertTrue(shows(activity, "Il bonifico domiciliato comporta una commissione"))
        // Avanti with no payment method chosen brings up the required-fields message.
        clicks(activity, "Avanti")
        assertTrue(shows(activity, "Compilare i campi obbligatori."))
        // the bonifico domiciliato asks for no IBAN
        clicks(activity, "Bonifico domiciliato", "Avanti")
        assertTrue(shows(activity, "I dati di pagamento sono stati aggiornati."))
    }

    @Test
    fun attachmentIsAddedToACardAndOpensFromItsApplication() {
        val activity = open(signedIn = true)
        domande(activity, "come altro genitore", "AUU-2025-000456", "Carica allegato", "BNCMRC16D05H501Y", "Carica allegato: Attestazione ISEE del nucleo")
        // A document of the card's limit (1024 KiB) is refused with the code's own message.
        val grande = File(activity.filesDir, "grande.pdf").apply { writeBytes(ByteArray(1024 * 1024)) }
        // Answers the picker the activity started for a result with RESULT_OK and a FileProvider
        // URI. getUriForFile needs a provider declared for that authority string.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(activity, "it.inps.mobile.app.servizi.fileprovider", grande)))
        assertTrue(shows(activity, "Il file supera la dimensione massima"))
        // The picker is started again, so the next result answers a new request.
        clicks(activity, "Carica allegato: Attestazione ISEE del nucleo")
        val file = File(activity.filesDir, "isee.pdf").apply { writeText("%PDF-1.4 ISEE 2025") }
        val uri = FileProvider.getUriForFile(activity, "it.inps.mobile.app.servizi.fileprovider", file)
        // The provider gives the name and size; the stream comes without a file descriptor, which the host cannot close.
        shadowOf(activity.contentResolver).registerInputStream(uri, file.inputStream())
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertTrue(shows(activity, "L'allegato isee.pdf è stato salvato."))
        // Each back press is pumped before the next, so the two presses leave the upload screens
        // for the one offering Visualizza allegati.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); ScreenText.pump() }
        clicks(activity, "Visualizza allegati")
        assertTrue(shows(activity, "ISEE - isee.pdf"))
        // Clears earlier starts, so the next started activity read below can only come from
        // opening the attachment.
        shadowOf(ServiceTestSupport.context as Application).clearNextStartedActivities()
        clicks(activity, "Apri isee.pdf")
        val viewer = ScreenText.waitFor { shadowOf(ServiceTestSupport.context as Application).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertTrue(File(ServiceTestSupport.context.filesDir, "downloaded/isee.pdf").readText(Charsets.ISO_8859_1).contains("isee.pdf - "))
    }

    @Test
    fun childsCardIsGivenUp() {
        val activity = open(signedIn = true)
        domande(activity, "come altro genitore", "AUU-2025-000456", "Rinuncia alla scheda del figlio")
        // sent on tap, a reason chosen or not
        type(activity, 0, "La domanda la presenta la madre")
        clicks(activity, "Conferma la rinuncia")
        assertTrue(shows(activity, "Rinuncia acquisita: la scheda del figlio non sarà più pagata."))
    }

    @Test
    fun aLeftApplicationsChildStaysOutOfTheAdultChildsApplication() {
        val activity = open(signedIn = true)
        domande(activity, "Nuova domanda", "OK", "Padre")
        type(activity, 0, "VRDLCU19A41H501P")
        clicks(activity, "Avanti", "Aggiungi un altro figlio")
        // Going back leaves the new application with its child already added.
        activity.onBackPressedDispatcher.onBackPressed(); ScreenText.pump()
        clicks(activity, "Domanda del figlio maggiorenne")
        type(activity, 0, "VRDMRA05C10H501T")
        clicks(activity, "Ho un nucleo familiare mio", "Avanti", "Bonifico domiciliato", "Avanti")
        assertTrue(shows(activity, "Riepilogo della domanda"))
        // Both fiscal codes entered in this test start with VRD, so filtering by that prefix also
        // catches the left child if it shows.
        val figli = ServiceTestSupport.texts(activity).filter { it.startsWith("VRD") }
        assertEquals(listOf("VRDMRA05C10H501T"), figli)
        // the request carries that child alone, with no "null" where an adult child has no value
        clicks(activity, "Invia la domanda")
        assertTrue(shows(activity, "inviata"))
        // The stub records each request's parameters. last picks the most recent one carrying
        // numeroFigli, which is the submission.
        val sent = stub!!.received.last { "numeroFigli" in it }
        // The three parent fields must arrive as empty strings for an adult child.
        assertEquals(listOf("1", "VRDMRA05C10H501T", "", "", ""),
            listOf("numeroFigli", "codiceFiscaleFiglio_1", "tipoGenitore_1", "altroGenitore_CodiceFiscale_1", "genitoreUnico_1").map { sent[it] })
    }

    @Test
    fun anAdultChildSentAgainFromThePaymentDataIsInTheApplicationOnce() {
        val activity = open(signedIn = true)
        domande(activity, "Domanda del figlio maggiorenne")
        type(activity, 0, "RSSGLI04E50H501K")
        clicks(activity, "Ho un nucleo familiare mio", "Avanti")
        // Back from the payment step to the child data. The code and choice are entered again
        // before moving on.
        activity.onBackPressedDispatcher.onBackPressed(); ScreenText.pump()
        type(activity, 0, "RSSGLI04E50H501K")
        clicks(activity, "Ho un nucleo familiare mio", "Avanti", "Bonifico domiciliato", "Avanti")
        assertTrue(shows(activity, "Riepilogo della domanda"))
        // The code must show once in the summary, even though the child data was sent twice.
        assertEquals(listOf("RSSGLI04E50H501K"), ServiceTestSupport.texts(activity).filter { it.startsWith("RSS") })
    }

    @Test
    fun aSessionEndedAtTheServerClosesTheService() {
        val activity = open(signedIn = true)
        // Reads the session cookie the activity uses, or an empty string when none is stored.
        val cookie = activity.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).getString("KEY_COOKIE", "")
        (URL(stub!!.baseUrl() + "/endpoint_logout").openConnection() as HttpURLConnection).apply { setRequestProperty("Cookie", cookie) }.responseCode
        // The next backend call made while entering the menu then meets the ended session.
        domande(activity, "come altro genitore")
        assertTrue(shows(activity, "La sessione utente è terminata"))
        clicks(activity, "OK")
        assertTrue(activity.isFinishing)
    }
}
