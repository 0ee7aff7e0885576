/*
 * Loads one application's detail from a service gateway and shows it as a Compose screen built
 * from cards passed in the navigation arguments. onCreate reads the gateway settings and session
 * cookie, then starts DettaglioTask. When that task's parsed response holds a domanda, it starts
 * AllegatiTask, which refills the observable allegati list and calls popolaVista if a view binding
 * exists. RiepilogoTask and RicevutaTask post the same kind of form for other gateway methods and
 * open the returned document as a file. Each task shows a progress dialog tagged
 * progressDialogFragmentForTask in onPreExecute and removes it before choosing an error dialog or
 * its success path.
 */
package it.inps.mobile.app.servizi.assegnounico.fragment

import alerts.showWithPositiveButton
import android.app.Dialog
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import core.DialogUtils
import app.core.SessionExpiredException
import app.core.InpsHttpClient
import databinding.FragmentBinding
import files.FileUtils
import handlers.SegnalazioneXmlHandler
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.assegnounico.model.DettaglioDomanda
import it.inps.mobile.app.servizi.assegnounico.model.Domanda
import it.inps.mobile.app.servizi.assegnounico.model.ElencoAllegati
import listeners.ErrorDialogListener
import responses.AllegatiResponse
import responses.DettaglioResponse
import responses.RicevutaResponse
import responses.RiepilogoResponse
import theme.SchedeScaffold
import ui.ActivityClickListener
import ui.ActivityOkListener
import ui.BaseFragment
import ui.DettaglioArgs
import ui.DichiarazioniViewModel
import ui.FragmentClickListener
import ui.FragmentDismissListener
import ui.FragmentOkListener
import java.io.IOException
import java.util.HashMap
import org.xml.sax.SAXException

/**
 * Fragment that owns the gateway configuration, the loaded domanda and its allegati, and the four
 * AsyncTask subclasses that read and write them.
 */
@Suppress("PrivatePropertyName", "NullableBooleanElvis")
class DettaglioDomandaRichiedenteFragment : BaseFragment() {

    private val TAG: String = "DettaglioDomandaRichiedenteFragment"
    /**
     * Navigation arguments: idDomanda is sent to DettaglioTask, and json holds the serialized card
     * list that popolaVista decodes.
     */
    val args: DettaglioArgs by navArgs()
    /**
     * Snapshot list, so Compose code reading it is notified of changes; AllegatiTask replaces its
     * whole content on each success.
     */
    val allegati = SnapshotStateList<ElencoAllegati>()
    private val dichiarazioniViewModel: DichiarazioniViewModel by activityViewModels();
    /**
     * The gateway fields below are lateinit and set in onCreate, before DettaglioTask starts;
     * every task's doInBackground reads them, so none may run before onCreate.
     */
    private lateinit var serviceName: String
    lateinit var nomeMetodo: String
    lateinit var nomeMetodoAllegati: String
    lateinit var nomeMetodoRicevuta: String
    lateinit var nomeMetodoRiepilogo: String
    /**
     * Null until onCreateView; popolaVista dereferences it with !!, so callers check for null or
     * run only after the view exists.
     */
    private var binding: FragmentBinding? = null
    /**
     * Holds only the DettaglioTask started in onCreate; the chained tasks are not stored here.
     */
    private var currentTask: AsyncTask<Unit, Unit, Unit>? = null
    /**
     * Set by DettaglioTask on success; the other tasks read its idDomanda and send an empty id
     * while it is still null.
     */
    var domanda: DettaglioDomanda? = null
    /**
     * Session cookie sent with every gateway post; it is an empty string when the preference is
     * missing.
     */
    private lateinit var cookies: String
    private lateinit var urlSgw: String
    private lateinit var appVersion: String

