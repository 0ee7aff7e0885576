/*
 * Collects the start date and yearly starting pay for a pension projection, checks them against
 * limits from the fragment arguments, and posts them to a remote endpoint. onCreate reads the
 * connection settings and two JSON payloads from the arguments. onViewCreated takes the field
 * bounds and starting values from the GestioneMobileVO payload and wires the controls. The forward
 * button validates both fields, stores them and starts SimulationTask, which posts the form off
 * the main thread, parses the XML answer and either hands the result to the host through
 * OnAvantiListener or shows an alert. DatePickerFragment shares the chosen date and the date
 * bounds with this fragment through companion-object fields.
 */
package it.inps.mobile.app.servizi.lamiapensione.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

import androidx.viewbinding.ViewBindings
import com.google.gson.reflect.TypeToken

import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lamiapensione.model.DatoRichiestoVO
import it.inps.mobile.app.servizi.lamiapensione.model.DescrizioniFormVO
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO

import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.xml.sax.SAXException

import com.google.gson.Gson
import xe.BaseFragment
import app.core.SegnalazioneHandler
import androidx.appcompat.app.AlertDialog
import app.core.LaMiaPensioneHandler
import it.inps.mobile.app.servizi.activity.databinding.LamiapensioneNonlav2Binding
import zm.ProgressDialogHelper
import app.core.InpsHttpClient

/**
 * Simulazione pensione: data di inizio proiezione e retribuzione iniziale
 */
class PenSimulNoLavPeriodoFragment : BaseFragment() {

    /**
     * Used by every Log call here, including those in SimulationTask.
     */
    private val tag = PenSimulNoLavPeriodoFragment::class.java.simpleName

    /**
     * Connection settings read from the arguments in onCreate and passed to
     * InpsHttpClient.postForm as they are.
     */
    private var endpoint: String? = null
    private var cookie: String? = null
    private var versioneApp: String? = null
    private var srcPortal: String? = null
    /**
     * Set only by the forward button after validation. doInBackground asserts both are non-null,
     * so the task must not start before they are set.
     */
    private var retribuzioneIniziale: String? = null
    private var dataInizio: String? = null
    private var descrizioniForm: DescrizioniFormVO? = null
    /**
     * Deserialized from KEY_GM in onCreate. onViewCreated asserts that its datiRichiesti list is
     * non-null.
     */
    private var gestioneMobile: GestioneMobileVO? = null
    /**
     * The host context, cast in onAttach. It receives the parsed result only when the simulation
     * list is non-empty.
     */
    private var listener: OnAvantiListener? = null
    /**
     * Non-null only between onCreateView and onDestroyView. DatePickerFragment also writes the
     * chosen date through it.
     */
    private var binding: LamiapensioneNonlav2Binding? = null
    private var descrizioneServizio: DescrizioneServizio? = null
    /**
     * The most recently started task. It is also passed to ProgressDialogHelper.newInstance.
     */
    private var simulationTask: SimulationTask? = null
    /**
     * Argument keys whose values onCreate asserts with !!, so both must be present in the
     * arguments.
     */
    private val titleKey = "title_avvertenze"
    private val messageKey = "message_avvertenze"
    /**
     * Opens a new picker on parentFragmentManager. The picker later finds this fragment again
     * through that same manager.
     */
    private val dateClickListener = View.OnClickListener { DatePickerFragment().show(parentFragmentManager, "datePicker") }

    /**
     * Inclusive bounds for the yearly amount, filled in onViewCreated. While both are 0, only an
     * amount of 0 passes the check.
     */
    private var retribuzioneMinima: Int = 0
    private var retribuzioneMassima: Int = 0

    interface OnAvantiListener {
        fun onSimulationReady(gestioneMobile: GestioneMobileVO?)
    }

