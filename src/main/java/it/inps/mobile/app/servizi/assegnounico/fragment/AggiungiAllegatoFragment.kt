/*
 * Lets the user pick one file for each document the server says is still needed and turns each
 * pick into a Base64 payload that can be uploaded. onCreate reads the gateway settings and starts
 * SegnalazioneTask, which fetches the document list. Its onPostExecute stores the list in
 * documentiAllegati and builds the Compose screen if the view exists; otherwise onViewCreated
 * builds it later. Each MostraAllegato row opens the system file picker, checks the file size and
 * adds the result to documentiSelezionati. InserisciAllegatoTask sends one selection with the same
 * form, cookie and version values, and reports the outcome in a dialog.
 */
package it.inps.mobile.app.servizi.assegnounico.fragment

import actions.SalvataggioOkClickListener
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.documentfile.provider.DocumentFile
import androidx.navigation.fragment.navArgs
import callbacks.SegnalazioneInserimentoClickListener
import com.google.android.material.composethemeadapter.MdcTheme
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.FragmentAggiungiAllegatoBinding
import errors.ErroreJsonHandler
import handlers.DocumentiDaAllegareHandler
import handlers.InserisciAllegatoHandler
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.assegnounico.model.DatiEsitoRisposta
import it.inps.mobile.app.servizi.assegnounico.model.DocumentoDaAllegare
import it.inps.mobile.app.servizi.assegnounico.model.DocumentoSelezionato
import java.io.IOException
import listeners.ErroreSalvataggioClickListener
import listeners.SegnalazioneClickListener
import network.ProgressDialogFragment
import app.core.InpsHttpClient
import app.core.SessionExpiredException
import org.xml.sax.SAXException
import ui.AggiungiAllegatoFragmentArgs
import ui.BaseFragment
import ui.ErroreClickListener
import ui.SessioneTerminataClickListener

class AggiungiAllegatoFragment : BaseFragment() {

    /**
     * Holds the running list-loading task started in onCreate.
     */
    private var upload: AsyncTask<Unit, Unit, Unit>? = null
    private val TAG = "AggiungiAllegatoFragment"
    /**
     * Backing field for binding; it is non-null only between onCreateView and onDestroyView, and
     * reading binding outside that window throws.
     */
    private var _binding: FragmentAggiungiAllegatoBinding? = null
    private val binding get() = _binding!!

    lateinit var serviceName: String
    lateinit var nomeMetodo: String
    lateinit var nomeMetodoInserisciAllegato: String
    lateinit var cookies: String
    lateinit var urlSgw: String
    lateinit var appVersion: String
    /**
     * Stays null until SegnalazioneTask succeeds; that null is how onViewCreated knows whether the
     * list has arrived yet.
     */
    private var documentiAllegati: SnapshotStateList<DocumentoDaAllegare>? = null

    private val args: AggiungiAllegatoFragmentArgs by navArgs()
    /**
     * Shared by every MostraAllegato row: each accepted file is appended here and removed again
     * when the user clears that row.
     */
    private val documentiSelezionati = SnapshotStateList<DocumentoSelezionato>()
    /**
     * Read by the header section; onCreateView fills it from a string resource before the Compose
     * content is built.
     */
    private val titleState: MutableState<String> = mutableStateOf("")

    /**
     * Draws an optional title row and an optional info row, each with its trailing slot pushed to
     * the right by a weighted Spacer, then a divider; if both texts are null only the divider is
     * drawn.
     */
    @Composable
    fun MostraSezione(
        title: String? = null,
        info: String? = null,
        titleContent: (@Composable () -> Unit)? = null,
        infoContent: (@Composable () -> Unit)? = null,
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            if (title != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(title, color = h1.z_2.e)
                    Spacer(Modifier.weight(1f))
                    titleContent?.invoke()
                }
            }

