/*
 * Lets the user refuse a scheda. When the fragment is created it fetches a list of refusal reasons
 * from the service gateway, shows them in a Compose screen with a free-text field, and on
 * confirmation posts the chosen reason and text for the scheda id from the navigation arguments.
 * Both inner AsyncTasks follow the same flow: onPreExecute shows a progress dialog under a fixed
 * tag, doInBackground posts a form and parses the XML reply while recording the outcome in flags,
 * and onPostExecute removes the dialog and shows one result dialog chosen from those flags. The
 * Compose state fields are shared: the screen writes the selected reason and the text, and the
 * sending task reads them. The endpoint fields set in onCreate must be filled before either task
 * runs, and the screen is built only once the reasons are loaded and a view binding exists.
 */
package it.inps.mobile.app.servizi.assegnounico.fragment

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.composethemeadapter.MdcTheme
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.assegnounico.model.Lista
import java.io.IOException
import java.util.HashMap
import org.xml.sax.SAXException
import actions.ChiudiDialogListener
import alerts.AlertUtils
import callbacks.FragmentDialogListener
import databinding.FragmentRinunciaSchedaBinding
import dialogs.ErroreDialogListener
import dialogs.SegnalazioneDialogListener
import dialogutils.DialogUtils
import errors.SegnalazioneParser
import parsers.EsitoRinunciaParser
import parsers.ListaMotiviParser
import ui.AssegnoUnicoViewModel
import ui.BaseFragment
import ui.RinunciaDialogListener
import ui.RinunciaSchedaFragmentArgs
import ui.SessioneScadutaListener
import utils.ProgressDialogFragment
import app.core.InpsHttpClient
import app.core.SessionExpiredException

/**
 * The fields assigned in onCreate are read on background threads by both tasks, so they must be
 * set before the first execute call.
 */
class RinunciaSchedaFragment : BaseFragment() {

    @Suppress("PrivatePropertyName")
    private val TAG = "RinunciaSchedaFragment"

    /**
     * Set in onCreateView and cleared in onDestroyView; setupCompose dereferences it with !!, so
     * callers check that a view exists first.
     */
    private var binding: FragmentRinunciaSchedaBinding? = null

    /**
     * Supplies idScheda, the only per-scheda value placed in the refusal request.
     */
    private val navArgs: RinunciaSchedaFragmentArgs by navArgs()
    lateinit var serviceName: String
    lateinit var nomeMetodoListaMotivi: String
    lateinit var nomeMetodoConfermaRinuncia: String
    lateinit var urlSgw: String
    lateinit var cookies: String
    lateinit var appVersion: String
    /**
     * Holds the last task started: the loading task from onCreate, replaced by the sending task
     * each time the refusal button is pressed.
     */
    private var loadTask: AsyncTask<Unit, Unit, Unit>? = null

    /**
     * Lives on the fragment rather than the view, so it survives view recreation; after a
     * successful load its first entry is always the "-1" placeholder.
     */
    private val listaMotivi = mutableStateListOf<Lista>()
    private val viewModel: AssegnoUnicoViewModel by activityViewModels()

    /**
     * Starts as an empty Lista; its codice is read at send time and becomes the fkMotivoRinuncia
     * parameter.
     */
    private var selectedMotivo: MutableState<Lista> = mutableStateOf(Lista())
    private var motivoText: MutableState<String> = mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Carico la lista dei motivi all'avvio
        // The gateway, the service and the methods come from endpoint.properties.
        urlSgw = app.core.XmlRecords.endpoint(requireContext(), "endpoint_service_gateway")
        serviceName = app.core.XmlRecords.endpoint(requireContext(), "sgw_servizio_assegnounico")
        nomeMetodoListaMotivi = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_motivi_rinuncia")
        nomeMetodoConfermaRinuncia = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_conferma_rinuncia")
        // Falls back to an empty string when no cookie has been saved, so the lateinit field is
        // always initialised.
        cookies = app.core.PreferencesHelper.getPreferences(requireContext(), "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        // versionName can be null, so an empty string is used instead.
        appVersion = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""
        // Started before any view exists, so its onPostExecute may finish before or after
        // onCreateView; both paths lead to setupCompose.
        loadTask = CaricaMotiviTask().execute()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRinunciaSchedaBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Covers a load that finished before this view was created, for example when the view is
        // rebuilt, because the list survives onDestroyView.
        if (listaMotivi.isNotEmpty()) {
            setupCompose()
        }
    }

