package it.inps.mobile.app.servizi

import it.inps.mobile.app.servizi.ServiceTestSupport.clickContaining
import it.inps.servizi.premionascita.activity.PremioNascitaActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Birth bonus: an application sent through the wizard is kept by the stand-in and listed back. */
@RunWith(RobolectricTestRunner::class)
class PremioNascitaTest : ServiceTestBase() {

    @Test
    fun applicationForABirthIsSentAndListedBack() {
        val activity = launch(PremioNascitaActivity::class.java, "PremioNascita")
        waitText(activity, "Il premio di 800 euro")
        clickContaining(activity, "Presenta una domanda")
        waitText(activity, "Informativa sul trattamento")
        clickContaining(activity, "Accetto")
        waitText(activity, "Richiedente: ROSSI MARIO")
        clickContaining(activity, "Avanti")
        clickContaining(activity, "Nascita o adozione")
        clickContaining(activity, "ROSSI LUCA")
        clickContaining(activity, "Avanti")
        waitText(activity, "Di essere residente in Italia.")
        clickContaining(activity, "Dichiaro e proseguo")
        clickContaining(activity, "Accredito su conto corrente")
        ServiceScreen.type(activity, "IBAN", "IT60X05428")
        clickContaining(activity, "Avanti")
        waitText(activity, "Inserisci un IBAN italiano valido.")
        ServiceScreen.type(activity, "IBAN", "IT60X0542811101000000123456")
        clickContaining(activity, "Avanti")
        waitText(activity, "Roma Centro")
        clickContaining(activity, "Invia la domanda")
        waitText(activity, "Domanda acquisita con protocollo 1")
        assertTrue(stub.calls.contains("sgw_servizio_premionascita/sgw_premionascita_valida_evento_parto"))

        clickContaining(activity, "Fine")
        clickContaining(activity, "Consulta le domande")
        waitText(activity, "Domanda PN-2024-0042 del 12/03/2024 - Accolta")
        clickContaining(activity, "Domanda 1 del")
        waitText(activity, "Protocollo: 1")
    }
}