    /**
     * Fetches the detail of one application by id, on a background thread. doInBackground sets at
     * most a response and some flags. onPostExecute, on the main thread, reads them in the order
     * IO error, expired session, SAX error, success.
     */
    private inner class DettaglioTask(
            private val idDomanda: String
    ) :
            AsyncTask<Unit, Unit, Unit>() {
        /**
         * The flags and response are written in doInBackground and read only in onPostExecute,
         * which AsyncTask runs after the background work has finished.
         */
        private var hasIoError: Boolean = false;
        private var hasSaxError: Boolean = false;
        private var hasSessionExpired: Boolean = false;
        private var responseXml: String? = null;
        /**
         * Replaced with a fresh instance in onPreExecute, so each run parses into an empty
         * response.
         */
        private var parsedResponse: DettaglioResponse = DettaglioResponse();
        /**
         * Filled only when the body does not parse as a detail response but does parse as a
         * Segnalazione; its descrizione becomes the dialog text.
         */
        private var segnalazione: Segnalazione = Segnalazione();

        override fun doInBackground(vararg params: Unit?): Unit {
            Log.d(TAG, "doInBackground")
            try {
                // Returns early if the task was cancelled before it started; onPostExecute is then
                // not called and onCancelled runs instead.
                if (isCancelled) {
                    return
                }
                // The gateway takes the service, the method and a Parametri string of the form
                // "name;value". For example, idDomanda 123 gives "idDomanda;123".
                val otherParams = HashMap<String, String>();
                otherParams["Servizio"] = serviceName;
                otherParams["Metodo"] = nomeMetodo;
                otherParams["Parametri"] = "idDomanda;$idDomanda";
                responseXml = InpsHttpClient.postForm(urlSgw, otherParams, cookies, appVersion, "");
                // If the task is cancelled during the post, parsing is skipped, but the ping below
                // still runs.
                if (!isCancelled) {
                    InpsHttpClient.parseXml(responseXml, parsedResponse);
                }
                // Reached only when the post, and the parse if it ran, threw nothing; any
                // exception skips the ping.
                InpsHttpClient.pingEndpoint(activity, "piwik_auu_getdatidomanda");
            } catch (e1: IOException) {
                responseXml = ""
                hasIoError = true;
                Log.e(TAG, "IOException", e1)
            } catch (e1: SAXException) {
                hasSaxError = true;
                try {
                    val rootHandler2 = SegnalazioneXmlHandler();
                    InpsHttpClient.parseXml(responseXml, rootHandler2);
                    segnalazione = rootHandler2.segnalazione;
                } catch (e2: Exception) {
                    hasIoError = true;
                    Log.e(TAG, "Exception1", e2)
                }
                Log.e(TAG, "SAXException", e1)
            } catch (e1: SessionExpiredException) {
                hasSessionExpired = true;
                Log.e(TAG, "SessioneUtenteTerminataException")
            } catch (e1: Exception) {
                responseXml = ""
                hasIoError = true;
                Log.e(TAG, "Exception", e1)
            }
        }

        override fun onCancelled() {
            super.onCancelled();
            Log.d(TAG, "onCancelled");
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result);
            Log.d(TAG, "onPostExecute");
            // If the fragment is no longer attached, the method returns here, before the progress
            // dialog or any alert is touched.
            val activity = activity ?: return;
            val transaction = activity.supportFragmentManager.beginTransaction()
            // The progress dialog is found through the tag shared by all four tasks.
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            val progressDialog = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (progressDialog != null) {
                transaction.remove(progressDialog)
                transaction.commitAllowingStateLoss()
            }
            // Priority is IO, then session, then SAX, then success. For example, a SAX error whose
            // fallback parse throws sets both hasSaxError and hasIoError, and only the generic IO
            // dialog appears.
            if (hasIoError) {
                MaterialAlertDialogBuilder(activity, 0)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", ActivityOkListener(activity, this@DettaglioDomandaRichiedenteFragment, 1))
                        .create()
                        .show()
            } else if (hasSessionExpired) {
                AlertDialog
                        .Builder(
                                requireActivity(),
                                R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                        )
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(android.R.string.ok, FragmentClickListener(this@DettaglioDomandaRichiedenteFragment, 3))
                        .show()
            } else if (hasSaxError) {
                // Shows the server's Segnalazione description when one was parsed, otherwise the
                // generic error message.
                MaterialAlertDialogBuilder(activity, 0)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(segnalazione.descrizione ?: activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", ActivityClickListener(activity, this@DettaglioDomandaRichiedenteFragment, 2))
                        .create()
                        .show()
            } else {
                // domanda is stored before AllegatiTask starts, because that task's doInBackground
                // builds its Parametri from domanda.idDomanda.
                domanda = parsedResponse.domanda
                if (domanda != null) {
                    // The view is not filled here; popolaVista runs after the attachments load, or
                    // in onViewCreated if the view is created later.
                    AllegatiTask().execute()
                } else {
                    // A response that parsed but had no domanda element still reaches the success
                    // branch and is reported with the generic message.
                    val dialog: Dialog = MaterialAlertDialogBuilder(activity, 0)
                            .setTitle(getString(R.string.attenzione))
                            .setMessage(getString(R.string.msg_errore_generico))
                            .setCancelable(false)
                            .setPositiveButton("Ok", ActivityOkListener(activity, this@DettaglioDomandaRichiedenteFragment, 2))
                            .create()
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }

        /**
         * Runs on the main thread before doInBackground. The progress dialog gets a reference to
         * this task and appears only while the fragment is attached.
         */
        override fun onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "onPreExecute");
            val activity = activity
            if (activity != null) {
                DialogUtils.ProgressDialogHelper.newInstance(
                        activity,
                        this@DettaglioTask,
                        getString(R.string.caricamento),
                        true
                ).show(
                        activity.supportFragmentManager,
                        "progressDialogFragmentForTask"
                );
            }
            parsedResponse = DettaglioResponse();
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // Started in onCreate rather than with the view, so the request runs once per fragment
        // instance, not on every view recreation.
        // The gateway, the service and the methods come from endpoint.properties.
        urlSgw = app.core.XmlRecords.endpoint(requireContext(), "endpoint_service_gateway")
        serviceName = app.core.XmlRecords.endpoint(requireContext(), "sgw_servizio_assegnounico")
        nomeMetodo = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_dettaglio_domanda")
        nomeMetodoAllegati = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_elenco_allegati")
        nomeMetodoRicevuta = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_ricevuta")
        nomeMetodoRiepilogo = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_riepilogo")
        // The cookie comes from the "Impostazioni" preferences; both a missing key and a null
        // result end up as an empty string.
        cookies = app.core.PreferencesHelper.getPreferences(requireContext(), "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        // versionName can be null, so an empty string is sent instead.
        appVersion = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""
        // The id comes from the navigation arguments, and the returned task is kept in
        // currentTask.
        currentTask = DettaglioTask(args.idDomanda).execute()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated again every time the view is created, so a recreated view gets a
        // new binding.
        binding = FragmentBinding.inflate(inflater, container, false);
        return binding!!.root;
    }

    /**
     * If DettaglioTask finished before this view was created, the screen is built now; otherwise
     * AllegatiTask's success path builds it once the binding exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (domanda != null) {
            popolaVista();
        }
    }

    /**
     * Fetches the attachment list for the loaded domanda and replaces allegati with it. It starts
     * only from DettaglioTask's success path, so domanda is already set when it runs.
     */
    private inner class AllegatiTask() :
            AsyncTask<Unit, Unit, Unit>() {
        private var hasIoError: Boolean = false;
        private var hasSaxError: Boolean = false;
        private var hasSessionExpired: Boolean = false;
        private var responseXml: String? = null;
        private var parsedResponse: AllegatiResponse = AllegatiResponse();
        private var segnalazione: Segnalazione = Segnalazione();

        override fun doInBackground(vararg params: Unit?): Unit {
            Log.d(TAG, "doInBackground")
            try {
                if (isCancelled) {
                    return
                }
                val otherParams = HashMap<String, String>();
                otherParams["Servizio"] = serviceName;
                otherParams["Metodo"] = nomeMetodoAllegati;
                // A null domanda would send "idDomanda;" with an empty value.
                otherParams["Parametri"] = "idDomanda;${domanda?.idDomanda ?: ""}";
                responseXml = InpsHttpClient.postForm(urlSgw, otherParams, cookies, appVersion, "");
                // Cancellation is checked again after the post, so a cancelled task skips parsing.
                if (isCancelled) {
                    return
                }
                InpsHttpClient.parseXml(responseXml, parsedResponse);
            } catch (e1: IOException) {
                responseXml = ""
                hasIoError = true;
                Log.e(TAG, "IOException", e1)
            } catch (e1: SAXException) {
                hasSaxError = true;
                try {
                    val rootHandler2 = SegnalazioneXmlHandler();
                    InpsHttpClient.parseXml(responseXml, rootHandler2);
                    segnalazione = rootHandler2.segnalazione;
                } catch (e2: Exception) {
                    hasIoError = true;
                    Log.e(TAG, "Exception1", e2)
                }
                Log.e(TAG, "SAXException", e1)
            } catch (e1: SessionExpiredException) {
                hasSessionExpired = true;
                Log.e(TAG, "SessioneUtenteTerminataException")
            } catch (e1: Exception) {
                responseXml = ""
                hasIoError = true;
                Log.e(TAG, "Exception", e1)
            }
        }

        override fun onCancelled() {
            super.onCancelled();
            Log.d(TAG, "onCancelled");
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result);
            Log.d(TAG, "onPostExecute");
            val activity = activity ?: return;
            val transaction = activity.supportFragmentManager.beginTransaction()
            val progressDialog = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (progressDialog != null) {
                transaction.remove(progressDialog)
                transaction.commitAllowingStateLoss()
            }
            // Uses the same IO, session, SAX, success priority as DettaglioTask, with different
            // listener arguments.
            if (hasIoError) {
                MaterialAlertDialogBuilder(activity, 0)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", ActivityOkListener(activity, this@DettaglioDomandaRichiedenteFragment, 0))
                        .create()
                        .show()
            } else if (hasSessionExpired) {
                AlertDialog
                        .Builder(
                                requireActivity(),
                                R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                        )
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(android.R.string.ok, FragmentClickListener(this@DettaglioDomandaRichiedenteFragment, 2))
                        .show()
            } else if (hasSaxError) {
                MaterialAlertDialogBuilder(activity, 0)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(segnalazione.descrizione ?: activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", ActivityClickListener(activity, this@DettaglioDomandaRichiedenteFragment, 1))
                        .create()
                        .show()
            } else {
                // clear() followed by addAll replaces the list instead of appending to it, so a
                // repeated run does not duplicate entries; a null allegati gives an empty list.
                allegati.clear();
                allegati.addAll(parsedResponse.allegati ?: listOf());
                // The binding can be null if the view was destroyed, or not yet created, while the
                // request ran. In that case onViewCreated calls popolaVista when a view exists and
                // domanda is set.
                if (binding != null) popolaVista();
            }
        }

        override fun onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "onPreExecute");
            val activity = activity
            if (activity != null) {
                DialogUtils.ProgressDialogHelper.newInstance(
                        activity,
                        this@AllegatiTask,
                        getString(R.string.caricamento),
                        true
                ).show(
                        activity.supportFragmentManager,
                        "progressDialogFragmentForTask"
                );
            }
            parsedResponse = AllegatiResponse();
        }
    }

