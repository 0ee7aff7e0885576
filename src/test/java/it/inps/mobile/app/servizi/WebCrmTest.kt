package it.inps.mobile.app.servizi

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import app.core.ServiceLauncher
import com.google.gson.JsonParser
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.webcrm.activity.WebCRMActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Contact requests against the backend stand-in, after a sign-in, and the search of a request without one. */
@RunWith(RobolectricTestRunner::class)
class WebCrmTest : ServiceTestBase() {
    override val signedIn get() = false

    /** A real sign-in (the portal cookie SPID or CIE hands back, then the user data the app reads and keeps), then the service. */
    private fun start(): WebCRMActivity {
        Robolectric.buildActivity(LoginActivityV2::class.java).setup().get().handleLoginCookie("newSCCS=" + stub.signIn())
        assertNotNull(ScreenText.waitFor { context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).getString("KEY_DATI_UTENTE", null) })
        val intent = Intent(context, WebCRMActivity::class.java)
            .putExtra("SRC_PORTAL", "1").putExtra("KEY_SERVIZIO_SELEZIONATO", Servizio(codice = "WebCRM"))
        return Robolectric.buildActivity(WebCRMActivity::class.java, intent).setup().get()
    }

    private fun shown(activity: WebCRMActivity, text: String) = shown(activity, text, 20_000)

    /** Taps label once it is shown. */
    private fun tap(activity: WebCRMActivity, label: String) {
        shown(activity, label)
        click(activity, label)
    }

    @Test
    fun homeShowsTheLastRequestAndTheRequestsWaiting() {
        val activity = start()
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
        val reply = ScreenText.waitFor { stub.received.firstOrNull { it["rowId_1"] == "1-ABC09" } }
        // the mobile the sign-in gave
        val citizen = JsonParser.parseString(File("stubs/citizen.json").readText()).asJsonObject.getAsJsonObject("citizen")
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
        assertEquals("application/pdf", ScreenText.waitFor { shadowOf(context as Application).nextStartedActivity }!!.type)
        assertTrue(File(context.filesDir, "downloaded/esito_verifica.pdf").readText(Charsets.ISO_8859_1).contains("Esito della verifica reddituale"))
    }

    @Test
    fun aSearchByProtocolFindsTheRequest() {
        // a tap on the services list, signed out: the router starts the service
        val services = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceLauncher(22).routeService(Servizio(codice = "InpsRisponde"), services, "")
        val activity = Robolectric.buildActivity(WebCRMActivity::class.java, shadowOf(services).nextStartedActivityForResult.intent).setup().get()
        tap(activity, "RICERCA RICHIESTE")
        ServiceTestSupport.type(activity, 0, "RSSMRA80A01H501U")
        ServiceTestSupport.type(activity, 1, "INPS.0307.20-03-2025")
        click(activity, "CERCA")
        assertNotNull(shown(activity, "Non trovo la CU 2025."))
    }

    @Test
    fun theUsersDataAreShown() {
        val activity = start()
        tap(activity, "Visualizza dati")
        assertNotNull(shown(activity, "VIA APPIA NUOVA"))
    }
}