            if (info != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(info)
                    Spacer(Modifier.weight(1f))
                    infoContent?.invoke()
                }
            }

            Divider(
                modifier = Modifier.padding(top = 8.dp),
                color = h1.z_2.f,
                thickness = 1.dp
            )
        }
    }


    /**
     * Draws one row per requested document. The row has two local states: the picked Uri, which
     * decides whether a tap opens the picker or clears the row, and the resulting
     * DocumentoSelezionato, whose file name is shown as the row label.
     */
    @Composable
    fun MostraAllegato(documento: DocumentoDaAllegare) {
        // Null means no file is attached to this row, so the next tap opens the picker instead of
        // clearing it.
        val allegatoDaCaricare = remember { mutableStateOf<Uri?>(null) }
        // Starts as an empty DocumentoSelezionato; its empty fileName makes the label fall back to
        // the generic upload text and selects the first icon.
        val selectedDoc = remember { mutableStateOf(DocumentoSelezionato()) }
        // The picker result arrives here. A cancelled pick gives a null uri, which leaves the row
        // empty and skips all the processing below.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.OpenDocument(),
            onResult = { uri: Uri? ->
                allegatoDaCaricare.value = uri
                uri?.let {
                    val context = requireActivity()
                    // Resolves the picked content Uri so its length, display name and MIME type
                    // can be read without opening the stream first.
                    val documentFile = DocumentFile.fromSingleUri(context, uri)!!
                    // Integer division to kilobytes. For example, 2,096,128 bytes gives 2047 and
                    // 2,097,152 bytes gives 2048.
                    val docSize = documentFile.length() / 1024
                    Log.i(TAG, "selectedDocSize: $docSize")

                    // The per-document limit in kilobytes, or 2048 when the server sent none.
                    val maxDocSizeAllowed = documento.maxFileSize?.toInt() ?: 2048
                    Log.i(TAG, "MaxDocSizeAllowed: $maxDocSizeAllowed")

                    // Strictly less than: with the default 2048, a file of exactly 2048 KB is
                    // rejected and one of 2047 KB is accepted. DocumentFile reports 0 when the
                    // length is unknown, and 0 passes.
                    if (docSize < maxDocSizeAllowed) {
                        // use closes the stream after the whole file has been read into memory.
                        context.contentResolver.openInputStream(uri).use { inputStream ->
                            val byteArray = inputStream?.readBytes()
                            // NO_WRAP keeps the encoding on one line. Standard Base64 characters
                            // never include ';' or '|', so the payload cannot break the Parametri
                            // separators used by the upload request.
                            val docB64 = Base64.encodeToString(byteArray, Base64.NO_WRAP)

                            val fileName = documentFile.name ?: ""
                            val tag = documento.tagDocumento ?: ""
                            // DocumentFile.type is null for directories
                            val mimeType = documentFile.type ?: ""

                            // Missing name, tag or type become empty strings, so the selection
                            // object always holds non-null values.
                            val documentoSelezionato = DocumentoSelezionato(fileName, tag, mimeType, docB64)
                            documentiSelezionati.add(documentoSelezionato)
                            selectedDoc.value = documentoSelezionato
                        }
                    } else {
                        // Resets the row so the next tap opens the picker again rather than
                        // clearing a file that was never accepted.
                        allegatoDaCaricare.value = null
                        Toast.makeText(requireActivity(), getString(R.string.mes_peso_superato), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        )

        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Shows the chosen file name once one is accepted; an empty name shows the generic
                // upload label instead.
                Text(
                    text = selectedDoc.value.fileName.ifEmpty { stringResource(R.string.assegnotemporaneo_carica_allegato) },
                    color = h1.z_2.e
                )
                Spacer(Modifier.weight(1f))
                Surface(
                    modifier = Modifier
                        .size(50.dp)
                        .padding(8.dp)
                        .clip(RoundedCornerShape(100))
                        .clickable {
                            // A tap either opens the picker or undoes the current selection,
                            // depending on whether a Uri is held.
                            if (allegatoDaCaricare.value == null) {
                                // The picker only offers PNG, JPG/JPEG and PDF documents.
                                launcher.launch(
                                    arrayOf(
                                        "image/png",
                                        "image/jpg",
                                        "image/jpeg",
                                        "application/pdf"
                                    )
                                )
                            } else {
                                // Takes this row's selection out of the shared list before
                                // resetting local state, so the list and the row stay in step.
                                documentiSelezionati.remove(selectedDoc.value)
                                selectedDoc.value = DocumentoSelezionato()
                                allegatoDaCaricare.value = null
                            }
                        },
                    color = colorResource(R.color.colorAccent)
                ) {
                    // The icon changes depending on whether a file name is present, so it tracks
                    // selectedDoc rather than the Uri.
                    Icon(
                        imageVector = if (selectedDoc.value.fileName.isEmpty()) l0.h_2.a() else l0.c_2.a(),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp).padding(8.dp),
                        tint = h1.z_2.f
                    )
                }
            }
            Divider(
                modifier = Modifier.padding(top = 8.dp),
                color = h1.z_2.f,
                thickness = 1.dp
            )
        }
    }

    /**
     * Builds the screen from titleState and documentiAllegati. It needs a live binding, so it is
     * called only from onViewCreated or from onPostExecute when _binding is set.
     */
    fun setupComposeView() {

        // The composition is disposed when the view's lifecycle is destroyed, so a rebuilt view
        // gets a fresh composition and fresh per-row state.
        binding.composeView.apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {

                MdcTheme(setDefaultFontFamily = true) {
                    Column {
                        MostraSezione(title = titleState.value)
                        // One row per document from the server; when documentiAllegati is null no
                        // rows are drawn.
                        documentiAllegati?.forEach { documentoDaAllegare ->
                            MostraAllegato(documentoDaAllegare)
                        }
                    }
                }

            }
        }

    }

    /**
     * These values are read once here, on the main thread, and later reused by both background
     * tasks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts before any view exists; onPostExecute calls setupComposeView, which
        // reads the binding.
        // The gateway, the service and the methods come from endpoint.properties.
        urlSgw = app.core.XmlRecords.endpoint(requireContext(), "endpoint_service_gateway")
        serviceName = app.core.XmlRecords.endpoint(requireContext(), "sgw_servizio_assegnounico")
        nomeMetodo = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_documenti_da_allegare")
        nomeMetodoInserisciAllegato = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_inserisci_allegato")
        // Missing cookie preference becomes an empty string, which is still sent with each
        // request.
        cookies = app.core.PreferencesHelper.getPreferences(requireContext(), "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        // A null versionName is sent as an empty string.
        appVersion = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""
        // Starts loading before the view exists. Whichever of onViewCreated or onPostExecute runs
        // second builds the Compose content.
        upload = SegnalazioneTask().execute()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        titleState.value = getString(R.string.assegnotemporaneo_carica_allegato)
        // Must come before binding is read, because binding throws while _binding is null.
        _binding = FragmentAggiungiAllegatoBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field makes onPostExecute skip setupComposeView while no view exists.
        _binding = null
    }

    /**
     * Covers the case where the list arrived before the view was created, for example a view
     * rebuilt after the task had finished.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (documentiAllegati != null) {
            setupComposeView()
        }
    }

    /**
     * Loads the list of documents to attach. Errors are turned into the flags below in the
     * background, and onPostExecute picks one dialog or the success path from them on the main
     * thread.
     */
    inner class SegnalazioneTask : AsyncTask<Unit, Unit, Unit>() {

        private var response: String? = null
        /**
         * Filled in place by parseXml; its documenti list is read in onPostExecute.
         */
        private var responseBody = DocumentiDaAllegareHandler()
        private var segnalazione = Segnalazione()
        /**
         * The three flags are checked in the order failed, sessionExpired, parseFailed, so if more
         * than one is set, failed wins.
         */
        private var failed: Boolean = false
        private var parseFailed: Boolean = false
        private var sessionExpired: Boolean = false

        override fun onPreExecute() {
            super.onPreExecute()

            Log.d(TAG, "onPreExecute")

            val activity = this@AggiungiAllegatoFragment.activity
            if (activity != null) {
                val progressFragmentForTask =
                    ProgressDialogFragment.newInstance(activity, this, getString(R.string.caricamento), true)
                progressFragmentForTask.show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }

            // Starts each run with a fresh handler so no data from a previous run is kept.
            responseBody = DocumentiDaAllegareHandler()
        }

        override fun doInBackground(vararg params: Unit) {
            Log.d(TAG, "doInBackground")

            try {
                // A task cancelled before it starts skips the network call. AsyncTask then calls
                // onCancelled instead of onPostExecute, so no dialog or UI update happens.
                if (isCancelled) {
                    return
                }

                val serviceParams: MutableMap<String, String> = HashMap<String, String>()
                serviceParams["Servizio"] = serviceName
                serviceParams["Metodo"] = nomeMetodo
                // Builds a single pipe-separated string of name;value pairs, for example
                // tipoSoggetto;F|idScheda;123.
                serviceParams["Parametri"] =
                    "tipoSoggetto;" + args.tipoSoggetto + "|idScheda;" + args.idScheda

                response = InpsHttpClient.postForm(urlSgw, serviceParams, cookies, appVersion, "")
                // If the task is cancelled while the request is in flight, the response is kept
                // but not parsed.
                if (!isCancelled) InpsHttpClient.parseXml(response, responseBody)
            } catch (ioe: IOException) {
                response = ""
                failed = true
                Log.e(TAG, "IOException", ioe)
            } catch (saxException: SAXException) {
                // A response that is not the expected XML is re-parsed as an error message. If
                // that second parse also throws, failed is set too and the generic error dialog is
                // shown instead.
                parseFailed = true
                try {
                    val jSonErroeReponseHandler = ErroreJsonHandler()
                    InpsHttpClient.parseXml(response, jSonErroeReponseHandler)
                    segnalazione = jSonErroeReponseHandler.segnalazione
                } catch (e: Exception) {
                    failed = true
                    Log.e(TAG, "Exception1", e)
                }
                Log.e(TAG, "SAXException", saxException)
            } catch (e: SessionExpiredException) {
                // Session expiry is reported with its own dialog rather than the generic error.
                sessionExpired = true
                Log.e(TAG, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                response = ""
                failed = true
                Log.e(TAG, "Exception", e)
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        /**
         * Runs on the main thread only when the task was not cancelled. If the fragment is no
         * longer attached, it returns without any UI.
         */
        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)

            Log.d(TAG, "onPostExecute")

            val activity = this@AggiungiAllegatoFragment.activity
                ?: return

            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            //stop progress dialog
            val previousDialog = activity.supportFragmentManager
                .findFragmentByTag("progressDialogFragmentForTask")
            if (previousDialog != null) {
                ft.remove(previousDialog)
                // Allows the dialog to be removed even after the activity has saved its state,
                // without throwing.
                ft.commitAllowingStateLoss()
            }
            // Network or unexpected errors show a dialog that cannot be dismissed and whose button
            // listener is created with 0 here and with 1 in the insert task.
            if (failed) {

                val errorClickListener = ErroreClickListener(
                    activity,
                    this@AggiungiAllegatoFragment,
                    0
                )

                //service_unavailable_button
                val serviceUnavailableTitle = activity.getString(R.string.attenzione)
                val serviceUnavailableMessage =
                    activity.getString(R.string.MessageDialogError)
                val errorAlert = MaterialAlertDialogBuilder(activity)
                errorAlert.setTitle(serviceUnavailableTitle)
                errorAlert.setMessage(serviceUnavailableMessage)
                errorAlert.setCancelable(false)
                errorAlert.setPositiveButton("Ok", errorClickListener)
                errorAlert.create().show()
            } else if (sessionExpired) {
                val builder = AlertDialog.Builder(this@AggiungiAllegatoFragment.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(android.R.string.ok, SessioneTerminataClickListener(this@AggiungiAllegatoFragment, 0))
                builder.show()
            } else if (parseFailed) {

                // Uses the server's error description when the fallback parse found one, otherwise
                // the generic message.
                val errorClickListener = SegnalazioneClickListener(
                    activity,
                    6,
                    this@AggiungiAllegatoFragment
                )

                val message: String? = segnalazione.descrizione
                val messageTitle = activity.getString(R.string.attenzione)
                val messageBody = message ?: activity.getString(R.string.MessageDialogError)
                val b = MaterialAlertDialogBuilder(activity)
                b.setTitle(messageTitle)
                b.setMessage(messageBody)
                b.setCancelable(false)
                b.setPositiveButton("Ok", errorClickListener)
                val alertDialog = b.create()
                alertDialog.show()
            } else {
                // A missing list is treated as empty, so documentiAllegati becomes non-null on
                // every successful run and the screen shows only the header.
                val docs = responseBody.documenti ?: emptyList()
                documentiAllegati = docs.toMutableStateList()
                // If the view is not created yet, onViewCreated builds the screen later from the
                // stored list.
                if (_binding != null) setupComposeView()
            }
        }
    }


    /**
     * Uploads one selected file using the same gateway, cookie and version values and the same
     * error-flag order as the list task. The outcome is reported from the esito field of the
     * parsed response.
     */
    inner class InserisciAllegatoTask(private val documentoSelezionato: DocumentoSelezionato) : AsyncTask<Unit, Unit, Unit>() {

        private var response: String? = null
        private var esito = InserisciAllegatoHandler()
        private var segnalazione = Segnalazione()
        private var failed: Boolean = false
        private var parseFailed: Boolean = false
        private var sessionExpired: Boolean = false

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            val activity = this@AggiungiAllegatoFragment.activity
            if (activity != null) {
                val progressFragmentForTask =
                    ProgressDialogFragment.newInstance(activity, this, getString(R.string.caricamento), true)
                progressFragmentForTask.show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }

            esito = InserisciAllegatoHandler()
        }

        override fun doInBackground(vararg params: Unit) {
            Log.d(TAG, "doInBackground")

            try {
                if (isCancelled) {
                    return
                }

                val serviceParams: MutableMap<String, String> = HashMap<String, String>()
                serviceParams["Servizio"] = serviceName
                serviceParams["Metodo"] = nomeMetodoInserisciAllegato
                // The Parametri pairs carry the file as tag, contentType, nomeFile and the Base64
                // stream, and this string ends with a trailing separator. Here idScheda comes from
                // idSchedaAllegato, not from idScheda.
                serviceParams["Parametri"] =
                    "tipoSoggetto;" + args.tipoSoggetto +
                            "|idScheda;" + args.idSchedaAllegato +
                            "|tag;" + documentoSelezionato.docTag +
                            "|contentType;" + documentoSelezionato.contentType +
                            "|nomeFile;" + documentoSelezionato.fileName +
                            "|stream;" + documentoSelezionato.stream + "|"

                response = InpsHttpClient.postForm(urlSgw, serviceParams, cookies, appVersion, "")
                if (!isCancelled) InpsHttpClient.parseXml(response, esito)

                // Called after parsing, inside the same try, so an exception thrown here is caught
                // below and marks the task as failed.
                InpsHttpClient.pingEndpoint(activity, "piwik_auu_inserisciallegatorichiestosuscheda")
            } catch (ioe: IOException) {
                response = ""
                failed = true
                Log.e(TAG, "IOException", ioe)
            } catch (saxException: SAXException) {
                parseFailed = true
                try {
                    val jSonErroeReponseHandler = ErroreJsonHandler()
                    InpsHttpClient.parseXml(response, jSonErroeReponseHandler)
                    segnalazione = jSonErroeReponseHandler.segnalazione
                } catch (e: Exception) {
                    failed = true
                    Log.e(TAG, "Exception1", e)
                }
                Log.e(TAG, "SAXException", saxException)
            } catch (e: SessionExpiredException) {
                sessionExpired = true
                Log.e(TAG, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                response = ""
                failed = true
                Log.e(TAG, "Exception", e)
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)

            Log.d(TAG, "onPostExecute")

            val activity = this@AggiungiAllegatoFragment.activity
                ?: return

            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            //stop progress dialog
            val previousDialog = activity.supportFragmentManager
                .findFragmentByTag("progressDialogFragmentForTask")
            if (previousDialog != null) {
                ft.remove(previousDialog)
                ft.commitAllowingStateLoss()
            }
            // The same flag order as the list task applies: failed first, then sessionExpired,
            // then parseFailed, then the outcome check.
            if (failed) {

                val errorClickListener = ErroreClickListener(
                    activity,
                    this@AggiungiAllegatoFragment,
                    1
                )

                //service_unavailable_button
                val serviceUnavailableTitle = activity.getString(R.string.attenzione)
                val serviceUnavailableMessage =
                    activity.getString(R.string.MessageDialogError)
                val errorAlert = MaterialAlertDialogBuilder(activity)
                errorAlert.setTitle(serviceUnavailableTitle)
                errorAlert.setMessage(serviceUnavailableMessage)
                errorAlert.setCancelable(false)
                errorAlert.setPositiveButton("Ok", errorClickListener)
                errorAlert.create().show()
            } else if (sessionExpired) {
                val builder = AlertDialog.Builder(this@AggiungiAllegatoFragment.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(android.R.string.ok, SessioneTerminataClickListener(this@AggiungiAllegatoFragment, 1))
                builder.show()
            } else if (parseFailed) {

                val errorClickListener = SegnalazioneInserimentoClickListener(
                    9,
                    this@AggiungiAllegatoFragment
                )

                val message: String? = segnalazione.descrizione
                val messageTitle = activity.getString(R.string.attenzione)
                val messageBody = message ?: activity.getString(R.string.MessageDialogError)
                val b = MaterialAlertDialogBuilder(activity)
                b.setTitle(messageTitle)
                b.setMessage(messageBody)
                b.setCancelable(false)
                b.setPositiveButton("Ok", errorClickListener)
                val alertDialog = b.create()
                alertDialog.show()
            } else {
                val datiEsito: DatiEsitoRisposta? = esito.datiEsito
                // Lowercased before comparing, so ws-ok matches in any letter case. A missing
                // datiEsito or esito gives null and falls through to the error dialog.
                val outcomeString = datiEsito?.esito?.lowercase()
                // Only this exact value counts as a successful save; any other value shows the
                // save-error dialog with the file name.
                if (outcomeString == "ws-ok") {
                    val dialog = MaterialAlertDialogBuilder(requireActivity())
                    dialog.setTitle(R.string.info)
                    dialog.setMessage(
                        getString(R.string.assegnounico_salvataggio_allegati_ok, documentoSelezionato.fileName)
                    )
                    dialog.setPositiveButton(android.R.string.ok, SalvataggioOkClickListener(10))

                    dialog.show()
                } else {

                    val dialog = MaterialAlertDialogBuilder(requireActivity())
                    dialog.setTitle(R.string.attenzione)
                    dialog.setMessage(
                        getString(R.string.assegnounico_errore_salvataggio_allegati, documentoSelezionato.fileName)
                    )
                    dialog.setPositiveButton(android.R.string.ok, ErroreSalvataggioClickListener(8))
                    dialog.show()
                }
            }
        }
    }

}
