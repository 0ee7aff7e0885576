/*
 * Walks ApeSocialActivity through its steps with two helpers. accesso reaches the form with the
 * gestione spinner. tuoiDati continues from accesso: it enters the birth date 10/03/1961, checks
 * radio0, picks gestione entry 1, enters a gross pension of 1200, and waits for the application
 * window. Each test continues from one of these helpers, and every step moves on with btn_avanti
 * and then waits for a text or a view before going further.
 */
package it.inps.mobile.app.servizi

import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.apesocial.activity.ApeSocialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ApeSocialTest : ServiceTestBase() {

    /**
     * Waits for "63 anni e 5 mesi" on the first screen before pressing on, then waits until
     * spinnerGestione exists, which means the form is shown.
     */
    private fun accesso(): ApeSocialActivity {
        val activity = launch(ApeSocialActivity::class.java, "APEsocial")
        waitText(activity, "63 anni e 5 mesi")
        activity.findViewById<TextView>(R.id.btn_avanti)!!.performClick()
        ScreenText.waitFor { activity.findViewById<Spinner>(R.id.spinnerGestione) }
        return activity
    }

    private fun tuoiDati(): ApeSocialActivity {
        val activity = accesso()
        activity.findViewById<EditText>(R.id.dataNascitaape)!!.setText("10/03/1961")
        activity.findViewById<RadioButton>(R.id.radio0)!!.isChecked = true
        activity.findViewById<Spinner>(R.id.spinnerGestione)!!.setSelection(1)
        activity.findViewById<EditText>(R.id.textImportoPensioneLorda)!!.setText("1200")
        activity.findViewById<TextView>(R.id.btn_avanti)!!.performClick()
        waitText(activity, "La domanda si presenta tra il 10/08/2024 e il 09/03/2028.")
        return activity
    }

    @Test
    fun accessScreenRefusesAMissingBirthDate() {
        val activity = accesso()
        assertTrue(texts(activity).contains("Gestione"))
        // Pressing on with no birth date must show the dialog with that message. By then the
        // configuration call must already be in the stub log.
        activity.findViewById<TextView>(R.id.btn_avanti)!!.performClick()
        val dialog = ScreenText.waitFor { ShadowDialog.getLatestDialog() }!!
        assertEquals("Inserisci la data di nascita.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(stub.calls.contains("service_gateway_servizio_ape/service_gateway_metodo_ape_get_parametri_configurazione"))
    }

    @Test
    fun yourDataShowsThePensionDatesAndTheProvinceMunicipalities() {
        val activity = tuoiDati()
        assertTrue(texts(activity).contains("Verifica i dati della tua futura pensione."))
        activity.findViewById<Spinner>(R.id.spStatoResidenza)!!.setSelection(1)
        // pump lets the state choice settle before the province is picked.
        ScreenText.pump()
        activity.findViewById<Spinner>(R.id.spProvinciaResidenza)!!.setSelection(1)
        val comuni = ScreenText.waitFor {
            // Waits until there are exactly three entries: the empty first item and two
            // municipalities.
            activity.findViewById<Spinner>(R.id.spComuneResidenza)!!.adapter?.takeIf { it.count == 3 }
        }!!
        assertEquals(listOf("", "FIUMICINO", "TIVOLI"), (0 until comuni.count).map { comuni.getItem(it) })
    }

    @Test
    fun simulationShowsTheApeAmountAndItsDetail() {
        val activity = tuoiDati()
        // The application date 20/01/2027 lies inside the window shown by tuoiDati.
        activity.findViewById<EditText>(R.id.textDataPresentazioneDomanda)!!.setText("20/01/2027")
        activity.findViewById<TextView>(R.id.btn_avanti)!!.performClick()
        waitText(activity, "1.200,00 euro")
        assertTrue(texts(activity).containsAll(listOf("01/02/2027", "01/04/2028")))
        activity.findViewById<TextView>(R.id.btnDettaglio)!!.performClick()
        waitText(activity, "14.400,00 euro")
        assertTrue(texts(activity).contains("Piano dell'APE sociale"))
    }
}
