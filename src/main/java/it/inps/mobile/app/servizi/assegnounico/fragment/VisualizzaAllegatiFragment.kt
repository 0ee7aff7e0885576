/*
 * Shows the attachments of the request whose idDomanda arrives in the navigation arguments, and
 * opens one when it is tapped. onCreate reads the gateway settings, cookie and app version, then
 * starts LoadDomandaTask, which posts a Servizio/Metodo/Parametri form and parses the XML reply
 * into the allegati list. Whichever comes second, the reply or the view, builds the Compose list.
 * Tapping a row starts a DownloadAllegatoTask, which fetches that attachment and hands its content
 * to FileUtils.openAttachment. SalvaAllegatoTask posts a selected document to a scheda. All three
 * tasks set error flags on the background thread and pick one dialog on the main thread.
 */
package it.inps.mobile.app.servizi.assegnounico.fragment

import android.annotation.SuppressLint
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.navArgs

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import alert.OkListener
import components.GeneralContainerScreen
import databinding.FragmentVisualizzaAllegatiBinding
import dialog.OkClickListener
import files.FileUtils
import handler.ElencoAllegatiHandler
import handler.EsitoHandler
import handler.RiepilogoHandler
import listeners.FragmentActionListener

import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.assegnounico.model.DettaglioDomanda
import it.inps.mobile.app.servizi.assegnounico.model.DocumentoSelezionato
import it.inps.mobile.app.servizi.assegnounico.model.ElencoAllegati

import java.io.IOException
import java.util.HashMap

import org.xml.sax.SAXException

import ui.ActivityFragmentClickListener
import ui.ActivityFragmentDialogListener
import ui.BaseFragment
import ui.FragmentClickListener
import ui.FragmentDialogListener
import ui.VisualizzaAllegatiFragmentArgs

import utils.ProgressDialogFragment
import app.core.SessionExpiredException
import app.core.InpsHttpClient

import app.core.SegnalazioneHandler

/**
 * The lateinit gateway fields are written in onCreate and read by the tasks' background threads.
 * allegati and _binding decide whether the UI can be built.
 */
class VisualizzaAllegatiFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, so task callbacks test _binding itself before touching the view.
     */
    private var _binding: FragmentVisualizzaAllegatiBinding? = null
    private val binding: FragmentVisualizzaAllegatiBinding get() = _binding!!
    /**
     * Holds the list-loading task.
     */
    private var task: AsyncTask<Unit, Unit, Unit>? = null
    /**
     * Assigned in onCreate before any task is started. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var urlSgw: String
    lateinit var cookies: String
    lateinit var appVersion: String
    lateinit var serviceName: String

    /**
     * Stays null until LoadDomandaTask succeeds. Being non-null is the signal onViewCreated uses
     * to build the UI. It is a SnapshotStateList, so the LazyColumn recomposes if its contents
     * change.
     */
    private var allegati: SnapshotStateList<ElencoAllegati>? = null
    /**
     * Read only for the header in setupComposeView. Every access goes through ?., so a null value
     * still renders without throwing.
     */
    private var dettaglioScheda: DettaglioDomanda.DettaglioScheda? = null

    /**
     * Log tag shared by the fragment and all three tasks.
     */
    private val tag = "VisualizzaAllegatiFragment"

    /**
     * Supplies idDomanda, which LoadDomandaTask reads on its background thread to build the
     * Parametri value.
     */
    private val navArgs : VisualizzaAllegatiFragmentArgs by navArgs()

    lateinit var nomeMetodo: String
    lateinit var nomeMetodoGetAllegato: String
    lateinit var nomeMetodoInserisciAllegato: String

    /**
     * Lays out an optional title row and an optional text row, each with an optional trailing
     * composable, and always ends with a gray divider. If titolo is null its row, and therefore
     * contenuto1, is skipped; likewise testo controls contenuto2.
     */
    @Composable
    private fun ShowContent(
        titolo: String? = null,
        testo: String? = null,
        contenuto1: (@Composable () -> Unit)? = null,
        contenuto2: (@Composable () -> Unit)? = null
    ) {
        Column(
            modifier = Modifier
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            titolo?.let {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = titolo,
                        color = Color.Unspecified,
                    )
                    // The weighted spacer takes all remaining width, pushing contenuto1 to the end
                    // edge of the row; contenuto2 is placed the same way below.
                    Spacer(modifier = Modifier.weight(1f))
                    contenuto1?.invoke()
                }
            }

            testo?.let {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = testo
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    contenuto2?.invoke()
                }
            }

            // Drawn even when titolo and testo are both null, so such an entry renders as a bare
            // divider line.
            Divider(
                modifier = Modifier.padding(top = 8.dp),
                color = Color.Gray,
                thickness = 1.dp
            )
        }
    }

    /**
     * Preconditions: the view binding exists and allegati is non-null, because allegati!! inside
     * the list throws otherwise. onViewCreated and LoadDomandaTask.onPostExecute each check one of
     * these, so in either arrival order exactly one of them calls this.
     */
    private fun setupComposeView() {
        // Ties the composition to the fragment view's lifecycle, so it is disposed together with
        // the view that onDestroyView releases.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // The header shows minore as the title, with a second line built as tipoGenitore, a space,
        // nomeGenitore, then idScheda in parentheses. For example, values "Padre", "Rossi" and 42
        // give "Padre Rossi (42)".
        binding.composeView.setContent {
            GeneralContainerScreen(
                isFullScreen = true,
                fullContent = {

                    val titleSecondPlaceholder = StringBuilder()
                    titleSecondPlaceholder.append(dettaglioScheda?.tipoGenitore).append(" ").append(dettaglioScheda?.nomeGenitore)
                        .append(" (").append(dettaglioScheda?.idScheda).append(")")

                    ShowContent(
                        titolo = dettaglioScheda?.minore,
                        testo = titleSecondPlaceholder.toString(),
                        contenuto1 = null, contenuto2 = null
                    )

                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        // Tapping an item starts its own download task, so each item's idAllegato
                        // must be non-null.
                        itemsIndexed(allegati!!) { _, item ->
                            Column(modifier = Modifier.clickable { DownloadAllegatoTask(item.idAllegato!!).execute() }) {
                                // Each row shows only the attachment id as its title, followed by
                                // the divider from ShowContent.
                                ShowContent(titolo = item.idAllegato)
                            }
                        }
                    }
                },
            )
        }
    }

    /**
     * Runs once per fragment instance, so the list is loaded once. A view recreated later reuses
     * the stored allegati through onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts in onCreate, before the view exists. The result may therefore arrive before or
        // after onCreateView, which is why both paths can call setupComposeView.
        // The gateway, the service and the methods come from endpoint.properties.
        urlSgw = app.core.XmlRecords.endpoint(requireContext(), "endpoint_service_gateway")
        serviceName = app.core.XmlRecords.endpoint(requireContext(), "sgw_servizio_assegnounico")
        nomeMetodo = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_elenco_allegati")
        nomeMetodoGetAllegato = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_get_allegato")
        nomeMetodoInserisciAllegato = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_inserisci_allegato")
        // A missing cookie preference becomes "", which is passed to every postForm call
        // unchanged.
        cookies = app.core.PreferencesHelper.getPreferences(requireContext(), "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        // versionName can be null, in which case an empty string is sent as the app version.
        appVersion = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""
        // Tasks started with execute() run one at a time on AsyncTask's default serial executor. A
        // download therefore never overlaps another task started this way.
        task = LoadDomandaTask().execute()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentVisualizzaAllegatiBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A task that finishes after this point sees _binding null and skips setupComposeView. The
        // stored list is then picked up by the next onViewCreated.
        _binding = null
    }

    /**
     * Covers the case where the list arrived before the view, or where the view is recreated while
     * the fragment survives. Otherwise LoadDomandaTask builds the UI when it finishes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (allegati != null) {
            setupComposeView()
        }
    }

    /**
     * Inner class holding a reference to the fragment. Its flags are written in doInBackground and
     * read in onPostExecute on the main thread. The first flag set, in the order erroreGenerico,
     * sessioneScaduta, erroreSegnalazione, selects the dialog; with no flag set, the list is
     * stored.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class LoadDomandaTask :
        AsyncTask<Unit, Unit, Unit>() {
        /**
         * The raw reply is kept so that the SAXException branch can parse the same text again as a
         * segnalazione.
         */
        private var risposta: String? = null
        private var sessioneScaduta = false
        private var erroreGenerico = false
        private var erroreSegnalazione = false
        private var segnalazione =
            Segnalazione()
        private var xmlResponse =
            ElencoAllegatiHandler()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(tag, "onPreExecute")
            // The progress dialog is shown under the tag progressDialogFragmentForTask, which
            // onPostExecute looks up to dismiss it. All three tasks use this same tag. Without an
            // activity, no dialog is shown.
            val v = activity
            if (v != null) {
                val messaggio = getString(R.string.caricamento)
                ProgressDialogFragment.newInstance(v, this, messaggio, true)
                    .show(v.supportFragmentManager, "progressDialogFragmentForTask")
            }
            // A fresh handler for each run, so no data parsed earlier leaks into this result.
            xmlResponse = ElencoAllegatiHandler()
        }

        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(tag, "doInBackground")
            try {
                if (isCancelled) {
                } else {
                    val parameters =
                        HashMap<String, String?>()
                    parameters["Servizio"] = serviceName
                    parameters["Metodo"] = nomeMetodo

                    // Parametri holds name;value pairs, joined by | when there are several. For
                    // example, idDomanda 123 is sent as "idDomanda;123".
                    parameters["Parametri"] =
                        "idDomanda;" + navArgs.idDomanda

                    risposta = InpsHttpClient.postForm(urlSgw,
                        parameters,
                        cookies,
                        appVersion,
                        "")
                    // If the task was cancelled during the request, the reply is not parsed and
                    // the handler keeps no list.
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(risposta, xmlResponse)
                    }
                }
            } catch (ea: IOException) {
                risposta = ""
                Log.e(tag, "IOException", ea)
                erroreGenerico = true
            } catch (ea: SAXException) {
                erroreSegnalazione = true
                try {
                    val xmlResponse2 =
                        SegnalazioneHandler()
                    InpsHttpClient.parseXml(risposta, xmlResponse2)
                    segnalazione = xmlResponse2.segnalazione
                } catch (ea1: Exception) {
                    Log.e(tag, "Exception1", ea1)
                    erroreGenerico = true
                }
                Log.e(tag, "SAXException", ea)
            } catch (e: SessionExpiredException) {
                Log.e(tag, "SessioneUtenteTerminataException")
                sessioneScaduta = true
            } catch (ea1: Exception) {
                risposta = ""
                Log.e(tag, "Exception", ea1)
                erroreGenerico = true
            }
            return Unit
        }

        /**
         * If the activity is gone, nothing happens: no dialog is shown and allegati stays null.
         */
        override fun onPostExecute(aVoid: Unit?) {
            super.onPostExecute(aVoid)
            Log.d(tag, "onPostExecute")
            val v = activity
            if (v != null) {
                // The transaction is committed only when the progress dialog is found.
                // commitAllowingStateLoss lets the removal proceed even after the activity has
                // saved its state, where commit would throw.
                val ft = v.supportFragmentManager.beginTransaction()
                val prev = v.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (prev != null) {
                    ft.remove(prev)
                    ft.commitAllowingStateLoss()
                }
                if (erroreGenerico) {
                    val listener =
                        ActivityFragmentDialogListener(v, this@VisualizzaAllegatiFragment, 0)
                    val builder = MaterialAlertDialogBuilder(v, 0)
                    builder.setTitle(v.getString(R.string.attenzione))
                    builder.setMessage(v.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", listener)
                    builder.create().show()
                } else if (sessioneScaduta) {
                    val builder = AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                    builder.setTitle(R.string.attenzione)
                    builder.setMessage(R.string.sessione_utente_terminata)
                    builder.setPositiveButton(android.R.string.ok, FragmentClickListener(this@VisualizzaAllegatiFragment, 1))
                    builder.show()
                } else if (erroreSegnalazione) {
                    // Falls back to the generic error text when the server message has no
                    // descrizione.
                    val desc = segnalazione.descrizione
                    val listener =
                        ActivityFragmentClickListener(v, this@VisualizzaAllegatiFragment, 1)
                    val builder = MaterialAlertDialogBuilder(v, 0)
                    builder.setTitle(v.getString(R.string.attenzione))
                    builder.setMessage(desc
                        ?: v.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", listener)
                    builder.create().show()
                } else {
                    // A missing list becomes an empty one, so the allegati!! in setupComposeView
                    // holds and the screen shows only the header. The elements are copied into a
                    // snapshot list.
                    allegati = (xmlResponse.elencoAllegati ?: emptyList()).toMutableStateList()

                    // If the view does not exist yet, onViewCreated builds the UI later from the
                    // stored allegati.
                    if (_binding != null) {
                        setupComposeView()
                    }
                }
            }
        }
    }

    /**
     * Uploads documento to scheda through the inserisci-allegato method and parses the reply with
     * EsitoHandler. Errors follow the same flag precedence as LoadDomandaTask; otherwise the esito
     * value decides between a success dialog and an error dialog, both naming the file.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class SalvaAllegatoTask(
        private val documento: DocumentoSelezionato,
        private val scheda: DettaglioDomanda.DettaglioScheda
    ) :
        AsyncTask<Unit, Unit, Unit>() {
        private var risposta: String? = null
        private var sessioneScaduta = false
        private var erroreGenerico = false
        private var erroreSegnalazione = false
        private var paymentResponse =
            EsitoHandler()
        private var segnalazione =
            Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(tag, "onPreExecute")
            val v = activity
            if (v != null) {
                val messaggio = getString(R.string.caricamento)
                ProgressDialogFragment.newInstance(v, this, messaggio, true)
                    .show(v.supportFragmentManager, "progressDialogFragmentForTask")
            }
            // Reset before each run, so the esito read in onPostExecute comes only from this
            // upload's reply.
            paymentResponse =
                EsitoHandler()
        }

        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(tag, "doInBackground")
            try {
                if (isCancelled) {
                } else {
                    val parameters =
                        HashMap<String, String?>()
                    parameters["Servizio"] = serviceName
                    parameters["Metodo"] = nomeMetodoInserisciAllegato

                    // Fields are appended as-is, each pair ending with |. For example,
                    // fkTipoGenitore "R", idScheda 42, contentType "image/png", fileName "a.png"
                    // and stream S give
                    // "tipoSoggetto;R|idScheda;42|contentType;image/png|nomeFile;a.png|stream;S|".
                    val parametro = StringBuilder()
                    parametro.append("tipoSoggetto")
                        .append(";")
                        .append(scheda.fkTipoGenitore)
                        .append("|")
                        .append("idScheda").append(";")
                        .append(scheda.idScheda)
                        .append("|")
                        .append("contentType").append(";")
                        .append(documento.contentType)
                        .append("|")
                        .append("nomeFile").append(";")
                        .append(documento.fileName)
                        .append("|")
                        .append("stream").append(";")
                        .append(documento.stream)
                        .append("|")

                    parameters["Parametri"] = parametro.toString()

                    risposta = InpsHttpClient.postForm(urlSgw,
                        parameters,
                        cookies,
                        appVersion,
                        "")
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(risposta, paymentResponse)
                    }
                }
            } catch (ea: IOException) {
                risposta = ""
                Log.e(tag, "IOException", ea)
                erroreGenerico = true
            } catch (ea: SAXException) {
                // As in LoadDomandaTask, an unparseable reply is parsed again as a server message,
                // and a failure there falls back to erroreGenerico.
                erroreSegnalazione = true
                try {
                    val xmlResponse2 =
                        SegnalazioneHandler()
                    InpsHttpClient.parseXml(risposta, xmlResponse2)
                    segnalazione = xmlResponse2.segnalazione
                } catch (ea1: Exception) {
                    erroreGenerico = true
                    Log.e(tag, "Exception1", ea1)
                }
                Log.e(tag, "SAXException", ea)
            } catch (e: SessionExpiredException) {
                Log.e(tag, "SessioneUtenteTerminataException")
                sessioneScaduta = true
            } catch (ea1: Exception) {
                risposta = ""
                erroreGenerico = true
                Log.e(tag, "Exception", ea1)
            }
            return Unit
        }

        override fun onPostExecute(aVoid: Unit?) {
            super.onPostExecute(aVoid)
            Log.d(tag, "onPostExecute")
            val v = activity
            if (v != null) {
                val ft = v.supportFragmentManager.beginTransaction()
                val prev = v.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (prev != null) {
                    ft.remove(prev)
                    ft.commitAllowingStateLoss()
                }
                // Same precedence as the list load, but the dialogs are wired to different
                // listener classes and codes.
                if (erroreGenerico) {
                    val listener =
                        ActivityFragmentDialogListener(v, this@VisualizzaAllegatiFragment, 1)
                    val builder = MaterialAlertDialogBuilder(v, 0)
                    builder.setTitle(v.getString(R.string.attenzione))
                    builder.setMessage(v.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", listener)
                    builder.create().show()
                } else if (sessioneScaduta) {
                    val builder = AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                    builder.setTitle(R.string.attenzione)
                    builder.setMessage(R.string.sessione_utente_terminata)
                    builder.setPositiveButton(android.R.string.ok, FragmentClickListener(this@VisualizzaAllegatiFragment, 2))
                    builder.show()
                } else if (erroreSegnalazione) {
                    val desc = segnalazione.descrizione
                    val listener =
                        FragmentDialogListener(this@VisualizzaAllegatiFragment, 1)
                    val builder = MaterialAlertDialogBuilder(v, 0)
                    builder.setTitle(v.getString(R.string.attenzione))
                    builder.setMessage(desc
                        ?: v.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", listener)
                    builder.create().show()
                } else {
                    // The outcome is lowercased before the comparison, so "WS-OK" and "ws-ok" both
                    // count as success. A null or any other value shows the error dialog with the
                    // file name.
                    val esito = if (paymentResponse.datiEsitoRisposta?.esito != null) paymentResponse.datiEsitoRisposta?.esito?.lowercase() else null
                    val bo = esito == "ws-ok"

                    if (bo) {
                        val builder = MaterialAlertDialogBuilder(requireActivity(), 0)
                        builder.setTitle(R.string.info)
                        builder.setMessage(getString(R.string.assegnounico_salvataggio_allegati_ok, documento.fileName))
                        builder.setPositiveButton(android.R.string.ok, OkClickListener(18))
                        builder.show()
                    } else {
                        val builder = MaterialAlertDialogBuilder(requireActivity(), 0)
                        builder.setTitle(R.string.attenzione)
                        builder.setMessage(getString(R.string.assegnounico_errore_salvataggio_allegati, documento.fileName))
                        builder.setPositiveButton(android.R.string.ok, OkListener(14))
                        builder.show()
                    }
                }
            }
        }
    }

    /**
     * One instance is created per tap, carrying that row's idAllegato. The reply is parsed by
     * RiepilogoHandler, and on success its stream is opened as a file.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class DownloadAllegatoTask(private val idAllegato: String) : AsyncTask<Unit, Unit, Unit>() {
        private var risposta: String? = null
        private var sessioneScaduta = false
        private var erroreGenerico = false
        private var erroreSegnalazione = false
        private var paymentResponse = RiepilogoHandler()
        private var segnalazione : Segnalazione = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(tag, "onPreExecute")
            val v = activity
            if (v != null) {
                val messaggio = getString(R.string.caricamento)
                ProgressDialogFragment.newInstance(v, this, messaggio, true)
                    .show(v.supportFragmentManager, "progressDialogFragmentForTask")
            }
            paymentResponse = RiepilogoHandler()
        }

        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(tag, "doInBackground")
            try {
                if (isCancelled) {
                } else {
                    val parameters = HashMap<String, String?>()
                    parameters["Servizio"] =  serviceName
                    parameters["Metodo"] = nomeMetodoGetAllegato

                    // Parametri holds a single pair. For example, idAllegato "A7" is sent as
                    // "idAllegato;A7".
                    val parametro = StringBuilder()
                    parametro.append("idAllegato")
                        .append(";")
                        .append(idAllegato)

                    parameters["Parametri"] = parametro.toString()

                    risposta = InpsHttpClient.postForm(urlSgw, parameters, cookies, appVersion, "")
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(risposta, paymentResponse)
                    }
                    // Reached only when postForm and parsing did not throw, and it runs even if
                    // the task was cancelled. Anything it throws lands in the catch clauses below,
                    // setting erroreGenerico like a failed download would.
                    InpsHttpClient.pingEndpoint(activity, "piwik_auu_inserisciallegatogenericosuscheda")
                }
            } catch (ea: IOException) {
                risposta = ""
                Log.e(tag, "IOException", ea)
                erroreGenerico = true
            } catch (ea: SAXException) {
                // The same fallback as the other tasks: the reply is parsed again as a server
                // message, and if that fails erroreGenerico is also set and wins the precedence.
                erroreSegnalazione = true
                try {
                    val xmlResponse2 = SegnalazioneHandler()
                    InpsHttpClient.parseXml(risposta, xmlResponse2)
                    segnalazione = xmlResponse2.segnalazione
                } catch (ea1: Exception) {
                    Log.e(tag, "Exception1", ea1)
                    erroreGenerico = true
                }
                Log.e(tag, "SAXException", ea)
            } catch (e: SessionExpiredException) {
                Log.e(tag, "SessioneUtenteTerminataException")
                sessioneScaduta = true
            } catch (ea1: Exception) {
                risposta = ""
                Log.e(tag, "Exception", ea1)
                erroreGenerico = true
            }

            return Unit
        }

        /**
         * Dismisses the progress dialog, then shows one error dialog by flag precedence, or opens
         * the attachment when a riepilogo was parsed.
         */
        override fun onPostExecute(aVoid: Unit?) {
            super.onPostExecute(aVoid)
            Log.d(tag, "onPostExecute")
            val v = activity
            if (v != null) {
                val ft = v.supportFragmentManager.beginTransaction()
                val prev = v.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (prev != null) {
                    ft.remove(prev)
                    ft.commitAllowingStateLoss()
                }
                if (erroreGenerico) {
                    val listener =
                        ActivityFragmentClickListener(v, this@VisualizzaAllegatiFragment, 0)
                    val builder = MaterialAlertDialogBuilder(v, 0)
                    builder.setTitle(v.getString(R.string.attenzione))
                    builder.setMessage(v.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", listener)
                    builder.create().show()
                } else if (sessioneScaduta) {
                    val builder = AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                    builder.setTitle(R.string.attenzione)
                    builder.setMessage(R.string.sessione_utente_terminata)
                    builder.setPositiveButton(android.R.string.ok, FragmentActionListener(13, this@VisualizzaAllegatiFragment))
                    builder.show()
                } else if (erroreSegnalazione) {
                    val desc = segnalazione.descrizione
                    val listener =
                        FragmentClickListener(this@VisualizzaAllegatiFragment, 0)
                    val builder = MaterialAlertDialogBuilder(v, 0)
                    builder.setTitle(v.getString(R.string.attenzione))
                    builder.setMessage(desc ?: v.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", listener)
                    builder.create().show()
                } else {
                    // A reply that parsed without a riepilogo is treated as an error and gets the
                    // generic message dialog below.
                    if (paymentResponse.riepilogo != null) {

                        val type: String? = paymentResponse.riepilogo?.contentType
                        var extension = ""
                        // The comparison is exact and case-sensitive: "File/Pdf" gives .pdf and
                        // "image/png" gives .png. Anything else, including null, "application/pdf"
                        // or "image/jpeg", gives .jpg.
                        extension = if (type.equals("File/Pdf")) {
                            ".pdf"
                        } else if (type.equals("image/png")) {
                            ".png"
                        } else {
                            ".jpg"
                        }

                        // The stream, the fixed name "AssegnoTemporaneo" and the chosen extension
                        // are passed on. When the server sends no nomeFile, "riepilogo" is used.
                        FileUtils.openAttachment(
                            requireActivity(),
                            paymentResponse.riepilogo?.stream,
                            "AssegnoTemporaneo",
                            extension,
                            paymentResponse.riepilogo?.nomeFile ?: "riepilogo"
                        )
                    } else {
                        // Non-cancelable both on the builder and on the created dialog, so only
                        // the Ok button, through FragmentDialogListener, closes it.
                        val titolo = getString(R.string.attenzione)
                        val messaggio = getString(R.string.msg_errore_generico)
                        val listener =
                            FragmentDialogListener(this@VisualizzaAllegatiFragment, 0)
                        val builder = MaterialAlertDialogBuilder(v, 0)
                        builder.setTitle(titolo
                            ?: v.getString(R.string.attenzione))
                        builder.setMessage(messaggio ?: v.getString(
                            R.string.MessageDialogError
                        ))
                        builder.setCancelable(false)
                        builder.setPositiveButton("Ok", listener)
                        val alert = builder.create()
                        alert.setCancelable(false)
                        alert.show()
                    }
                }
            }
        }
    }
}