    private fun setupCompose() {
        binding!!.composeView.apply {
            // Disposes the composition together with the view tree lifecycle, in step with binding
            // being cleared in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme(setDefaultFontFamily = true) {
                    // Each callback writes straight into the fragment's state objects, so the
                    // sending task sees the latest selection and text without extra plumbing.
                    AssegnoNucleoFamiliareScreen(
                        onBackClick = { requireActivity().onBackPressed() },
                        listaMotivi = listaMotivi,
                        selectedMotivo = selectedMotivo,
                        motivoText = motivoText,
                        onSelectedMotivo = { selectedMotivo.value = it },
                        onMotivoTextChange = { motivoText.value = it },
                        onRifiutaClick = { loadTask = InvioRinunciaTask().execute() }
                    )
                }
            }
        }
    }

    /**
     * Fetches the refusal reasons. Each failure sets exactly one flag, and onPostExecute checks
     * them in this order: ioError, sessionExpired, saxError, then success.
     */
    private inner class CaricaMotiviTask : AsyncTask<Unit, Unit, Unit>() {

        private var risposta: String? = null
        private var response = ListaMotiviParser()
        private var ioError = false
        private var sessionExpired = false
        private var saxError = false
        private var segnalazione = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            activity?.let {
                // The tag must match the lookup in onPostExecute, which removes this dialog.
                ProgressDialogFragment.newInstance(it, this, getString(R.string.caricamento), true).show(it.supportFragmentManager, "progressDialogFragmentForTask")
            }
            // A fresh parser on each run, so a re-executed task never merges a previous reply.
            response = ListaMotiviParser()
        }

        override fun doInBackground(vararg params: Unit) {
            Log.d(TAG, "doInBackground")
            try {
                if (!isCancelled) {
                    val requestMap = HashMap<String, String>()
                    requestMap["Servizio"] = serviceName
                    requestMap["Metodo"] = nomeMetodoListaMotivi

                    risposta = InpsHttpClient.postForm(urlSgw, requestMap, cookies, appVersion, "")
                    if (!isCancelled) {
                        // Skipped when the task was cancelled during the request, leaving response
                        // empty.
                        InpsHttpClient.parseXml(risposta, response)
                    }
                }
            } catch (e: IOException) {
                Log.e(TAG, "IOException", e)
                ioError = true
                risposta = ""
            } catch (e: SAXException) {
                Log.e(TAG, "SAXException", e)
                saxError = true
                try {
                    val errorHandler = SegnalazioneParser()
                    InpsHttpClient.parseXml(risposta, errorHandler)
                    segnalazione = errorHandler.segnalazione
                } catch (ex: Exception) {
                    Log.e(TAG, "Exception1", ex)
                    ioError = true
                }
            } catch (e: SessionExpiredException) {
                Log.e(TAG, "SessioneUtenteTerminataException")
                sessionExpired = true
            } catch (e: Exception) {
                Log.e(TAG, "Exception", e)
                ioError = true
                risposta = ""
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        override fun onPostExecute(aVoid: Unit?) {
            super.onPostExecute(aVoid)
            Log.d(TAG, "onPostExecute")
            activity?.let {
                // The transaction is committed only when the dialog is still present.
                // commitAllowingStateLoss lets removal succeed even if the activity state was
                // already saved.
                it.supportFragmentManager.beginTransaction().apply {
                    val fragment = it.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (fragment != null) {
                        remove(fragment)
                        commitAllowingStateLoss()
                    }
                }
                if (ioError) {
                    DialogUtils.showWithPositiveButton(MaterialAlertDialogBuilder(it, 0)
                        .setTitle(it.getString(R.string.attenzione))
                        .setMessage(it.getString(R.string.MessageDialogError))
                        .setCancelable(false), "Ok", ErroreDialogListener(it, 9, this@RinunciaSchedaFragment))
                } else if (sessionExpired) {
                    AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(android.R.string.ok, SessioneScadutaListener(this@RinunciaSchedaFragment, 0))
                        .show()
                } else if (saxError) {
                    val description = segnalazione.descrizione
                    AlertUtils.showWithPositiveButton(MaterialAlertDialogBuilder(it, 0)
                        .setTitle(it.getString(R.string.attenzione))
                        .setMessage(description ?: it.getString(R.string.MessageDialogError))
                        .setCancelable(false), "Ok", SegnalazioneDialogListener(it, 6, this@RinunciaSchedaFragment))
                } else {
                    // Lista motivi caricata con successo
                    listaMotivi.clear()
                    // The placeholder is always first, so even an empty server list leaves one
                    // entry and listaMotivi.isNotEmpty() holds after success.
                    val defaultMotivo = Lista("-1", "Seleziona")
                    listaMotivi.add(defaultMotivo)
                    listaMotivi.addAll(response.lista)
                    // With no view yet, onViewCreated builds the screen later from the filled
                    // list.
                    if (binding != null) setupCompose()
                }
            }
        }
    }

    /**
     * Sends the refusal. It uses the same flag scheme as the loading task, with its own dialogs
     * and listener codes.
     */
    private inner class InvioRinunciaTask : AsyncTask<Unit, Unit, Unit>() {
        private var risposta: String? = null
        private var response = EsitoRinunciaParser()
        private var ioError = false
        private var sessionExpired = false
        private var saxError = false
        private var segnalazione = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            activity?.let {
                ProgressDialogFragment.newInstance(it, this, getString(R.string.caricamento), true).show(it.supportFragmentManager, "progressDialogFragmentForTask")
            }
            response = EsitoRinunciaParser()
        }

        override fun doInBackground(vararg params: Unit) {
            Log.d(TAG, "doInBackground")
            try {
                if (!isCancelled) {
                    val requestMap = HashMap<String, String>()
                    requestMap["Servizio"] = serviceName
                    requestMap["Metodo"] = nomeMetodoConfermaRinuncia

                    // Costruzione parametri
                    val sb = StringBuilder()
                    // Parameters are key;value pairs joined by "|". For idScheda 42, codice "3"
                    // and text "ok" the string is
                    // "idScheda;42|fkMotivoRinuncia;3|motivoRinuncia;ok".
                    sb.append("idScheda;").append(navArgs.idScheda)
                    sb.append("|fkMotivoRinuncia;").append(selectedMotivo.value.codice)
                    sb.append("|motivoRinuncia;").append(motivoText.value)

                    requestMap["Parametri"] = sb.toString()

                    risposta = InpsHttpClient.postForm(urlSgw, requestMap, cookies, appVersion, "")
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(risposta, response)
                    }
                    // Reached only when the post and the parse did not throw; any exception jumps
                    // to a catch and skips this call.
                    InpsHttpClient.pingEndpoint(activity, "piwik_auu_rinunciascheda")
                }
            } catch (e: IOException) {
                Log.e(TAG, "IOException", e)
                ioError = true
                risposta = ""
            } catch (e: SAXException) {
                Log.e(TAG, "SAXException", e)
                saxError = true
                try {
                    val errorHandler = SegnalazioneParser()
                    InpsHttpClient.parseXml(risposta, errorHandler)
                    segnalazione = errorHandler.segnalazione
                } catch (ex: Exception) {
                    Log.e(TAG, "Exception1", ex)
                    ioError = true
                }
            } catch (e: SessionExpiredException) {
                Log.e(TAG, "SessioneUtenteTerminataException")
                sessionExpired = true
            } catch (e: Exception) {
                Log.e(TAG, "Exception", e)
                ioError = true
                risposta = ""
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        override fun onPostExecute(aVoid: Unit?) {
            super.onPostExecute(aVoid)
            Log.d(TAG, "onPostExecute")
            activity?.let {
                it.supportFragmentManager.beginTransaction().apply {
                    val fragment = it.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (fragment != null) {
                        remove(fragment)
                        commitAllowingStateLoss()
                    }
                }
                // The error path uses RinunciaDialogListener with code 0; the success dialog below
                // uses code 1.
                if (ioError) {
                    MaterialAlertDialogBuilder(it, 0)
                        .setTitle(it.getString(R.string.attenzione))
                        .setMessage(it.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", RinunciaDialogListener(this@RinunciaSchedaFragment, 0))
                        .create()
                        .show()
                } else if (sessionExpired) {
                    AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(android.R.string.ok, SessioneScadutaListener(this@RinunciaSchedaFragment, 1))
                        .show()
                } else if (saxError) {
                    val description = segnalazione.descrizione
                    MaterialAlertDialogBuilder(it, 0)
                        .setTitle(it.getString(R.string.attenzione))
                        .setMessage(description ?: it.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", FragmentDialogListener(10, this@RinunciaSchedaFragment))
                        .create()
                        .show()
                } else {
                    Log.i(TAG, "" + response.datiEsito?.descrizione)
                    // Success needs descrizione to equal "WS-OK" exactly. A null datiEsito or any
                    // other value leads to the generic error dialog.
                    if (response.datiEsito?.descrizione == "WS-OK") {
                        MaterialAlertDialogBuilder(requireActivity(), 0).apply {
                            setTitle(R.string.attenzione)
                            // Si tenta di recuperare il messaggio dalle costanti, se non c'è uso il fallback
                            val msg = viewModel.costanti["Consultazione_RinunciaOK"]
                                .takeIf { !it.isNullOrEmpty() }
                                ?: getString(R.string.assegnounico_rinuncia_ok)

                            setMessage(msg)
                            setPositiveButton(android.R.string.ok, RinunciaDialogListener(this@RinunciaSchedaFragment, 1))
                            show()
                        }
                    } else {
                        MaterialAlertDialogBuilder(requireActivity(), 0).apply {
                            setTitle(R.string.attenzione)
                            setMessage(R.string.msg_errore_generico)
                            // Failure closes only through ChiudiDialogListener with code 14,
                            // unlike the RinunciaDialogListener used on success.
                            setPositiveButton(android.R.string.ok, ChiudiDialogListener(14))
                            show()
                        }
                    }
                }
            }
        }
    }
}
