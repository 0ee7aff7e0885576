/*
 * Shows a form for an allowance simulation and sends its values to a remote gateway, then displays
 * the computed amount or an error in a dialog. onCreateView inflates the view binding, and
 * onViewCreated reads the gateway address, service, method, session cookie and app version before
 * placing the Compose form in the binding's ComposeView. Every input lives in a Compose state
 * property that the form reads and writes. Pressing the calculate button starts a new
 * SimulazioneTask, which reads those properties on a background thread, packs them into one
 * parameter string, posts it and parses the XML reply. The task records failures in flags that its
 * main-thread callback turns into dialogs. The task relies on the lateinit fields, so it can only
 * run after onViewCreated has set them, which the button already guarantees because it is created
 * there.
 */
package it.inps.mobile.app.servizi.assegnounico.fragment

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import xe.BaseFragment
import common.DichiarazioniViewModel
import it.inps.mobile.app.servizi.activity.databinding.FragmentBinding
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.assegnounico.model.Simulazione
import java.io.IOException
import org.xml.sax.SAXException
import parser.SimulazioneHandler
import zm.ProgressDialogHelper
import app.core.SessionExpiredException
import app.core.InpsHttpClient
import app.core.SegnalazioneHandler

/**
 * Hosts the form, its state and the simulation task as one unit; the task is an inner class so it
 * can read the form state and the fragment's activity directly.
 */
class SimulazioneFragment : BaseFragment() {

    /**
     * Set in onViewCreated from preferences and sent with each request; reading it before
     * onViewCreated throws UninitializedPropertyAccessException, as with the four fields below.
     */
    lateinit var cookies: String
    lateinit var urlSgw: String
    lateinit var appVersion: String
    lateinit var serviceName: String
    lateinit var nomeMetodoSimulazione: String

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated unwraps it with !! and
     * relies on that window.
     */
    private var _binding: FragmentBinding? = null

    /**
     * Written by the task's onPostExecute from the parsed reply; it stays null when the reply
     * parsed but held no simulation, and that case shows the generic error dialog.
     */
    var selectedSimulazione: Simulazione? = null

    val logTag = "SimulazioneFragment"

    private val viewModel: DichiarazioniViewModel by activityViewModels()

    /**
     * Each input is backed by mutableStateOf, so assigning it recomposes the form; numbers are
     * kept as raw text with no validation and sent exactly as typed, except that a dot is replaced
     * as shown in doInBackground.
     */
    private var numFigliMinorenni by mutableStateOf("")
    private var numFigliMinorenniDisabiliNonAutosuff by mutableStateOf("")
    private var numFigliMinorenniDisabiliGravi by mutableStateOf("")
    private var numFigliMinorenniDisabiliMedi by mutableStateOf("")
    private var numFigliUnder21 by mutableStateOf("")
    private var numFigliUnder21Disabili by mutableStateOf("")
    private var numFigliOver21Disabili by mutableStateOf("")
    private var madreUnder21 by mutableStateOf(false)
    private var iSEEPresente by mutableStateOf(false)
    private var iSEEValore by mutableStateOf("")
    private var dichiarazioneArt5 by mutableStateOf(false)
    private var nucleoEntrambiGenitori by mutableStateOf(false)
    private var redditoGenitore1 by mutableStateOf("")
    private var redditoGenitore2 by mutableStateOf("")
    private var iSRValore by mutableStateOf("")
    private var dichiarazioneArt4 by mutableStateOf(false)
    private var formEnabled by mutableStateOf(true)

    /**
     * The three flags are checked in onPostExecute in a fixed order: ioError, then sessionExpired,
     * then saxError, then success, so only one dialog is shown per run.
     */
    inner class SimulazioneTask : AsyncTask<Unit, Void, Unit>() {
        private var ioError = false
        private var saxError = false
        private var sessionExpired = false
        private var xmlResponse: String? = null
        // Replaced with a fresh handler in onPreExecute, so the background parse always fills an
        // empty handler.
        private var parsedResult = SimulazioneHandler()
        private var segnalazione = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")

            val activity = activity
            if (activity != null) {
                val message = getString(R.string.caricamento)
                // The tag given here must match the one onPostExecute searches for to remove this
                // progress dialog; if the fragment is detached, no dialog is shown.
                ProgressDialogHelper.newInstance(activity, this, message, true)
                    .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }

            parsedResult = SimulazioneHandler()
        }

