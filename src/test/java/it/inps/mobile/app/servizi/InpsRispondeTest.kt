/*
 * Drives the INPS Risponde activity from four starting points, chosen by the KEY_EXTRA_VAL extra:
 * the description and privacy screens, the protocol check with a reminder, the list of one's own
 * requests, and a new question. views flattens the window's view tree. press and type then look in
 * it for visible buttons by the start of their text and visible edit fields by hint. press pumps
 * the main looper after clicking, so the next screen is laid out before the test looks for it.
 */
package it.inps.mobile.app.servizi

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.inpsrisponde.activity.InpsRispondeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InpsRispondeTest : ServiceTestBase() {

    /**
     * Depth first, parent before children. A view hidden by a GONE parent is still listed, which
     * is why press and type also check isShown.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun press(activity: Activity, label: String) {
        // A label is matched by prefix, so "Invia" also matches "Invia un sollecito" when both are
        // shown. Whichever comes first in tree order wins.
        ScreenText.waitFor { views(activity.window.decorView).filterIsInstance<Button>().firstOrNull { it.text.startsWith(label) && it.isShown } }!!.performClick()
        ScreenText.pump()
    }

    private fun type(activity: Activity, hint: String, value: String) =
        views(activity.window.decorView).filterIsInstance<EditText>().first { it.hint == hint && it.isShown }.setText(value)

    /**
     * The block fills the launch intent: the fiscal code goes into preferences and the option
     * picks the first screen.
     */
    private fun open(option: Int) = launch(InpsRispondeActivity::class.java, "InpsRisponde") {
        context.getSharedPreferences("Impostazioni", 0).edit().putString("textCFperservizi", "RSSMRA80A01H501U").commit()
        putExtra("KEY_EXTRA_VAL", option)
    }

    @Test
    fun descriptionAndPrivacyLeadToTheHome() {
        val activity = open(0)
        waitText(activity, "Con INPS Risponde puoi inviare una domanda")
        waitText(activity, "I dati della richiesta servono solo")
        press(activity, "Accedi con le tue credenziali")
        waitText(activity, "Le mie richieste")
    }

    @Test
    fun requestCheckedByProtocolThenReminded() {
        val activity = open(1)
        press(activity, "Verifica una richiesta")
        // With the protocol empty, the first press only shows the validation message. The same
        // button is pressed again after the field is filled.
        waitText(activity, "Compila tutti i campi richiesti.")
        type(activity, "Numero di protocollo", "INPS.0001.2026")
        press(activity, "Verifica una richiesta")
        waitText(activity, "Stato: In lavorazione")
        press(activity, "Invia un sollecito")
        type(activity, "Testo", "Attendo ancora risposta")
        press(activity, "Invia")
        waitText(activity, "Sollecito inviato.")
        // The reminder must actually reach the stub under its endpoint name, not only show the
        // confirmation text.
        assertTrue(stub.calls.contains("endpoint_inpsrisponde_invia_sollecito"))
    }

    @Test
    fun myRequestsOpenTheirDetail() {
        val activity = open(2)
        press(activity, "Protocollo INPS.0002.2026")
        waitText(activity, "La domanda si presenta dal servizio Assegno unico.")
    }

    @Test
    fun newQuestionSentOnTheChosenTopic() {
        val activity = open(3)
        press(activity, "Assegno unico")
        waitText(activity, "Argomento: Assegno unico")
        type(activity, "Testo", "Come cambio l'IBAN?")
        press(activity, "Invia")
        waitText(activity, "Domanda inviata con protocollo INPS.R1.2026")
    }
}
