package it.inps.mobile.app.servizi

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.servizi.ServiceTestSupport.clickContaining
import it.inps.mobile.app.servizi.ServiceTestSupport.routed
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.BackendStub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssegnoUnicoTest {
    private var stub: BackendStub? = null

    @After
    fun tearDown() = ServiceTestSupport.stop(stub)

    private fun open(signedIn: Boolean): AssegnoUnicoActivity {
        stub = ServiceTestSupport.start(signedIn)
        return Robolectric.buildActivity(AssegnoUnicoActivity::class.java, routed(AssegnoUnicoActivity::class.java, "AssegnoUnico")).setup().get()
    }

    @Test
    fun guestSeesTheLabelsAndIsSentToSignIn() {
        val activity = open(signedIn = false)
        assertTrue(shows(activity, "Calcola in pochi passi l'importo mensile"))
        assertTrue(clickContaining(activity, "Accedi al servizio"))
        assertEquals(LoginActivityV2::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun signedInUserReadsTheDescriptionAndAcceptsTheDeclarations() {
        val activity = open(signedIn = true)
        assertTrue(clickContaining(activity, "Accedi al servizio"))
        assertTrue(shows(activity, "sostegno economico alle famiglie"))
        assertTrue(clickContaining(activity, "Prosegui"))
        assertTrue(clickContaining(activity, "informativa sul trattamento"))
        assertTrue(clickContaining(activity, "corrisponde al vero"))
        assertTrue(clickContaining(activity, "Prosegui"))
        assertTrue(shows(activity, "Domande presentate come richiedente"))
    }

    @Test
    fun simulationShowsTheAmountForTheFamily() {
        val activity = open(signedIn = false)
        assertTrue(clickContaining(activity, "Simula l'importo mensile"))
        type(activity, 0, "2")
        assertTrue(clickContaining(activity, "Sono in possesso di un ISEE"))
        assertTrue(clickContaining(activity, "Calcola"))
        assertTrue(shows(activity, "Importo mensile stimato: 378,40 euro"))
    }

    private fun domande(activity: AssegnoUnicoActivity, come: String) {
        assertTrue(clickContaining(activity, "Accedi al servizio"))
        assertTrue(clickContaining(activity, "Prosegui"))
        assertTrue(clickContaining(activity, "informativa sul trattamento"))
        assertTrue(clickContaining(activity, "corrisponde al vero"))
        assertTrue(clickContaining(activity, "Prosegui"))
        assertTrue(clickContaining(activity, come))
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
        domande(activity, "come altro genitore")
        assertTrue(clickContaining(activity, "AUU-2025-000456"))
        assertTrue(shows(activity, "protocollo INPS.AUU.2025.0000456, presentata il 03/03/2025: In istruttoria"))
        assertTrue(clickContaining(activity, "Scarica la ricevuta"))
        val viewer = ScreenText.waitFor { shadowOf(ServiceTestSupport.context as Application).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        assertTrue(File(ServiceTestSupport.context.filesDir, "downloaded/Ricevuta_AUU-2025-000456.pdf").readText(Charsets.ISO_8859_1).contains("Ricevuta della domanda AUU-2025-000456"))
    }

    @Test
    fun notesOnAnApplication() {
        val activity = open(signedIn = true)
        domande(activity, "come altro genitore")
        assertTrue(clickContaining(activity, "AUU-2025-000456"))
        assertTrue(clickContaining(activity, "Evidenze della domanda"))
        assertTrue(shows(activity, "Manca il consenso dell'altro genitore"))
    }

    @Test
    fun newApplicationForTwoChildrenIsSent() {
        val activity = open(signedIn = true)
        domande(activity, "Nuova domanda")
        // the card's notice is the backend's text
        assertTrue(shows(activity, "verificati con l'Anagrafe tributaria"))
        assertTrue(clickContaining(activity, "OK"))
        assertTrue(clickContaining(activity, "Avanti"))
        assertTrue(shows(activity, "Compilare i campi obbligatori."))
        // the first child: disabled (a grade whose info button opens the backend's text), not a tax dependant
        assertTrue(clickContaining(activity, "Padre"))
        type(activity, 0, "VRDLCU19A41H501P")
        assertTrue(clickContaining(activity, "a carico ai fini IRPEF"))
        assertTrue(clickContaining(activity, "Il figlio ha una disabilità"))
        assertTrue(clickContaining(activity, "Non autosufficienza"))
        assertTrue(clickContaining(activity, "Info"))
        assertTrue(shows(activity, "ai sensi della legge 104/1992"))
        assertTrue(clickContaining(activity, "OK"))
        assertTrue(clickContaining(activity, "Avanti"))
        assertTrue(clickContaining(activity, "Aggiungi un altro figlio"))
        // The first child, picked in the list of children, comes back to its card unchanged.
        assertTrue(clickContaining(activity, "Figli inseriti"))
        assertTrue(clickContaining(activity, "VRDLCU19A41H501P - Padre"))
        assertTrue(clickContaining(activity, "Avanti"))
        assertTrue(clickContaining(activity, "Aggiungi un altro figlio"))
        // the second child's card starts empty
        assertTrue(clickContaining(activity, "Affidatario"))
        type(activity, 0, "VRDPLA20B12H501Q")
        assertTrue(clickContaining(activity, "Avanti"))
        assertTrue(clickContaining(activity, "Dati di pagamento"))
        assertTrue(clickContaining(activity, "Accredito su conto corrente"))
        assertTrue(clickContaining(activity, "Italia"))
        type(activity, 0, "IT02L1234512345123456789012")
        assertTrue(clickContaining(activity, "Avanti"))
        assertTrue(shows(activity, "VRDPLA20B12H501Q - Affidatario"))
        assertTrue(clickContaining(activity, "Invia la domanda"))
        assertTrue(shows(activity, "Domanda AUU-2026-1 inviata, protocollo INPS.AUU.2026.1."))
        assertTrue(clickContaining(activity, "OK"))
        assertTrue(activity.isFinishing)
        // the application sent is listed, and its summary is what was sent
        val again = Robolectric.buildActivity(AssegnoUnicoActivity::class.java, routed(AssegnoUnicoActivity::class.java, "AssegnoUnico")).setup().get()
        domande(again, "come richiedente")
        assertTrue(clickContaining(again, "AUU-2026-1"))
        assertTrue(shows(again, "Pagamento:  IT02L1234512345123456789012"))
        assertTrue(clickContaining(again, "Scarica il riepilogo"))
        ScreenText.waitFor { shadowOf(ServiceTestSupport.context as Application).nextStartedActivity }!!
        assertTrue(File(ServiceTestSupport.context.filesDir, "downloaded/Riepilogo_AUU-2026-1.pdf").readText(Charsets.ISO_8859_1).contains("2 figli, " +
            "VRDLCU19A41H501P tipo 3 disabile 1 grado 3 a carico false, VRDPLA20B12H501Q tipo 4 disabile 0 grado 1 a carico true, pagamento 1 IT02L1234512345123456789012"))
    }

    @Test
    fun paymentMethodOfAnotherParentsApplicationIsChanged() {
        val activity = open(signedIn = true)
        domande(activity, "come altro genitore")
        assertTrue(clickContaining(activity, "AUU-2025-000456"))
        assertTrue(clickContaining(activity, "Modifica la modalità di pagamento"))
        assertTrue(shows(activity, "pagato al 50% tra i genitori"))
        assertTrue(shows(activity, "Il bonifico domiciliato comporta una commissione"))
        assertTrue(clickContaining(activity, "Avanti"))
        assertTrue(shows(activity, "Compilare i campi obbligatori."))
        // the bonifico domiciliato asks for no IBAN
        assertTrue(clickContaining(activity, "Bonifico domiciliato"))
        assertTrue(clickContaining(activity, "Avanti"))
        assertTrue(shows(activity, "I dati di pagamento sono stati aggiornati."))
    }

    @Test
    fun attachmentIsAddedToACardAndOpensFromItsApplication() {
        val activity = open(signedIn = true)
        domande(activity, "come altro genitore")
        assertTrue(clickContaining(activity, "AUU-2025-000456"))
        assertTrue(clickContaining(activity, "Carica allegato"))
        assertTrue(clickContaining(activity, "BNCMRC16D05H501Y"))
        assertTrue(clickContaining(activity, "Carica allegato: Attestazione ISEE del nucleo"))
        // A document of the card's limit (1024 KiB) is refused with the code's own message.
        val grande = File(activity.filesDir, "grande.pdf").apply { writeBytes(ByteArray(1024 * 1024)) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(activity, "it.inps.mobile.app.servizi.fileprovider", grande)))
        assertTrue(shows(activity, "Il file supera la dimensione massima"))
        assertTrue(clickContaining(activity, "Carica allegato: Attestazione ISEE del nucleo"))
        val file = File(activity.filesDir, "isee.pdf").apply { writeText("%PDF-1.4 ISEE 2025") }
        val uri = FileProvider.getUriForFile(activity, "it.inps.mobile.app.servizi.fileprovider", file)
        // The provider gives the name and size; the stream comes without a file descriptor, which the host cannot close.
        shadowOf(activity.contentResolver).registerInputStream(uri, file.inputStream())
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertTrue(shows(activity, "L'allegato isee.pdf è stato salvato."))
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); ScreenText.pump() }
        assertTrue(clickContaining(activity, "Visualizza allegati"))
        assertTrue(shows(activity, "ISEE - isee.pdf"))
        shadowOf(ServiceTestSupport.context as Application).clearNextStartedActivities()
        assertTrue(clickContaining(activity, "Apri isee.pdf"))
        val viewer = ScreenText.waitFor { shadowOf(ServiceTestSupport.context as Application).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertTrue(File(ServiceTestSupport.context.filesDir, "downloaded/isee.pdf").readText(Charsets.ISO_8859_1).contains("isee.pdf - "))
    }

    @Test
    fun childsCardIsGivenUp() {
        val activity = open(signedIn = true)
        domande(activity, "come altro genitore")
        assertTrue(clickContaining(activity, "AUU-2025-000456"))
        assertTrue(clickContaining(activity, "Rinuncia alla scheda del figlio"))
        // sent on tap, a reason chosen or not
        type(activity, 0, "La domanda la presenta la madre")
        assertTrue(clickContaining(activity, "Conferma la rinuncia"))
        assertTrue(shows(activity, "Rinuncia acquisita: la scheda del figlio non sarà più pagata."))
    }

    @Test
    fun aLeftApplicationsChildStaysOutOfTheAdultChildsApplication() {
        val activity = open(signedIn = true)
        domande(activity, "Nuova domanda")
        assertTrue(clickContaining(activity, "OK"))
        assertTrue(clickContaining(activity, "Padre"))
        type(activity, 0, "VRDLCU19A41H501P")
        assertTrue(clickContaining(activity, "Avanti"))
        assertTrue(clickContaining(activity, "Aggiungi un altro figlio"))
        activity.onBackPressedDispatcher.onBackPressed(); ScreenText.pump()
        assertTrue(clickContaining(activity, "Domanda del figlio maggiorenne"))
        assertTrue(clickContaining(activity, "Avanti"))
        assertTrue(shows(activity, "Compilare i campi obbligatori."))
        type(activity, 0, "VRDMRA05C10H501T")
        assertTrue(clickContaining(activity, "Ho un nucleo familiare mio"))
        assertTrue(clickContaining(activity, "Avanti"))
        assertTrue(clickContaining(activity, "Bonifico domiciliato"))
        assertTrue(clickContaining(activity, "Avanti"))
        assertTrue(shows(activity, "Riepilogo della domanda"))
        val figli = ServiceTestSupport.texts(activity).filter { it.startsWith("VRD") }
        assertEquals(listOf("VRDMRA05C10H501T"), figli)
        // the request carries that child alone, with no "null" where an adult child has no value
        assertTrue(clickContaining(activity, "Invia la domanda"))
        assertTrue(shows(activity, "inviata"))
        val sent = stub!!.received.last { "numeroFigli" in it }
        assertEquals(listOf("1", "", "", ""), listOf("numeroFigli", "tipoGenitore_1", "altroGenitore_CodiceFiscale_1", "genitoreUnico_1").map { sent[it] })
    }

    @Test
    fun aSessionEndedAtTheServerClosesTheService() {
        val activity = open(signedIn = true)
        val cookie = activity.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).getString("KEY_COOKIE", "")
        (URL(stub!!.baseUrl() + "/endpoint_logout").openConnection() as HttpURLConnection).apply { setRequestProperty("Cookie", cookie) }.responseCode
        domande(activity, "come altro genitore")
        assertTrue(shows(activity, "La sessione utente è terminata"))
        assertTrue(clickContaining(activity, "OK"))
        assertTrue(activity.isFinishing)
    }
}