        // Runs off the main thread and reads the Compose state properties directly, taking
        // whatever values they hold when the request is built.
        override fun doInBackground(vararg params: Unit) {
            Log.d(logTag, "doInBackground")

            try {
                if (!isCancelled) {
                    val postData = HashMap<String, String>()
                    postData["Servizio"] = serviceName
                    postData["Metodo"] = nomeMetodoSimulazione
                    // Builds name;value pairs joined by |, with keys in alphabetical order. For
                    // example, with Art4 unchecked, Art5 checked, ISEE checked and ISEE typed as
                    // 15000.50, it begins
                    // "dichiarazioneArt4;false|dichiarazioneArt5;true|iSEEPresente;true|iSEEValore;15000,50".
                    // An empty field yields a key with nothing after the semicolon.
                    var parametri = ""
                    parametri += "dichiarazioneArt4;" + dichiarazioneArt4
                    parametri += "|dichiarazioneArt5;" + dichiarazioneArt5
                    parametri += "|iSEEPresente;" + iSEEPresente
                    parametri += "|iSEEValore;" + iSEEValore.replace(".", ",")
                    parametri += "|iSRValore;" + iSRValore.replace(".", ",")
                    parametri += "|madreUnder21;" + madreUnder21
                    parametri += "|nucleoEntrambiGenitori;" + nucleoEntrambiGenitori
                    parametri += "|numFigliMinorenni;" + numFigliMinorenni
                    parametri += "|numFigliMinorenniDisabiliGravi;" + numFigliMinorenniDisabiliGravi
                    parametri += "|numFigliMinorenniDisabiliMedi;" + numFigliMinorenniDisabiliMedi
                    parametri +=
                        "|numFigliMinorenniDisabiliNonAutosuff;" + numFigliMinorenniDisabiliNonAutosuff
                    parametri += "|numFigliOver21Disabili;" + numFigliOver21Disabili
                    parametri += "|numFigliUnder21;" + numFigliUnder21
                    parametri += "|numFigliUnder21Disabili;" + numFigliUnder21Disabili
                    parametri += "|redditoGenitore1;" + redditoGenitore1.replace(".", ",")
                    parametri += "|redditoGenitore2;" + redditoGenitore2.replace(".", ",")
                    postData["Parametri"] = parametri
                    // The raw reply is kept in xmlResponse so the SAXException branch can parse
                    // the same text again as an error report.
                    xmlResponse = InpsHttpClient.postForm(urlSgw, postData, cookies, appVersion, "")

                    // When the task was cancelled during the request, the reply is not parsed, and
                    // parsedResult keeps no simulation.
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(xmlResponse, parsedResult)
                    }

                    // Reached only when neither the post nor the parse threw, so only completed
                    // simulations are pinged.
                    InpsHttpClient.pingEndpoint(activity, "piwik_auu_simularata")
                }
            } catch (e: IOException) {
                // Network failures mark ioError, which produces the generic error dialog.
                xmlResponse = ""
                this.ioError = true
                Log.e(logTag, "IOException", e)
            } catch (spe: SAXException) {
                this.saxError = true
                try {
                    // The response is a service error report: read its description
                    val parser = SegnalazioneHandler()
                    InpsHttpClient.parseXml(xmlResponse, parser)
                    segnalazione = parser.segnalazione
                } catch (e: Exception) {
                    this.ioError = true
                    Log.e(logTag, "Exception1", e)
                }
                Log.e(logTag, "SAXException", spe)
            } catch (se: SessionExpiredException) {
                this.sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                xmlResponse = ""
                this.ioError = true
                Log.e(logTag, "Exception", e)
            }
        }

        // Runs on the main thread after doInBackground; if the fragment is no longer attached to
        // an activity, it does nothing, not even remove the progress dialog.
        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)

            Log.d(logTag, "onPostExecute")

            val activity = activity
            if (activity != null) {
                val fragmentManager = activity.supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()

                // Removes the progress dialog by its tag; commitAllowingStateLoss lets the removal
                // go through even when the activity has already saved its state, where a plain
                // commit would throw.
                val oldFragment =
                    activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (oldFragment != null) {
                    fragmentTransaction.remove(oldFragment)
                    fragmentTransaction.commitAllowingStateLoss()
                }

                // The generic error wins even when saxError is also set, which happens when the
                // error report itself could not be parsed.
                if (this.ioError) {
                    val builder = MaterialAlertDialogBuilder(activity)
                    builder.setTitle(activity.getString(R.string.attenzione))
                    builder.setMessage(activity.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                    val dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                } else if (this.sessionExpired) {
                    // Pressing OK finishes the host activity, and the session-expired message does
                    // not set itself as non-cancelable as the other dialogs do.
                    AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
                        .show()
                } else if (saxError) {
                    // When the error report had no description, the generic error message is
                    // shown.
                    val descrizione = segnalazione.descrizione
                    val builder = MaterialAlertDialogBuilder(activity)
                    builder.setTitle(activity.getString(R.string.attenzione))
                    builder.setMessage(descrizione ?: activity.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                    val dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                } else {
                    // Success path: the reply parsed without error, and the result depends only on
                    // whether the handler produced a simulation.
                    selectedSimulazione = parsedResult.simulazione

                    if (selectedSimulazione != null) {
                        // Uses a custom layout whose text is the amount formatted into a string
                        // resource; a touch outside does not close it, only the close button or
                        // the system back action.
                        val alertDialog = MaterialAlertDialogBuilder(requireActivity()).create()
                        val dialogLayout = layoutInflater.inflate(R.layout.assegnotemporaneo_dialog_esito, null)
                        val closeButton = dialogLayout.findViewById<MaterialButton>(R.id.btnChiudi)!!
                        val mainText = dialogLayout.findViewById<MaterialTextView>(R.id.tvTesto)!!
                        alertDialog.setView(dialogLayout)

                        closeButton.setOnClickListener {
                            alertDialog.dismiss()
                        }

                        mainText.text = getString(R.string.assegnounico_esito_simulazione, selectedSimulazione!!.importo)
                        alertDialog.setCanceledOnTouchOutside(false)
                        alertDialog.show()
                    } else {
                        // The reply parsed cleanly but held no simulation, so a generic error is
                        // shown instead of an amount.
                        val title = getString(R.string.attenzione)
                        val message = getString(R.string.msg_errore_generico)
                        val builder = MaterialAlertDialogBuilder(activity)
                        builder.setTitle(title ?: activity.getString(R.string.attenzione))
                        builder.setMessage(message ?: activity.getString(R.string.MessageDialogError))
                        builder.setCancelable(false)
                        builder.setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                        val dialog = builder.create()
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
            }
        }

        // Only logs; cleanup of the progress dialog happens in onPostExecute.
        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }
    }

    /**
     * Shows its label in uppercase and bold, with a minimum width of 330dp so the buttons line up
     * regardless of label length.
     */
    @Composable
    fun ActionButton(testo: String, onClick: () -> Unit) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .padding(top = 4.dp, bottom = 8.dp)
                .widthIn(min = 330.dp),
            content = {
                Text(
                    text = testo.uppercase(),
                    fontWeight = FontWeight.Bold
                )
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in _binding so onViewCreated can reach the ComposeView; the root is
        // returned as the fragment's view.
        val binding = FragmentBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // may outlive it.
        _binding = null
    }

    /**
     * Each field and checkbox is bound two-way to one state property: the current value is passed
     * in and the callback writes the new value back, which recomposes the form.
     */
    @Composable
    fun Form() {
        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxWidth()
        ) {
            NumericInputField(
                testo = stringResource(id = R.string.assegnounico_numero_figli_minorenni),
                value = numFigliMinorenni,
                onValueChange = { newValue -> numFigliMinorenni = newValue }
            )
            NumericInputField(
                testo = stringResource(id = R.string.numero_disabili_minorenni_pareggiati),
                value = numFigliMinorenniDisabiliNonAutosuff,
                onValueChange = { newValue -> numFigliMinorenniDisabiliNonAutosuff = newValue }
            )
            NumericInputField(
                testo = stringResource(id = R.string.numero_condizione_disabilita_grave),
                value = numFigliMinorenniDisabiliGravi,
                onValueChange = { newValue -> numFigliMinorenniDisabiliGravi = newValue }
            )
            NumericInputField(
                testo = stringResource(id = R.string.numero_disabili_media),
                value = numFigliMinorenniDisabiliMedi,
                onValueChange = { newValue -> numFigliMinorenniDisabiliMedi = newValue }
            )
            NumericInputField(
                testo = stringResource(id = R.string.numero_figli_dai_18_a_21_anni),
                value = numFigliUnder21,
                onValueChange = { newValue -> numFigliUnder21 = newValue }
            )
            NumericInputField(
                testo = stringResource(id = R.string.figli_dai_18_a_21_anni_disabilit),
                value = numFigliUnder21Disabili,
                onValueChange = { newValue -> numFigliUnder21Disabili = newValue }
            )
            NumericInputField(
                testo = stringResource(id = R.string.figli_oltre_21_anni_disabilit),
                value = numFigliOver21Disabili,
                onValueChange = { newValue -> numFigliOver21Disabili = newValue }
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.madre_under_21a),
                    modifier = Modifier.weight(1f)
                )
                Checkbox(
                    checked = madreUnder21,
                    onCheckedChange = { newValue ->
                        madreUnder21 = newValue
                    }
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.nucleo_familiare_composto_dai_genitori),
                    modifier = Modifier.weight(1f)
                )
                Checkbox(
                    checked = nucleoEntrambiGenitori,
                    onCheckedChange = { newValue ->
                        nucleoEntrambiGenitori = newValue
                    }
                )
            }
            // Adding an Int to the String appends the digit, so the two income labels differ only
            // by a trailing 1 or 2.
            NumericInputField(
                testo = stringResource(id = R.string.aggregato_imponibile_IRPEF) + 1,
                value = redditoGenitore1,
                onValueChange = { newValue -> redditoGenitore1 = newValue }
            )
            NumericInputField(
                testo = stringResource(id = R.string.aggregato_imponibile_IRPEF) + 2,
                value = redditoGenitore2,
                onValueChange = { newValue -> redditoGenitore2 = newValue }
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.assegnounico_possesso_isee),
                    modifier = Modifier.weight(1f)
                )
                Checkbox(
                    checked = iSEEPresente,
                    onCheckedChange = { newValue ->
                        iSEEPresente = newValue
                    }
                )
            }
            NumericInputField(
                testo = stringResource(id = R.string.assegnounico_valore_isee),
                value = iSEEValore,
                onValueChange = { newValue -> iSEEValore = newValue }
            )
            NumericInputField(
                testo = stringResource(id = R.string.ISR_ridotto),
                value = iSRValore,
                onValueChange = { newValue -> iSRValore = newValue }
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.art4_simulazione),
                    modifier = Modifier.weight(1f)
                )
                Checkbox(
                    checked = dichiarazioneArt4,
                    onCheckedChange = { newValue ->
                        dichiarazioneArt4 = newValue
                    }
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.art5_simulazione),
                    modifier = Modifier.weight(1f)
                )
                Checkbox(
                    checked = dichiarazioneArt5,
                    onCheckedChange = { newValue ->
                        dichiarazioneArt5 = newValue
                    }
                )
            }
            // A new task instance is created on every press, because an AsyncTask can be executed
            // only once; the button stays active while a request runs.
            ActionButton(testo = stringResource(id = R.string.assegnounico_simulazione_calcola)) {
                SimulazioneTask().execute()
            }
        }
    }

    /**
     * Lays out a 100dp centered text box to the left of a bold label; the phone keyboard eases
     * digit entry but the box accepts any text. The 0 placeholder appears only while the box is
     * empty and is not a value, so an empty field is sent as an empty string.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun NumericInputField(
        testo: String,
        value: String,
        onValueChange: (String) -> Unit
    ) {
        Row(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                TextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .width(100.dp),
                    textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
                    placeholder = { Text(text = "0") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true,
                    colors = TextFieldDefaults.colors(
                        unfocusedContainerColor = Color.White, focusedContainerColor = Color.White,
                        focusedIndicatorColor = Color.Gray
                    )
                )
            }
            Column {
                Text(
                    text = testo,
                    modifier = Modifier.padding(start = 16.dp),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The gateway, the service and the method come from endpoint.properties.
        urlSgw = app.core.XmlRecords.endpoint(view.context, "endpoint_service_gateway")
        serviceName = app.core.XmlRecords.endpoint(view.context, "sgw_servizio_assegnounico")
        nomeMetodoSimulazione = app.core.XmlRecords.endpoint(view.context, "sgw_metodo_assegnounico_simulazione")
        // The session cookie comes from the Impostazioni preferences under KEY_COOKIE, and it
        // falls back to an empty string when missing.
        cookies = app.core.PreferencesHelper.getPreferences(view.context, "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        // versionName can be null, so the app version falls back to an empty string.
        appVersion = view.context.packageManager.getPackageInfo(view.context.packageName, 0).versionName ?: ""
        // Safe to unwrap because onCreateView has just set the binding and onDestroyView has not
        // yet cleared it.
        val binding = _binding!!
        binding.composeView.apply {
            // Ties the composition to the view's lifecycle, so the form is disposed with the
            // fragment's view rather than with the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Form()
            }
        }
    }

}