    /**
     * Downloads the summary document for the loaded domanda and opens it with
     * FileUtils.openAttachment; any failure ends in one of the three error dialogs.
     */
    private inner class RiepilogoTask() :
            AsyncTask<Unit, Unit, Unit>() {
        private var hasIoError: Boolean = false;
        private var hasSaxError: Boolean = false;
        private var hasSessionExpired: Boolean = false;
        private var responseXml: String? = null;
        private var parsedResponse: RiepilogoResponse = RiepilogoResponse();
        private var segnalazione: Segnalazione = Segnalazione();

        override fun doInBackground(vararg params: Unit?): Unit {
            Log.d(TAG, "doInBackground")
            try {
                if (isCancelled) {
                    return
                }
                val otherParams = HashMap<String, String>();
                otherParams["Servizio"] = serviceName;
                otherParams["Metodo"] = nomeMetodoRiepilogo;
                // Sends the id of the domanda loaded by DettaglioTask, or an empty id if none was
                // stored.
                otherParams["Parametri"] = "idDomanda;${domanda?.idDomanda ?: ""}";
                responseXml = InpsHttpClient.postForm(urlSgw, otherParams, cookies, appVersion, "");
                // A task cancelled while the post was in flight returns without parsing.
                if (isCancelled) {
                    return
                }
                InpsHttpClient.parseXml(responseXml, parsedResponse);
            } catch (e1: IOException) {
                responseXml = ""
                hasIoError = true;
                Log.e(TAG, "IOException", e1)
            } catch (e1: SAXException) {
                hasSaxError = true;
                try {
                    val rootHandler2 = SegnalazioneXmlHandler();
                    InpsHttpClient.parseXml(responseXml, rootHandler2);
                    segnalazione = rootHandler2.segnalazione;
                } catch (e2: Exception) {
                    hasIoError = true;
                    Log.e(TAG, "Exception1", e2)
                }
                Log.e(TAG, "SAXException", e1)
            } catch (e1: SessionExpiredException) {
                hasSessionExpired = true;
                Log.e(TAG, "SessioneUtenteTerminataException")
            } catch (e1: Exception) {
                responseXml = ""
                hasIoError = true;
                Log.e(TAG, "Exception", e1)
            }
        }

        override fun onCancelled() {
            super.onCancelled();
            Log.d(TAG, "onCancelled");
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result);
            Log.d(TAG, "onPostExecute");
            val activity = activity ?: return;
            val transaction = activity.supportFragmentManager.beginTransaction()
            val progressDialog = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (progressDialog != null) {
                transaction.remove(progressDialog)
                transaction.commitAllowingStateLoss()
            }
            // Same priority order as the other tasks: IO error, then expired session, then server
            // message, then success.
            if (hasIoError) {
                MaterialAlertDialogBuilder(activity, 0)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", ActivityClickListener(activity, this@DettaglioDomandaRichiedenteFragment, 0))
                        .create()
                        .show()
            } else if (hasSessionExpired) {
                AlertDialog
                        .Builder(
                                requireActivity(),
                                R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                        )
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(android.R.string.ok, FragmentDismissListener(this@DettaglioDomandaRichiedenteFragment, 1))
                        .show()
            } else if (hasSaxError) {
                MaterialAlertDialogBuilder(activity, 0)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(segnalazione.descrizione ?: activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", FragmentClickListener(this@DettaglioDomandaRichiedenteFragment, 1))
                        .create()
                        .show()
            } else {
                val riepilogo = parsedResponse.riepilogo
                if (riepilogo != null) {
                    // The file extension comes from the content type: "File/Pdf" gives .pdf,
                    // "image/png" gives .png, and anything else, including null, gives .jpg. For
                    // example, contentType "image/jpeg" is saved as .jpg.
                    val extension = if (riepilogo.contentType == "File/Pdf") ".pdf" else if (riepilogo.contentType == "image/png") ".png" else ".jpg"
                    // requireActivity is used while the activity is non-null, because the method
                    // returned above when it was null. The file name falls back to "riepilogo"
                    // when the response has no nomeFile.
                    FileUtils.openAttachment(
                            requireActivity(),
                            riepilogo.stream,
                            "AssegnoTemporaneo",
                            extension,
                            riepilogo.nomeFile ?: "riepilogo"
                    )
                } else {
                    // A parsed response without a riepilogo element is reported with the generic
                    // error message.
                    val dialog: Dialog = MaterialAlertDialogBuilder(activity, 0)
                            .setTitle(getString(R.string.attenzione))
                            .setMessage(getString(R.string.msg_errore_generico))
                            .setCancelable(false)
                            .setPositiveButton("Ok", FragmentOkListener(this@DettaglioDomandaRichiedenteFragment, 1))
                            .create()
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }

        override fun onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "onPreExecute");
            val activity = activity
            if (activity != null) {
                DialogUtils.ProgressDialogHelper.newInstance(
                        activity,
                        this@RiepilogoTask,
                        getString(R.string.caricamento),
                        true
                ).show(
                        activity.supportFragmentManager,
                        "progressDialogFragmentForTask"
                );
            }
            parsedResponse = RiepilogoResponse();
        }
    }

