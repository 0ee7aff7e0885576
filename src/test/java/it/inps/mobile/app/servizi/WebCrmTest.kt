/*
 * Drives the Web CRM service end to end under Robolectric, with the test base's stub answering the
 * backend calls the screens make. Each test reaches the service's description page through the
 * home's services list. The tests that need credentials first sign in on the real login screen, so
 * the user data are already in the shared preferences when the service reads them. Screens are
 * then driven by their visible texts: a tap waits for its label, and a check waits up to 20 000 ms
 * for text to appear. Requests sent are checked through the stub's recorded bodies, and expected
 * values are read from the JSON files under stubs/ rather than written out as literals.
 */
package it.inps.mobile.app.servizi

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.gson.JsonParser
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.home.MainActivity
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.webcrm.activity.WebCRMActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Contact requests against the backend stand-in, from the services list: access with credentials, and the search of a request without them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class WebCrmTest : ServiceTestBase() {
    /**
     * Turned off because each test that needs a session signs in through signIn, and the search
     * without credentials must run with none.
     */
    override val signedIn get() = false

    /** A real sign-in on the login screen [intent] starts (the portal cookie SPID or CIE hands back, then the user data the app reads and keeps). */
    private fun signIn(intent: Intent = Intent(context, LoginActivityV2::class.java)) {
        // Sets up the login activity and hands it the value the stub's sign-in returns, prefixed
        // with the cookie name. Passing the service's own login intent, as the first test does,
        // runs the login with whatever extras the service put on it.
        Robolectric.buildActivity(LoginActivityV2::class.java, intent).setup().get().handleLoginCookie("newSCCS=" + stub.signIn())
        // The login finishes asynchronously, so this polls until the user data appear under
        // KEY_DATI_UTENTE in the Impostazioni preferences. A null result fails the test here, not
        // later on a service screen that would lack the data.
        assertNotNull(ScreenText.waitFor { context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).getString("KEY_DATI_UTENTE", null) })
    }

    /** Web CRM tapped on the home's services list: its description page, the privacy notice ticked when [tick]. */
    private fun fromServicesList(tick: Boolean = true): WebCRMActivity {
        // A fresh home each time, so the service is reached the way a user reaches it rather than
        // by launching WebCRMActivity directly.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the home's startup work run for 500 ms before its started activities are read.
        ScreenText.pump(500)
        shadowOf(home).nextStartedActivityForResult // the notification permission request
        click(home, "Servizi")
        // Filters the services list by typing into the first text field, so the Web CRM entry is
        // on screen before it is clicked.
        ServiceTestSupport.type(home, 0, "Web CRM")
        click(home, "Web CRM")
        // Robolectric only records the activity the click starts, so its intent is taken from the
        // home's shadow and used to build a real WebCRMActivity.
        val activity = Robolectric.buildActivity(WebCRMActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        // Skipped when tick is false, so a test can look at the access buttons while they are
        // still disabled.
        if (tick) tap(activity, "Ho letto l'informativa sulla privacy")
        return activity
    }

    /** Signed in, then access with credentials: the signed-in home. */
    private fun start(): WebCRMActivity {
        signIn()
        // clickContaining matches a part of the label; the assert fails the test when no such
        // button is on screen.
        return fromServicesList().also { assertTrue(ServiceTestSupport.clickContaining(it, "ACCESSO CON CREDENZIALI")) }
    }

    /**
     * Every lookup in this class waits up to 20 000 ms and returns the screen's texts, or null if
     * the text never appeared.
     */
    private fun shown(activity: WebCRMActivity, text: String) = shown(activity, text, 20_000)

    /** Taps label once it is shown. */
    private fun tap(activity: WebCRMActivity, label: String) {
        // Waiting first means the click runs only once the label is on screen after any
        // asynchronous load.
        shown(activity, label)
        click(activity, label)
    }

    @Test
    fun accessWithCredentialsSignsInAndTheHomeShowsTheLastRequestAndTheRequestsWaiting() {
        val activity = fromServicesList(tick = false)
        // both accesses stay disabled until the privacy box is ticked
        waitText(activity, "I dati personali che fornisci")
        // Collects the Compose semantics nodes marked Disabled and joins each one's text parts.
        // This exact list, in this order, means both access buttons, and nothing else, are
        // disabled before the tick.
        assertEquals(listOf("ACCESSO CON CREDENZIALI", "ACCESSO SENZA CREDENZIALI"),
            ScreenText.nodes(activity.window.decorView, SemanticsProperties.Disabled).map { it.config[SemanticsProperties.Text].joinToString { t -> t.text } })
        tap(activity, "Ho letto l'informativa sulla privacy")
        assertTrue(ServiceTestSupport.clickContaining(activity, "ACCESSO CON CREDENZIALI"))
        // The credentials button must open the login screen for a result; that same intent is then
        // used for the real sign-in below.
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginActivityV2::class.java.name, login.intent.component!!.className)
        signIn(login.intent)
        // Delivers RESULT_OK back to the service, as a successful login would, so the service goes
        // on to its signed-in home.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, Intent())
        assertNotNull(shown(activity, "Pensione: informazioni sul pagamento"))
        assertNotNull(shown(activity, "Richieste in attesa di una tua risposta: 1"))
    }

    @Test
    fun aRequestShowsThePersonAttachmentsAndRepliesAndTakesAReplyThatItsHistoryLists() {
        val activity = start()
        tap(activity, "Le mie richieste")
        assertNotNull(shown(activity, "RIC-2026-0009 In attesa di una tua risposta"))
        click(activity, "NASpI: documenti da integrare, RIC-2026-0009 In attesa di una tua risposta")
        assertNotNull(shown(activity, "Serve la lettera di licenziamento firmata."))
        assertTrue(texts(activity).containsAll(listOf("RSSMRA80A01H501U", "ROSSI", "MARIO", "Risposta della sede Milano Nord", "Scarica")))
        click(activity, "Allegati della richiesta, 1 allegato")
        assertNotNull(shown(activity, "domanda_naspi"))
        click(activity, "Rispondi a INPS")
        ServiceTestSupport.type(activity, 0, "Allego la lettera firmata.")
        click(activity, "INVIA RISPOSTA")
        // Polls the bodies the stub received for the one carrying the request's row id;
        // firstOrNull yields null, and the wait goes on, until that body arrives.
        val reply = ScreenText.waitFor { stub.received.firstOrNull { it["rowId_1"] == "1-ABC09" } }
        // the mobile the sign-in gave
        val citizen = JsonParser.parseString(File("stubs/citizen.json").readText()).asJsonObject.getAsJsonObject("citizen")
        // The reply's mobile number must equal the fixture citizen's, the one the sign-in stored,
        // since the form itself asks for none.
        assertEquals(citizen["cellulare"].asString, reply!!["cellulare_1"])
        // the reply kept (esito 0) closes its form
        assertNotNull(ScreenText.waitFor { texts(activity).takeIf { "INVIA RISPOSTA" !in it } })
        click(activity, "Visualizza cronologia")
        assertNotNull(shown(activity, "Allego la lettera firmata."))
        assertNotNull(shown(activity, "Serve la lettera di licenziamento firmata."))
    }

    @Test
    fun aReceivedCommunicationOpensWithItsAttachment() {
        val activity = start()
        tap(activity, "Comunicazioni ricevute")
        shown(activity, "Esito della verifica reddituale")
        click(activity, "Esito della verifica reddituale, 20/01/2026 Letta")
        // sent as month/day/year, shown as day/month/year
        assertNotNull(shown(activity, "20/01/2026"))
        assertNotNull(shown(activity, "1 allegato"))
        click(activity, "esito_verifica")
        // the home's own starts come first
        val viewer = ScreenText.waitFor { generateSequence { shadowOf(context as Application).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
        assertEquals("application/pdf", viewer!!.type)
        // ISO-8859-1 maps every byte to a character, so reading the binary PDF as text cannot
        // fail, and the title can be searched for in it.
        assertTrue(File(context.filesDir, "downloaded/esito_verifica.pdf").readText(Charsets.ISO_8859_1).contains("Esito della verifica reddituale"))
    }

    @Test
    fun withoutCredentialsASearchByProtocolFindsTheRequest() {
        val activity = fromServicesList()
        assertTrue(ServiceTestSupport.clickContaining(activity, "ACCESSO SENZA CREDENZIALI"))
        tap(activity, "RICERCA RICHIESTE")
        // Fields are filled by index: field 0 takes the personal code and field 1 the protocol,
        // and the pair must match a request in the stub data.
        ServiceTestSupport.type(activity, 0, "RSSMRA80A01H501U")
        ServiceTestSupport.type(activity, 1, "INPS.0307.20-03-2025")
        click(activity, "CERCA")
        assertNotNull(shown(activity, "Non trovo la CU 2025."))
    }

    @Test
    fun withoutAStoredEMailOrPhoneTheHomeRefusesANewRequest() {
        val activity = start()
        // the sign-in stored the mobile only
        context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).edit().remove("EMAIL").remove("TELEFONO").commit()
        tap(activity, "Nuova richiesta")
        assertTrue(ServiceTestSupport.shows(activity, context.getString(R.string.webcrm_contatti_non_completi)))
        // Besides the message, the refusal must leave no way forward: no Prosegui button may be
        // shown.
        assertFalse("Prosegui" in ServiceTestSupport.texts(activity))
    }

    @Test
    fun theUsersDataAreShown() {
        val activity = start()
        tap(activity, "Visualizza dati")
        // the contact centre's record of the signed-in citizen
        val cf = JsonParser.parseString(File("stubs/citizen.json").readText()).asJsonObject.getAsJsonObject("citizen")["codiceFiscale"]
        val record = JsonParser.parseString(File("stubs/services/webcrm.json").readText()).asJsonObject.getAsJsonObject("gateway")
            .getAsJsonObject("sgw_servizio_webcrm/sgw_webcrm_get_customer_data")["records"].asJsonArray.single { it.asJsonObject["codiceFiscale"] == cf }.asJsonObject
        // Waits for the residence address, then checks the other fields against this same snapshot
        // of the screen texts.
        val texts = shown(activity, record["indirizzoResidenza"].asString)!!
        assertTrue(texts.containsAll(listOf("sesso", "comune", "comuneResidenza", "civico", "cap", "codiceIstat").map { record[it].asString }))
        // the e-mail the sign-in gave
        val citizen = JsonParser.parseString(File("stubs/citizen.json").readText()).asJsonObject.getAsJsonObject("citizen")
        assertTrue(citizen["email"].asString in texts)
    }
}
