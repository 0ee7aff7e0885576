/*
 * Tests each special case of the pension simulator. caso opens the service, puts a
 * GestioneMobileVO with the requested data and the case name into the activity's descrizione, and
 * navigates to that case's form by route. The tests fill the forms, move on through avanti, and
 * check validation messages or toasts before result waits for the monthly amount. In the tests
 * that reach it, the amount is the salary sent divided by 16: 30000 gives 1.875,00, 24000 gives
 * 1.500,00, 25000 gives 1.562,50 and 28000 gives 1.750,00.
 */
package it.inps.mobile.app.servizi.lamiapensione

import android.widget.EditText
import android.widget.Spinner
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lamiapensione.activity.LaMiaPensioneActivity
import it.inps.mobile.app.servizi.lamiapensione.model.DatoRichiestoVO
import it.inps.mobile.app.servizi.lamiapensione.model.DescrizioniFormVO
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO
import it.inps.mobile.app.servizi.lamiapensione.model.IntervalloFondoVO
import it.inps.mobile.app.servizi.ServiceTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The simulator's special cases: the simulation page names one (as the user's fund data say) and
 * its view forms open in the activity; their simulation ends on the calculated pension.
 */
@RunWith(RobolectricTestRunner::class)
class LaMiaPensioneFormsTest : ServiceTestBase() {
    /**
     * Salary datum passed to every case, prefilled with 30000 and accepted between 1000 and
     * 200000. The starting-salary test checks these bounds.
     */
    private val retribuzione = DatoRichiestoVO(nome = "retribuzioneIniziale", valore = "30000", valoreminimo = "1000", valoremassimo = "200000")

    /** The service as the router opens it, then the special case the simulation page gives (what GestioneMobileTask does). */
    private fun caso(nome: String, route: String, vararg dati: DatoRichiestoVO): LaMiaPensioneActivity {
        val activity = launch(LaMiaPensioneActivity::class.java, "LaMiaPensione")
        waitText(activity, "Stima della pensione in base ai contributi versati.")
        // Both !! need the activity to have its description and NavController once the intro
        // shows. The case is set before navigate, so it is in place when the form opens.
        activity.descrizione!!.gestioneMobile = GestioneMobileVO(datiRichiesti = arrayListOf(*dati), nomeCasoSpeciale = nome)
        activity.navController!!.navigate(route)
        // Lets the destination's views be created before the test looks them up.
        ScreenText.pump()
        return activity
    }

    /**
     * Defaults to btnAvanti; the salary forms use their own buttons, button and avanti_button.
     */
    private fun avanti(activity: LaMiaPensioneActivity, id: Int = R.id.btnAvanti) {
        activity.findViewById<android.view.View>(id)!!.performClick()
        ScreenText.pump()
    }

    /** The calculated pension, its old-age amount worked out from the salary sent ([importo]). */
    private fun result(activity: LaMiaPensioneActivity, importo: String) = waitText(activity, "Importo mensile lordo (1): $importo euro")

    @Test
    fun unemployedGivesTheEndDateThenSimulates() {
        val activity = caso("Disoccupato", "simulazioneDisoccupato", retribuzione,
            DatoRichiestoVO(nome = "dataSospensione", valore = "", valoreminimo = "01/01/2020", valoremassimo = "31/12/2030"))
        waitText(activity, "Indica la data di fine della disoccupazione.")
        // 15/06/2031 is past the upper bound 31/12/2030, so the form shows the required date
        // message and stays.
        activity.findViewById<EditText>(R.id.et_data_fine)!!.setText("15/06/2031")
        avanti(activity)
        assertTrue(ServiceTestSupport.shows(activity, activity.getString(R.string.msg_data_obbligatoria)))
        // 15/06/2025 lies within the bounds, so the form goes on to its confirmation page.
        activity.findViewById<EditText>(R.id.et_data_fine)!!.setText("15/06/2025")
        avanti(activity)
        waitText(activity, "Conferma i dati del periodo di disoccupazione.")
        avanti(activity)
        // 30000 / 16 = 1875.
        result(activity, "1.875,00")
    }

    @Test
    fun unemployedPeriodWithASalarySimulates() {
        val activity = caso("Disoccupato", "simulazioneDisoccupato", retribuzione)
        waitText(activity, "Indica la data di fine della disoccupazione.")
        // the second form hands the period on with its texts
        activity.onAvanti(DescrizioniFormVO(informativaImporto = "Importo lordo annuo della retribuzione."), "15/06/2025")
        // Each call is followed by a pump, so the next destination is shown before the next step.
        ScreenText.pump()
        activity.onAvanti(DescrizioniFormVO(informativaImporto = "Importo lordo annuo della retribuzione."), "15/06/2025")
        ScreenText.pump()
        // The salary field is prefilled from retribuzione's valore.
        assertEquals("30000", activity.findViewById<EditText>(R.id.retribuzione_edit_text)!!.text.toString())
        activity.findViewById<EditText>(R.id.retribuzione_edit_text)!!.setText("24000")
        // 24000 / 16 = 1500, so the result follows the typed salary, not the prefilled one.
        avanti(activity, R.id.button)
        result(activity, "1.500,00")
    }

