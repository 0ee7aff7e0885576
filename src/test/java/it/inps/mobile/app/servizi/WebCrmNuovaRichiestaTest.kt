package it.inps.mobile.app.servizi

import android.content.Context
import android.content.Intent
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
import java.io.File

/** A new contact request, step by step, against the backend stand-in after a sign-in. */
@RunWith(RobolectricTestRunner::class)
class WebCrmNuovaRichiestaTest : ServiceTestBase() {
    /**
     * The helper waits up to 20 seconds for the exact text, with the text as the failure message,
     * then clicks click, which defaults to that same text. Whether the click found its target is
     * not checked.
     */
    private fun step(activity: WebCRMActivity, text: String, click: String = text) {
        assertNotNull(text, shown(activity, text, 20_000))
        ScreenText.click(activity.window.decorView, click)
    }

    @Test
    fun aNewRequestGoesThroughItsStepsAndSendsReasonCaseReferenceOfficeAndTheCitizensData() {
        Robolectric.buildActivity(LoginActivityV2::class.java).setup().get().handleLoginCookie("newSCCS=" + stub.signIn())
        assertNotNull(ScreenText.waitFor { context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).getString("KEY_DATI_UTENTE", null) })
        val intent = Intent(context, WebCRMActivity::class.java)
            .putExtra("SRC_PORTAL", "1").putExtra("KEY_SERVIZIO_SELEZIONATO", Servizio(codice = "WebCRM"))
        val activity = Robolectric.buildActivity(WebCRMActivity::class.java, intent).setup().get()
        step(activity, "Ho letto l'informativa sulla privacy")
        // Matching by part of the text also reaches labels that are longer than this one, or that
        // sit in a dialog.
        ServiceTestSupport.clickContaining(activity, "ACCESSO CON CREDENZIALI")
        step(activity, "Nuova richiesta")
        // the citizen's data, once the home's load of them is in
        val citizen = JsonParser.parseString(File("stubs/citizen.json").readText()).asJsonObject.getAsJsonObject("citizen")
        // The fiscal code on screen shows that the citizen's data have loaded before Prosegui is
        // clicked.
        step(activity, citizen["codiceFiscale"].asString, "Prosegui")
        // the reason is required
        step(activity, "Motivazione della richiesta *", "Avanti")
        assertNotNull(shown(activity, "Campo obbligatorio"))
        step(activity, "Seleziona")
        // Dropdown options are shown with a bullet prefix, so they are clicked by their full
        // label.
        step(activity, "• Reclamo su una pratica")
        step(activity, "Seleziona")
        step(activity, "• Domanda NASpI")
        // the number must have the reference's form, and the office must know it
        ServiceTestSupport.type(activity, 0, "778899")
        step(activity, "Avanti")
        assertNotNull(shown(activity, "Formato non valido"))
        ServiceTestSupport.type(activity, 0, "NA000000")
        step(activity, "Avanti")
        assertNotNull(shown(activity, "Nessun dato trovato.", 20_000))
        ServiceTestSupport.type(activity, 0, "NA778899")
        step(activity, "Avanti")
        step(activity, "Cerca l'argomento")
        step(activity, "Prestazioni a sostegno del reddito")
        // The topic is chosen once it appears, and the test then clicks the required topic field.
        step(activity, "Prestazioni a sostegno del reddito", "Argomento della richiesta *")
        ServiceTestSupport.type(activity, 0, "Quando arriva il pagamento?")
        step(activity, "Avanti")
        step(activity, "Regione *", "Seleziona")
        step(activity, "• Lombardia")
        step(activity, "Seleziona")
        step(activity, "• Milano")
        step(activity, "Seleziona")
        step(activity, "• Milano Missori")
        step(activity, "Conferma sede")
        // The chosen office is confirmed when its name and address show as one text.
        step(activity, "Milano Missori Piazza Missori 8", "Avanti")
        step(activity, "Riepilogo", "Invia la richiesta")
        step(activity, "La richiesta è stata inviata.", "Controlla le tue richieste")
        assertNotNull(shown(activity, "Prestazioni a sostegno del reddito", 20_000))
        // The last body that has motivi_1 is the request that was sent; the reason is sent as its
        // label, while the application type is sent as the code "NASPI".
        val sent = stub.received.last { it.containsKey("motivi_1") }
        assertEquals(listOf("Reclamo su una pratica", "NASPI", "NA778899", "S-MI2", "Prestazioni a sostegno del reddito"),
            listOf(sent["motivi_1"], sent["tipoPratica_1"], sent["pratica_1"], sent["idSede_1"], sent["argomento_1"]))
        // the sign-in's mobile, phone and e-mail (not the contact centre's); birth date and residence from the contact centre's record of the citizen
        val record = JsonParser.parseString(File("stubs/services/webcrm.json").readText()).asJsonObject.getAsJsonObject("gateway")
            .getAsJsonObject("sgw_servizio_webcrm/sgw_webcrm_get_customer_data")["records"].asJsonArray.single { it.asJsonObject["codiceFiscale"] == citizen["codiceFiscale"] }.asJsonObject
        // Contacts are taken from the sign-in's citizen data, not from the contact centre's
        // record.
        assertEquals(listOf(citizen["cellulare"].asString, citizen["telefono"].asString, citizen["email"].asString), listOf(sent["cellulare_1"], sent["telefono_1"], sent["email_1"]))
        fun r(field: String) = record[field].asString
        // The personal data are sent as one text with four-space separators. The failure message
        // is the text that was actually sent.
        assertTrue(sent["anagrafica_1"], sent["anagrafica_1"]!!.contains("Data di nascita: ${r("dataNascita")}") && sent["anagrafica_1"]!!.contains("Provincia di residenza: " +
            "${r("provinciaResidenza")}    Comune di residenza: ${r("comuneResidenza")}    Indirizzo: ${r("indirizzoResidenza")}    Civico: ${r("civico")}    CAP: ${r("cap")}"))
    }
}