    /**
     * Runs one simulation request. The flags set in doInBackground decide which outcome
     * onPostExecute shows: a generic error alert, the server's error report, or the result.
     */
    private inner class SimulationTask : AsyncTask<Unit, Unit, Unit>() {
        private var hasError: Boolean = false
        private var hasSaxError: Boolean = false
        private var response: LaMiaPensioneHandler = LaMiaPensioneHandler()
        private var responseXml: String? = null
        private var requestedPage: String = ""
        private val simulationType = "simulazione"
        private var errorReport = Segnalazione()

        /**
         * Shows the progress dialog under the tag that onPostExecute looks up to remove it. If no
         * activity is attached, no dialog is shown.
         */
        override fun onPreExecute() {
            super.onPreExecute()

            Log.d(tag, "onPreExecute")

            val activity = activity
            if (activity != null) {
                ProgressDialogHelper.progressDialogRef
                val progressDialogTask = ProgressDialogHelper.newInstance(
                    activity,
                    simulationTask,
                    getString(R.string.caricamento),
                    true
                )
                progressDialogTask.show(
                    activity.supportFragmentManager,
                    "progressDialogFragmentForTask"
                )
            }

            response = LaMiaPensioneHandler()
        }

        override fun doInBackground(vararg params: Unit) {
            Log.d(tag, "doInBackground")

            try {
                if (!isCancelled) {
                    // onPostExecute handles the result only when this equals simulationType,
                    // ignoring case.
                    requestedPage = simulationType

                    // Form fields of the request. dataSospensione is always sent empty.
                    val requestParams = hashMapOf<String, String>().apply {
                        put("paginaRichiesta", requestedPage)
                        put("retribuzioneIniziale", retribuzioneIniziale!!)
                        put("dataInizioProiezione", dataInizio!!)
                        put("dataSospensione", "")
                    }

                    responseXml = InpsHttpClient.postForm(
                        endpoint,
                        requestParams,
                        cookie,
                        versioneApp,
                        srcPortal
                    )

                    // Parsing is skipped if the task was cancelled while the request was running.
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(responseXml, response)
                    }
                }
            } catch (ioe: IOException) {
                // A transport failure sets hasError, which onPostExecute checks before anything
                // else.
                hasError = true
                responseXml = ""
                Log.e(tag, "IOException", ioe)
            } catch (saxe: SAXException) {
                // With only hasSaxError set, the user sees the server's own error description. If
                // the second parse also fails, hasError is set as well and takes precedence.
                hasSaxError = true
                // La risposta non è quella attesa: prova a leggerla come segnalazione di errore
                try {
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(responseXml, segnalazioneHandler)
                    errorReport = segnalazioneHandler.segnalazione
                } catch (e: Exception) {
                    hasError = true
                    Log.e(tag, "Exception", e)
                }
                Log.e(tag, "SAXException", saxe)
            } catch (e: Exception) {
                hasError = true
                responseXml = ""
                Log.e(tag, "Exception", e)
            }
        }

