package it.inps.mobile.app.servizi

import android.content.Context
import android.content.Intent
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.webcrm.activity.WebCRMActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Contact requests against the backend stand-in, after a sign-in. */
@RunWith(RobolectricTestRunner::class)
class WebCrmTest : ServiceTestBase() {
    /** A real sign-in: the portal cookie SPID or CIE hands back, then the user data the app reads and keeps. */
    @Before
    fun setUp() {
        Robolectric.buildActivity(LoginActivityV2::class.java).setup().get().handleLoginCookie("newSCCS=" + stub.signIn())
        assertNotNull(ScreenText.waitFor { context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).getString("KEY_DATI_UTENTE", null) })
    }

    private fun start(): WebCRMActivity {
        val intent = Intent(context, WebCRMActivity::class.java)
            .putExtra("SRC_PORTAL", "1").putExtra("KEY_SERVIZIO_SELEZIONATO", Servizio(codice = "WebCRM"))
        return Robolectric.buildActivity(WebCRMActivity::class.java, intent).setup().get()
    }

    private fun shown(activity: WebCRMActivity, text: String) = shown(activity, text, 20_000)

    @Test
    fun homeShowsTheLastRequestAndTheRequestsWaiting() {
        val activity = start()
        assertNotNull(shown(activity, "Pensione: informazioni sul pagamento"))
        assertNotNull(shown(activity, "Richieste in attesa di una tua risposta: 1"))
    }

    @Test
    fun historyOpensARequestWithItsReply() {
        val activity = start()
        shown(activity, "Le mie richieste")
        ScreenText.click(activity.window.decorView, "Le mie richieste")
        assertNotNull(shown(activity, "RIC-2025-0307 Chiusa"))
        ScreenText.click(activity.window.decorView, "Certificazione Unica: duplicato, RIC-2025-0307 Chiusa")
        assertNotNull(shown(activity, "Risposta: La CU 2025 è disponibile nel servizio dedicato."))
        // its PDF download (PdfDocument has no native side under Robolectric, so it is not clicked)
        assertNotNull(shown(activity, "Scarica"))
    }

    @Test
    fun communicationsReceivedAreListed() {
        val activity = start()
        shown(activity, "Comunicazioni ricevute")
        ScreenText.click(activity.window.decorView, "Comunicazioni ricevute")
        assertNotNull(shown(activity, "Documentazione da integrare"))
    }
}