    /**
     * Decodes args.json into a list of cards and sets the Compose content for them. The anonymous
     * TypeToken keeps the generic element type, so Gson builds Domanda.Scheda objects. Every call
     * decodes the JSON again and replaces the previous content. The binding must be non-null.
     */
    private fun popolaVista() {
        val listaSchede = Gson().fromJson<ArrayList<Domanda.Scheda>>(args.json, object : TypeToken<List<Domanda.Scheda>>() {}.type)
        // Ties the composition's disposal to the destruction of the view tree's lifecycle, so a
        // destroyed view does not keep its composition.
        binding!!.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding!!.composeView.setContent {
            SchedeScaffold(scrollable = true) {
                // The fragment itself is passed to SchedeContent together with the decoded cards.
                SchedeContent(this@DettaglioDomandaRichiedenteFragment, listaSchede)
            }
        }
    }

    /**
     * Downloads the receipt document for the loaded domanda and opens it with
     * FileUtils.openAttachment. Its error handling mirrors the other tasks, but the IO case is
     * shown through showWithPositiveButton and an ErrorDialogListener.
     */
    private inner class RicevutaTask() :
            AsyncTask<Unit, Unit, Unit>() {
        private var hasIoError: Boolean = false;
        private var hasSaxError: Boolean = false;
        private var hasSessionExpired: Boolean = false;
        private var responseXml: String? = null;
        private var parsedResponse: RicevutaResponse = RicevutaResponse();
        private var segnalazione: Segnalazione = Segnalazione();

        override fun doInBackground(vararg params: Unit?): Unit {
            Log.d(TAG, "doInBackground")
            try {
                if (isCancelled) {
                    return
                }
                val otherParams = HashMap<String, String>();
                otherParams["Servizio"] = serviceName;
                otherParams["Metodo"] = nomeMetodoRicevuta;
                // The id comes from the domanda stored by DettaglioTask, or is empty if none was
                // stored.
                otherParams["Parametri"] = "idDomanda;${domanda?.idDomanda ?: ""}";
                responseXml = InpsHttpClient.postForm(urlSgw, otherParams, cookies, appVersion, "");
                if (isCancelled) {
                    return
                }
                InpsHttpClient.parseXml(responseXml, parsedResponse);
            } catch (e1: IOException) {
                responseXml = ""
                hasIoError = true;
                Log.e(TAG, "IOException", e1)
            } catch (e1: SAXException) {
                hasSaxError = true;
                try {
                    val rootHandler2 = SegnalazioneXmlHandler();
                    InpsHttpClient.parseXml(responseXml, rootHandler2);
                    segnalazione = rootHandler2.segnalazione;
                } catch (e2: Exception) {
                    hasIoError = true;
                    Log.e(TAG, "Exception1", e2)
                }
                Log.e(TAG, "SAXException", e1)
            } catch (e1: SessionExpiredException) {
                hasSessionExpired = true;
                Log.e(TAG, "SessioneUtenteTerminataException")
            } catch (e1: Exception) {
                responseXml = ""
                hasIoError = true;
                Log.e(TAG, "Exception", e1)
            }
        }

        override fun onCancelled() {
            super.onCancelled();
            Log.d(TAG, "onCancelled");
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result);
            Log.d(TAG, "onPostExecute");
            val activity = activity ?: return;
            val transaction = activity.supportFragmentManager.beginTransaction()
            val progressDialog = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (progressDialog != null) {
                transaction.remove(progressDialog)
                transaction.commitAllowingStateLoss()
            }
            if (hasIoError) {
                // The builder is left without a button and passed to showWithPositiveButton, which
                // receives the "Ok" label and an ErrorDialogListener.
                val builder = MaterialAlertDialogBuilder(activity, 0)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                showWithPositiveButton(builder, "Ok", ErrorDialogListener(activity, 5, this@DettaglioDomandaRichiedenteFragment))
            } else if (hasSessionExpired) {
                AlertDialog
                        .Builder(
                                requireActivity(),
                                R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                        )
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(android.R.string.ok, FragmentOkListener(this@DettaglioDomandaRichiedenteFragment, 0))
                        .show()
            } else if (hasSaxError) {
                MaterialAlertDialogBuilder(activity, 0)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(segnalazione.descrizione ?: activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", FragmentDismissListener(this@DettaglioDomandaRichiedenteFragment, 0))
                        .create()
                        .show()
            } else {
                // Same extension rule as RiepilogoTask: "File/Pdf" gives .pdf, "image/png" gives
                // .png, and anything else gives .jpg. The file name falls back to "ricevuta".
                val ricevuta = parsedResponse.ricevuta
                if (ricevuta != null) {
                    val extension = if (ricevuta.contentType == "File/Pdf") ".pdf" else if (ricevuta.contentType == "image/png") ".png" else ".jpg"
                    FileUtils.openAttachment(
                            requireActivity(),
                            ricevuta.stream,
                            "AssegnoTemporaneo",
                            extension,
                            ricevuta.nomeFile ?: "ricevuta"
                    )
                } else {
                    // A response that parsed but had no ricevuta element shows the generic
                    // message.
                    val dialog: Dialog = MaterialAlertDialogBuilder(activity, 0)
                            .setTitle(getString(R.string.attenzione))
                            .setMessage(getString(R.string.msg_errore_generico))
                            .setCancelable(false)
                            .setPositiveButton("Ok", FragmentClickListener(this@DettaglioDomandaRichiedenteFragment, 0))
                            .create()
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }

        override fun onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "onPreExecute");
            val activity = activity
            if (activity != null) {
                DialogUtils.ProgressDialogHelper.newInstance(
                        activity,
                        this@RicevutaTask,
                        getString(R.string.caricamento),
                        true
                ).show(
                        activity.supportFragmentManager,
                        "progressDialogFragmentForTask"
                );
            }
            parsedResponse = RicevutaResponse();
        }
    }


    /**
     * Draws up to two stacked text rows followed by a divider. A null argument skips its row, so
     * calling it with both null draws only the divider.
     */
    @Composable
    fun showTextSections(
            startText: String? = null,
            endText: String? = null
    ) {
        Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Start text
            startText?.let {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Only the start text gets an explicit color; the end text uses the default
                    // Text color.
                    Text(text = it, color = h1.z_2.e)
                }
            }

            // End text
            endText?.let {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = it)
                }
            }

            // The divider sits 8dp below the last row and is 1dp thick.
            Divider(modifier = Modifier.padding(top = 8.dp), color = h1.z_2.f, thickness = 1.dp)
        }
    }

}