        /**
         * Removes the progress dialog with commitAllowingStateLoss, which still works after the
         * activity has saved its state. It then picks one outcome, checking hasError first and
         * hasSaxError second.
         */
        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)

            Log.d(tag, "onPostExecute")

            val activity = activity
            if (activity != null) {
                val fm = activity.supportFragmentManager
                val transaction = fm.beginTransaction()

                val progressDialogFragment = fm.findFragmentByTag(
                    "progressDialogFragmentForTask"
                )
                if (progressDialogFragment != null) {
                    transaction.remove(progressDialogFragment)
                    transaction.commitAllowingStateLoss()
                }

                if (hasError) {
                    val context = requireActivity()
                    val navigationListener =
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    val title = context.getString(R.string.attenzione)
                    val message = context.getString(R.string.MessageDialogError)
                    val dialog = AlertDialog.Builder(context)
                        .setTitle(title)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("Ok", navigationListener)
                        .create()
                    dialog.show()
                } else if (hasSaxError) {
                    val context = this@PenSimulNoLavPeriodoFragment.requireActivity()
                    val message = errorReport.descrizione
                    val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    val title = context.getString(R.string.attenzione)
                    // Uses the generic error text when the report has no description.
                    val text =
                        message ?: context.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(context)
                        .setTitle(title)
                        .setMessage(text)
                        .setCancelable(false)
                        .setPositiveButton("Ok", listener)
                    builder.create().show()
                } else {
                    // Asserts that the handler filled gestione. A parse that succeeds without
                    // setting it throws here.
                    val gestioneMobile = response.gestione!!

                    if (requestedPage.equals(simulationType, true)) {
                        // A null or empty simulation list shows the generic error alert instead of
                        // notifying the listener.
                        if (gestioneMobile.listaSimulazioni != null
                            && gestioneMobile.listaSimulazioni.isNotEmpty()
                        ) {
                            listener?.onSimulationReady(gestioneMobile)
                        } else {
                            val loggedUserListener =
                                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                            val title = getString(R.string.attenzione)
                            val msg = resources.getString(R.string.msg_errore_generico)
                            val context = requireActivity()
                            val dialog = AlertDialog.Builder(context)
                                .setTitle(title ?: context.getString(R.string.attenzione))
                                .setCancelable(false)
                                .setMessage(
                                    msg
                                        ?: context.getString(R.string.MessageDialogError)
                                )
                                .setPositiveButton(
                                    "Ok",
                                    loggedUserListener
                                )
                                .create()
                            dialog.setCancelable(false)
                            dialog.show()
                        }
                    }
                }
            }
        }

        override fun onCancelled() {
            super.onCancelled()

            Log.d(tag, "onCancelled")
        }
    }

    /**
     * Date dialog. The initial date and the min/max bounds come from companion fields, and the
     * chosen date is written into the host fragment's date field.
     */
    class DatePickerFragment : DialogFragment(),
        DatePickerDialog.OnDateSetListener {

        /**
         * Stores the choice in the companion so the next picker opens on it. The text is
         * day/month/year with the zero-based month shifted by one. For example, day 5 and month 2
         * of 2024 give "05/03/2024", and day 12 and month 10 give "12/11/2024".
         */
        override fun onDateSet(datePicker: DatePicker, yearInt: Int, month: Int, day: Int) {
            selectedDay = day
            selectedMonth = month
            selectedYear = yearInt
            // Formato gg/mm/aaaa; il mese del picker parte da 0
            val host = parentFragmentManager.fragments
                .filterIsInstance<PenSimulNoLavPeriodoFragment>().firstOrNull()
            // Takes the first PenSimulNoLavPeriodoFragment in parentFragmentManager. If there is
            // none, or its view is destroyed, nothing is written.
            host?.binding?.etDataInizio?.setText(
                StringBuilder()
                    .append(if (selectedDay <= 9) "0" + selectedDay else selectedDay)
                    .append("/")
                    .append(if (selectedMonth < 9) "0" + (selectedMonth + 1) else (selectedMonth + 1))
                    .append("/")
                    .append(selectedYear)
            )
        }

        /**
         * Until a date has been chosen once, the companion year, month and day are all 0. Bounds
         * are applied only when onViewCreated parsed them.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            super.onCreateDialog(savedInstanceState)
            val pickerDialog = DatePickerDialog(requireContext(), this, selectedYear, selectedMonth, selectedDay)
            pickerDialog.setTitle(activity?.getString(R.string.msg_data_obbligatoria))
            pickerDialog.datePicker.calendarViewShown = false
            startDate?.let { pickerDialog.datePicker.minDate = it.time }
            endDate?.let { pickerDialog.datePicker.maxDate = it.time }
            return pickerDialog
        }
    }

    /**
     * Fields shared by every instance of this fragment and by the picker. They outlive any single
     * fragment instance.
     */
    companion object {
        private var selectedYear = 0
        private var startDate: Date? = null
        private var endDate: Date? = null
        private var selectedMonth = 0
        private var selectedDay = 0
    }

    /**
     * The host must implement OnAvantiListener. Otherwise attaching fails with a
     * ClassCastException that names the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = try {
            context as OnAvantiListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnAvantiListener")
        }
    }

    /**
     * The JSON payloads are parsed only when present. The two warning strings are asserted
     * non-null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(tag, "onCreate")

        initialize()

        arguments?.let {
            endpoint = it.getString("KEY_ENDPOINT")
            cookie = it.getString("KEY_Cookie")
            srcPortal = it.getString("KEY_SRC_PORTAL")
            versioneApp = it.getString("KEY_VERSIONE_APP")
            val strForms = it.getString("DESCRDOMANDE")
            if (strForms != null) {
                val type = object : TypeToken<DescrizioniFormVO>() {}.type
                descrizioniForm = Gson().fromJson(strForms, type)
            }

            val strGM = it.getString("KEY_GM")
            if (strGM != null) {
                val type = object : TypeToken<GestioneMobileVO>() {}.type
                gestioneMobile = Gson().fromJson(strGM, type)
            }

            descrizioneServizio =
                DescrizioneServizio().apply {
                    titolo = it.getString(titleKey)!!
                }
            descrizioneServizio?.descrizione = it.getString(messageKey)!!
        }
    }

    /**
     * Checks the four required child views in order and tracks which id is being looked for, so
     * the exception names the first one missing. The root view must be a LinearLayout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(
            R.layout.lamiapensione_nonlav_2,
            container,
            false
        )
        // Id della vista cercata per ultima, usato nel messaggio se manca
        var missingId = R.id.btnAvanti
        val btnAvanti = ViewBindings.findChildViewById<Button>(view, R.id.btnAvanti)
        if (btnAvanti != null) {
            missingId = R.id.et_data_inizio
            val etDataInizio = ViewBindings.findChildViewById<EditText>(view, R.id.et_data_inizio)
            if (etDataInizio != null) {
                missingId = R.id.et_importo_annuale
                val etImportoAnnuale = ViewBindings.findChildViewById<EditText>(view, R.id.et_importo_annuale)
                if (etImportoAnnuale != null) {
                    missingId = R.id.iv_info
                    val ivInfo = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_info)
                    if (ivInfo != null) {
                        val root = view as LinearLayout
                        binding = LamiapensioneNonlav2Binding.bind(root)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Clears the binding so nothing touches the destroyed views, and the picker's safe calls then
     * find no field.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Info icon: the service's warnings, as the host handed them over. */
    private fun showAvvertenze() {
        AlertDialog.Builder(requireActivity())
            .setTitle(descrizioneServizio?.titolo)
            .setMessage(descrizioneServizio?.descrizione)
            .setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
            .create().show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tapping the date field opens the picker.
        binding!!.etDataInizio.setOnClickListener(dateClickListener)

        binding!!.btnAvanti.setOnClickListener {
            // Rejects an empty date or one whose last character is '/'.
            if (binding!!.etDataInizio.text.isEmpty() ||
                binding!!.etDataInizio.text.toString()[binding!!.etDataInizio.text.toString().length - 1] == '/'
            ) {
                Toast.makeText(
                    requireActivity(),
                    "Inserire mese e anno nel formato: 00/0000",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (binding!!.etImportoAnnuale.text.isEmpty() || binding!!.etImportoAnnuale.text[0] == '.') {
                Toast.makeText(
                    requireActivity(),
                    "Inserire un importo valido",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (binding!!.etImportoAnnuale.text.toString().toIntOrNull() == null ||
                binding!!.etImportoAnnuale.text.toString()
                    .toInt() < retribuzioneMinima || binding!!.etImportoAnnuale.text.toString()
                    .toInt() > retribuzioneMassima
            ) {
                Toast.makeText(
                    requireActivity(),
                    "Inserire un importo che sia compreso tra ${retribuzioneMinima} e ${retribuzioneMassima}",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Drops the first three characters and forces the day to 01. For example, a field
                // of "15/03/2024" gives dataInizio "01/03/2024".
                retribuzioneIniziale = binding!!.etImportoAnnuale.text.toString()
                dataInizio = "01/" + binding!!.etDataInizio.text.subSequence(
                    3,
                    binding!!.etDataInizio.text.length
                ).toString()
                // Each valid press creates and starts a new task.
                simulationTask = SimulationTask()
                simulationTask!!.execute()
            }
        }

        binding!!.ivInfo.setOnClickListener { showAvvertenze() }

        // Remember the last matching entry for each field, so its valore can prefill the view. The
        // loop below asserts datiRichiesti with !!, so a null gestioneMobile throws.
        var datoInizioTrovato : DatoRichiestoVO? = null
        var datoDataInizioTrovato : DatoRichiestoVO? = null

        // Legge limiti e valori iniziali dei campi dai dati richiesti
        gestioneMobile?.datiRichiesti!!.forEach {
            // For example, bounds of "1000" and "50000" are used as they are. "abc" for either
            // bound gives 0..9999999.
            if (it.nome.equals("retribuzioneIniziale")) {
                try {
                    // If either bound is not an integer, both are reset to 0..9999999, even when
                    // the minimum parsed. A null bound falls back the same way.
                    retribuzioneMinima = Integer.parseInt(it.valoreminimo!!)
                    retribuzioneMassima = Integer.parseInt(it.valoremassimo!!)
                } catch (e: RuntimeException) {
                    Log.d(tag, "numero non valido")
                    retribuzioneMinima = 0
                    retribuzioneMassima = 9999999
                }
                datoInizioTrovato = it
            } else if (it.nome.equals("dataInizioProiezione")) {
                // Same dd/MM/yyyy shape that the picker writes.
                val df: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
                try {
                    // startDate and endDate live in the companion. A failed parse leaves the
                    // failed one null, so no bound from an earlier instance is kept.
                    startDate = null
                    endDate = null
                    startDate = df.parse(it.valoreminimo)
                    endDate = df.parse(it.valoremassimo)
                } catch (e: Exception) {
                    Log.d(tag, "data non valida")
                }
                datoDataInizioTrovato = it
            } }
        // Prefill from the last matching entry, which overrides any earlier match with the same
        // name.
        datoInizioTrovato?.let { binding!!.etImportoAnnuale.setText(it.valore) }
        datoDataInizioTrovato?.let { binding!!.etDataInizio.setText(it.valore) }
    }


}
