/*
 * Checks MainActivity's home signed out and signed in against the backend stub. It checks which
 * entries show, which activity each tap starts, what the cards load, and the quick PDF downloads
 * with their error paths. Each test first starts the stub, sometimes with extra answers written
 * into a copy of its data. It then stores the session in Impostazioni and may save the user's home
 * services under servizi_home before building the home. Intents are read from Robolectric's
 * queues, and the stub's call list shows which endpoints were hit. tearDown stops the stub and
 * then Koin.
 */
package it.inps.mobile.app.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.home.activity.InpsTiConsigliaActivity
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.ServiceTestSupport
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity
import it.inps.mobile.app.servizi.sportellotelematico.activity.SportelloTelematicoActivity
import it.inps.mobile.network.EndpointSettings
import java.io.File
import java.nio.file.Files
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.BackendStub

/** The home's body: greeting, web meeting, personal area, services, offices and domestic-work banner, signed out and in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Null until startStub runs; the tests dereference it with !! after that.
     */
    private var stub: BackendStub? = null

    @After
    fun tearDown() {
        ServiceTestSupport.stop(stub)
        stopKoin()
    }

    /** The stand-in; extra calls (a gateway table's entries, direct's in [direct]) go into a copy of its data. */
    private fun startStub(signedIn: Boolean, extra: String = "", direct: String = "") {
        var data = File("stubs/citizen.json")
        // With no extra and no direct answers, the stub reads stubs/citizen.json as it is.
        if (extra.isNotEmpty() || direct.isNotEmpty()) {
            val dir = Files.createTempDirectory("stubs").toFile()
            data = data.copyTo(File(dir, "citizen.json"))
            File("stubs/services").copyRecursively(File(dir, "services"))
            // The two strings are spliced raw into the JSON, so each must be a run of key-value
            // pairs with no surrounding braces, as the tests pass them.
            File(dir, "services/zz_home.json").writeText("""{"gateway": {$extra}, "direct": {$direct}}""")
        }
        ScreenText.cancelEarlierRecomposers()
        stub = BackendStub.start(data.path, 0)
        // The endpoints are set before the preferences are written, and both happen before home()
        // builds the activity.
        EndpointSettings.install(context, stub!!.baseUrl())
        val preferences = context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).edit()
        // Signed in means a cookie from the stub's signIn with the newSCCS= prefix, plus the user
        // data MARIO;ROSSI, which the signed-in test expects to see greeted as Mario.
        if (signedIn) preferences.putString("KEY_COOKIE", "newSCCS=" + stub!!.signIn()).putString("KEY_DATI_UTENTE", "MARIO;ROSSI")
        // commit writes synchronously, so the activity built next reads these values.
        preferences.commit()
    }

    private fun home(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenText.pump(500)
        shadowOf(activity).nextStartedActivityForResult // the notification permission request
        return activity
    }

    private fun texts(activity: Activity) = ServiceTestSupport.texts(activity)

    private fun click(activity: Activity, part: String) = assertTrue(part, ServiceTestSupport.clickContaining(activity, part))

    /** The document the app opened for viewing since the last look, if any. */
    private fun viewed(): Intent? = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .firstOrNull { it.action == Intent.ACTION_VIEW }

    /**
     * Polls the plain queue first, then the result queue, until one holds an intent; the !! fails
     * the test if none ever does.
     */
    private fun started(activity: Activity): Intent = ScreenText.waitFor {
        shadowOf(activity).nextStartedActivity ?: shadowOf(activity).nextStartedActivityForResult?.intent
    }!!

    @Test
    fun signedOutHomeOffersThePublicServicesAndAsksForSignIn() {
        startStub(signedIn = false)
        val activity = home()
        val shown = texts(activity)
        assertTrue(shown.toString(), "Ciao" in shown)
        assertFalse(shown.toString(), shown.any { it.contains("Mario") })
        assertTrue(shown.toString(), "Assegno Unico" in shown && "Sportelli di sede" in shown && "Lavoro domestico" in shown)
        // The web meeting entry shows its label in square brackets; signed out, neither it nor
        // Impostazioni may appear.
        assertFalse(shown.toString(), "Impostazioni" in shown || "[" + context.getString(it.inps.mobile.app.servizi.activity.R.string.home_web_meeting) + "]" in shown)

        click(activity, "Assegno Unico")
        // Assegno Unico opens directly while signed out; Area personale and the Lavoro domestico
        // banner go to the login instead.
        assertEquals("it.inps.servizi.assegnounico.activity.AssegnoUnicoActivity", started(activity).component!!.className)
        click(activity, "Area personale")
        assertEquals(LoginActivityV2::class.java.name, started(activity).component!!.className)
        click(activity, "Scopri il nuovo servizio Lavoro domestico")
        assertEquals(LoginActivityV2::class.java.name, started(activity).component!!.className)
        click(activity, "Sportelli di sede")
        val offices = started(activity)
        assertEquals(InfoSportelliSedeActivity::class.java.name, offices.component!!.className)
        assertTrue(offices.getSerializableExtra("KEY_SERVIZIO_SELEZIONATO") is Servizio)
    }

    @Test
    fun signedInHomeGreetsTheUserAndEachEntryOpensItsScreen() {
        startStub(signedIn = true)
        // The user's home: the latest Certificazione Unica's quick download and Stato Domanda.
        val saved = listOf(Servizio("Certificazione Unica", "CertificazioneUnica"), Servizio("Stato Domanda", "StatoDomanda", isAuthRequired = true))
        // Saved as JSON in the default preferences under servizi_home, and written before home()
        // builds the activity.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("servizi_home", Gson().toJson(saved)).commit()
        val activity = home()
        val meetingLabel = context.getString(it.inps.mobile.app.servizi.activity.R.string.home_web_meeting)
        val meeting = "[$meetingLabel]"
        // The test waits for the bracketed web meeting label before reading the other texts.
        ScreenText.waitFor { texts(activity).takeIf { meeting in it } } ?: throw AssertionError(texts(activity).toString())
        val shown = texts(activity)
        assertTrue(shown.toString(), "Ciao\nMario" in shown)
        assertTrue(shown.toString(), "Impostazioni" in shown && "Scarica ultimo certificato" in shown)
        assertFalse(shown.toString(), "Assegno Unico" in shown)

        // The tap goes by the bare label, without brackets, through ScreenText.click on the decor
        // view.
        assertTrue(ScreenText.click(activity.window.decorView, meetingLabel))
        assertEquals(SportelloTelematicoActivity::class.java.name, started(activity).component!!.className)
        click(activity, "Area personale")
        assertEquals(InpsTiConsigliaActivity::class.java.name, started(activity).component!!.className)
        click(activity, "Scopri il nuovo servizio Lavoro domestico")
        assertEquals("it.inps.mobile.app.servizi.lavoratoridomestici.activity.LavoratoriDomesticiActivity", started(activity).component!!.className)

        // The quick download: the PDF notice, then the latest year's certificate opens as PDF.
        click(activity, "Scarica ultimo certificato")
        // OK confirms the PDF notice that the quick download shows before it fetches anything.
        click(activity, "OK")
        val pdf = ScreenText.waitFor { viewed() }!!
        assertEquals("application/pdf", pdf.type)
        assertTrue(stub!!.calls.toString(), "CertificazioneUnicaINPS/GetCUD" in stub!!.calls)
    }

    /** Taps the "Apri" of the home card named name. */
    private fun apri(activity: Activity, name: String) {
        // Cards are the nodes with a Selected property; the one whose texts contain name is
        // picked, then its direct child whose text is exactly Apri is clicked.
        val card = ScreenText.nodes(activity.window.decorView, SemanticsProperties.Selected).first { name in (it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList()) }
        ScreenText.click(card.children.first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Apri" } == true })
    }

    @Test
    fun theDefaultCardsShowWhatTheirLoadersFetchAndApriOpensOnIt() {
        // Nothing saved: the three default services. This year's payments, dated from today.
        startStub(signedIn = true, """"sgw_nuovo_servizio_pagamenti_cedolini/sgw_metodo_nuovo_pagamenti_cedolini_lista_pagamenti": {"answer": "list", "json": true,
            "list": "listaPagamentoMovimentazione", "filter": ["anno"], "records": [
            {"anno": "{today:yyyy}", "mese": "02", "descrizioneCausale": "Pensione di vecchiaia", "importoEsteso": "1.262,10", "dataValuta": "{today:02/02/yyyy}"},
            {"anno": "{today:yyyy}", "mese": "01", "descrizioneCausale": "Pensione di vecchiaia", "importoEsteso": "1.250,40", "dataValuta": "{today:02/01/yyyy}"}]}""")
        // The records carry {today:...} placeholders, and the date expected below is formatted
        // from LocalDate.now() with the same 02/02/yyyy pattern.
        val activity = home()
        // Waits until no card still shows Caricamento... and a payment text beginning with
        // Pensione has appeared.
        val shown = ScreenText.waitFor { texts(activity).takeIf { t -> "Caricamento..." !in t && t.any { it.startsWith("Pensione") } } }
            ?: throw AssertionError(texts(activity).toString())
        // The latest payment and the latest application, each with its date; the statement's download.
        assertTrue(shown.toString(), "Pensione di vecchiaia\nImporto: 1.262,10" in shown && LocalDate.now().format(DateTimeFormatter.ofPattern("02/02/yyyy")) in shown)
        assertTrue(shown.toString(), "NASpI\nStato domanda: Accolta" in shown && "04/11/2025" in shown && "Scarica PDF" in shown)

        // A tap selects the card; its "Apri" opens the service on the application the card shows.
        click(activity, "Stato Domanda")
        // A tap on the card only selects it: draining the queue finds no intent that names a
        // component.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.component != null })
        apri(activity, "Stato Domanda")
        val opened = started(activity)
        assertEquals("it.inps.mobile.app.servizi.statodomanda.activity.StatoDomandaActivity", opened.component!!.className)
        // The service receives D-1001|1 as extra_data, taken from the application the card shows.
        assertEquals("D-1001|1", opened.getStringExtra("extra_data"))
    }

    @Test
    fun savedCardsShowTheirLatestItemsAndStatoDomandaOpensWithNoApplication() {
        // The application list comes back empty, so the Stato Domanda card has nothing to show.
        startStub(signedIn = true, """"StatoDomanda/CercaDomandePerCodiceFiscale": {"answer": "fixed", "json": true, "body": {"listaDomande": []}}""")
        val saved = listOf(Servizio("Stato Domanda", "StatoDomanda", isAuthRequired = true), Servizio("Cassetta Postale", "CassettaPostale", isAuthRequired = true),
            Servizio("Consultazioni Info Previdenziali", "EventiConguagli", isAuthRequired = true))
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("servizi_home", Gson().toJson(saved)).commit()
        val activity = home()
        val shown = ScreenText.waitFor { texts(activity).takeIf { t -> "Caricamento..." !in t && t.any { it.startsWith("Competenza") } } }
            ?: throw AssertionError(texts(activity).toString())
        // The latest communication; the information event of three months ago (the stand-in's date).
        assertTrue(shown.toString(), "Avviso di pagamento contributi" in shown && "03/02/2026" in shown)
        // The competence month is three months before today, in MM/yyyy form; the space before the
        // newline is part of the expected text.
        assertTrue(shown.toString(), "Competenza: ${LocalDate.now().minusMonths(3).format(DateTimeFormatter.ofPattern("MM/yyyy"))} \nDenominazione azienda: ALFA SRL" in shown)
        // No application: the card says so, and its "Apri" still opens the service.
        assertTrue(shown.toString(), context.getString(it.inps.mobile.app.servizi.activity.R.string.personalizza_home_nessun_dato_disponibile) in shown)
        // Apri is tapped by its text alone, and the Stato Domanda screen must open even though it
        // has no application to show.
        assertTrue(ScreenText.click(activity.window.decorView, "Apri"))
        assertEquals("it.inps.mobile.app.servizi.statodomanda.activity.StatoDomandaActivity", started(activity).component!!.className)
    }

    @Test
    fun signingInOnTheHomeShowsTheWebMeetingAndTheProfile() {
        startStub(signedIn = false)
        // The controller is kept so that the same activity can be paused and resumed after the
        // sign-in.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ScreenText.pump(500)
        shadowOf(controller.get()).nextStartedActivityForResult // the notification permission request
        // "Area personale" asks for the sign-in, which keeps the session and the user; the home comes back.
        click(controller.get(), "Area personale")
        val login = started(controller.get())
        assertEquals(LoginActivityV2::class.java.name, login.component!!.className)
        // The login screen is built from the intent the home started, and handleLoginCookie
        // receives a fresh cookie from the stub.
        Robolectric.buildActivity(LoginActivityV2::class.java, login).setup().get().handleLoginCookie("newSCCS=" + stub!!.signIn())
        // Waits until the user's data is stored in Impostazioni before the home comes back.
        ScreenText.waitFor { context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).getString("KEY_DATI_UTENTE", null) }
        // After the pause and resume, the home must show both the web meeting and Profilo.
        controller.pause().resume()
        val meetingLabel = context.getString(it.inps.mobile.app.servizi.activity.R.string.home_web_meeting)
        val meeting = "[$meetingLabel]"
        ScreenText.waitFor { texts(controller.get()).takeIf { meeting in it && "Profilo" in it } } ?: throw AssertionError(texts(controller.get()).toString())
    }

    /** Signs in with the user's home services, opens the home and confirms the PDF notice of the card whose text has part. */
    private fun quickDownload(part: String, vararg services: Servizio, extra: String = "", direct: String = ""): MainActivity {
        // extra and direct go to startStub, so each download test can replace one endpoint's
        // answer.
        startStub(signedIn = true, extra, direct)
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("servizi_home", Gson().toJson(services.toList())).commit()
        val activity = home()
        click(activity, part)
        click(activity, "OK")
        return activity
    }

    @Test
    fun theIseeCardOpensTheLatestAttestation() {
        // Stato Domanda is saved first and ISEE second; the tap goes to the ISEE card's text.
        quickDownload("Stampa (PDF) l'ultima attestazione", Servizio("Stato Domanda", "StatoDomanda"), Servizio("ISEE", "ISEE"))
        assertEquals("application/pdf", ScreenText.waitFor { viewed() }!!.type)
        assertTrue(stub!!.calls.toString(), "sgw_servizio_simulatorerdcpdc/MSConsultazioneAttestazionePDF" in stub!!.calls)
    }

    @Test
    fun theEstrattoContoCardOpensTheStatement() {
        quickDownload("Scarica PDF", Servizio("Stato Domanda", "StatoDomanda"), Servizio("Estratto conto contributivo", "EstrattoConto"))
        val pdf = ScreenText.waitFor { viewed() }!!
        assertEquals("application/pdf", pdf.type)
        // The opened document's data ends with the statement's file name.
        assertTrue(pdf.dataString, pdf.dataString!!.endsWith("/ecc_estratto_conto_FPLD.pdf"))
        assertTrue(stub!!.calls.toString(), "endpoint_getpdf_estrattoconto" in stub!!.calls)
    }

    @Test
    fun theObisMCardOpensTheLatestYearsCertificate() {
        quickDownload("Scarica certificato", Servizio("Stato Domanda", "StatoDomanda"), Servizio("ObisM", "ObisM"))
        assertEquals("application/pdf", ScreenText.waitFor { viewed() }!!.type)
        // The download calls both getObisM and the certificate file.
        assertTrue(stub!!.calls.toString(), "ObisM/getObisM" in stub!!.calls && "ObisM/certificato.pdf" in stub!!.calls)
    }

    @Test
    fun anAttestationTheBackendRefusesShowsItsMessageAndNoDocument() {
        val activity = quickDownload("Stampa (PDF) l'ultima attestazione", Servizio("ISEE", "ISEE"),
            extra = """"sgw_servizio_simulatorerdcpdc/MSConsultazioneAttestazionePDF": {"answer": "fixed", "json": true, "body": {"errorCode": "KO", "userMessage": "Nessuna attestazione valida alla data"}}""")
        // The attestation answer carries errorCode KO with a userMessage; that message is shown
        // and no view intent is started.
        assertTrue(ServiceTestSupport.shows(activity, "Nessuna attestazione valida alla data"))
        assertEquals(null, viewed())
    }

    @Test
    fun anObisMYearWithNoLanguageSaysThereIsNoCertificate() {
        val activity = quickDownload("Scarica certificato", Servizio("ObisM", "ObisM"),
            extra = """"ObisM/getInfoObism": {"answer": "fixed", "xml": "<Lingue></Lingue>"}""")
        // An empty Lingue list from getInfoObism ends the download before getObisM is called.
        assertTrue(ServiceTestSupport.shows(activity, "Nessun certificato disponibile"))
        assertFalse(stub!!.calls.toString(), "ObisM/getObisM" in stub!!.calls)
    }

    @Test
    fun anObisMListTheBackendRefusesShowsItsMessageAndAsksNoCertificate() {
        val activity = quickDownload("Scarica certificato", Servizio("ObisM", "ObisM"),
            direct = """"endpoint_obism_lista_certificati": {"answer": "error", "codice": "5", "descrizione": "Elenco dei certificati non disponibile"}""")
        // The list endpoint answers with an error code and description through direct; the
        // description is shown and getObisM is never called.
        assertTrue(ServiceTestSupport.shows(activity, "Elenco dei certificati non disponibile"))
        assertFalse(stub!!.calls.toString(), "ObisM/getObisM" in stub!!.calls)
    }

    @Test
    fun withNoAppForPdfsTheCertificateDownloadShowsTheError() {
        startStub(signedIn = true)
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("servizi_home", Gson().toJson(listOf(Servizio("Certificazione Unica", "CertificazioneUnica")))).commit()
        val activity = home()
        // checkActivities(true) makes Robolectric throw when no activity resolves a started
        // intent, so opening the PDF fails here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        click(activity, "Scarica ultimo certificato")
        click(activity, "OK")
        assertTrue(ServiceTestSupport.shows(activity, "Si è verificato un errore"))
    }

    @Test
    fun aCertificateTheBackendDoesNotHaveShowsTheErrorAndNoDocument() {
        // GetAnniDisponibiliNew offers only 2019, and the test expects the error and no document.
        startStub(signedIn = true, extra = """"CertificazioneUnicaINPS/GetAnniDisponibiliNew": {"answer": "fixed", "json": true, "body": {"anni": ["2019"]}}""")
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("servizi_home", Gson().toJson(listOf(Servizio("Certificazione Unica", "CertificazioneUnica")))).commit()
        val activity = home()
        click(activity, "Scarica ultimo certificato")
        click(activity, "OK")
        assertTrue(ServiceTestSupport.shows(activity, "Si è verificato un errore"))
        assertEquals(null, viewed())
        // A second OK closes the error, after which its text is gone from the screen.
        click(activity, "OK")
        assertFalse(texts(activity).any { it.contains("Si è verificato un errore") })
    }
}