    @Test
    fun unemployedPeriodSendsTheSuspensionDate() {
        val activity = caso("Disoccupato", "simulazioneDisoccupato", retribuzione,
            DatoRichiestoVO(nome = "dataSospensione", valore = "", valoreminimo = "01/01/2020", valoremassimo = "31/12/2030"))
        waitText(activity, "Indica la data di fine della disoccupazione.")
        activity.onAvanti(DescrizioniFormVO(), "15/06/2025")
        ScreenText.pump()
        activity.onAvanti(DescrizioniFormVO(), "15/06/2025")
        ScreenText.pump()
        avanti(activity, R.id.button)
        result(activity, "1.875,00")
        // The last request carrying dataSospensione sends 01/01/2020, the datum's minimum, not the
        // 15/06/2025 passed to onAvanti.
        assertEquals("01/01/2020", stub.received.last { it.containsKey("dataSospensione") }["dataSospensione"])
    }

    @Test
    fun nonWorkingGivesTheProjectionPeriodThenSimulates() {
        val activity = caso("NonLavoratore", "pensSimulNonLav", retribuzione,
            DatoRichiestoVO(nome = "dataInizioProiezione", valore = "01/01/2026", valoreminimo = "01/01/2025", valoremassimo = "31/12/2040"))
        waitText(activity, "Hai periodi senza lavoro da considerare?")
        avanti(activity)
        // The start is prefilled with the datum's value 01/01/2026.
        assertEquals("01/01/2026", activity.findViewById<EditText>(R.id.et_data_inizio)!!.text.toString())
        activity.findViewById<EditText>(R.id.et_importo_annuale)!!.setText("25000")
        avanti(activity)
        // 25000 / 16 = 1562.50, from the yearly amount typed.
        result(activity, "1.562,50")
    }

    @Test
    fun nonWorkingWithoutAStartDateAsksForIt() {
        // No dataInizioProiezione datum is given, so the start field stays empty.
        val activity = caso("NonLavoratore", "pensSimulNonLav", retribuzione)
        waitText(activity, "Hai periodi senza lavoro da considerare?")
        avanti(activity)
        activity.findViewById<EditText>(R.id.et_importo_annuale)!!.setText("25000")
        avanti(activity)
        // The empty start is refused with a toast about the month and year format.
        assertEquals("Inserire mese e anno nel formato: 00/0000", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fundChoiceOffersTheFundsThenSimulates() {
        val fondi = arrayListOf(IntervalloFondoVO("AGO", "Fondo lavoratori dipendenti"), IntervalloFondoVO("GS", "Gestione separata"))
        // The fund datum carries its choices in listaIntervalli, which fill the spinner.
        val activity = caso("LavoratoreInAGOeGS", "sceltaFondo", retribuzione, DatoRichiestoVO(nome = "gestioneProiezione", listaIntervalli = fondi))
        waitText(activity, "Scegli la gestione su cui proiettare i contributi futuri.")
        val spinner = activity.findViewById<Spinner>(R.id.sp_fondo)!!
        // One entry per interval; setSelection(1) picks Gestione separata.
        assertEquals(2, spinner.adapter.count)
        spinner.setSelection(1)
        avanti(activity)
        result(activity, "1.875,00")
    }

    @Test
    fun startingSalaryIsCheckedThenSimulates() {
        val activity = caso("RetribuzioneIniziale", "retribuzioneIniziale", retribuzione)
        // Waits until the field is filled, since the prefill can arrive after the form shows.
        val campo = ScreenText.waitFor { activity.findViewById<EditText>(R.id.valore_edit_text)?.takeIf { it.text.isNotEmpty() } }!!
        assertEquals("30000", campo.text.toString())
        // 500 is under the minimum 1000, so the range message appears.
        campo.setText("500")
        avanti(activity, R.id.avanti_button)
        assertTrue(ServiceTestSupport.shows(activity, "Inserire un importo che sia compreso tra 1000 e 200000"))
        campo.setText("28000")
        avanti(activity, R.id.avanti_button)
        // 28000 / 16 = 1750.
        result(activity, "1.750,00")
    }
}
