/*
 * Shows one application's data and its attachment list on a Compose screen, loading both from a
 * service gateway with AsyncTask. onCreate reads the gateway URL, the service and method names,
 * the cookie and the app version into fields, then starts DatiDomandaTask with the navigation
 * argument idMaster. Its onPostExecute stores the parsed detail in domanda and chains
 * AllegatiTask, which fills listaAllegati and redraws through popolaVista. Each task posts a
 * Servizio/Metodo/Parametri form, parses the XML reply into a handler and sets error flags that
 * onPostExecute turns into alert dialogs. A progress dialog tagged "progressDialogFragmentForTask"
 * is added in onPreExecute and removed in onPostExecute, while RiepilogoTask and RicevutaTask
 * follow the same flow but open the returned file instead of drawing.
 */
package it.inps.mobile.app.servizi.assegnounico.fragment

import android.app.Dialog
import android.content.DialogInterface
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
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.assegnounico.model.DettaglioDomanda
import it.inps.mobile.app.servizi.assegnounico.model.ElencoAllegati
import it.inps.mobile.app.servizi.assegnounico.model.Ricevuta
import it.inps.mobile.app.servizi.assegnounico.model.Riepilogo

import com.google.android.material.composethemeadapter.MdcTheme
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import it.inps.mobile.app.servizi.assegnounico.model.Domanda

import databinding.FragmentDettaglioDomandaAltroGenitoreBinding
import files.FileUtils
import parser.DettaglioDomandaHandler
import parser.ElencoAllegatiHandler
import parser.RicevutaHandler
import parser.RiepilogoHandler
import ui.AssegnoUnicoViewModel
import ui.BaseFragment
import ui.DettaglioDomandaAltroGenitoreFragmentArgs
import utils.DialogUtils
import app.core.InpsHttpClient
import app.core.SessionExpiredException
import xml.SegnalazioneXmlHandler

import java.io.IOException
import java.util.HashMap

import org.xml.sax.SAXException

/**
 * The fragment holds state that its inner tasks read and write. Configuration strings are set in
 * onCreate, domanda is set by DatiDomandaTask, and listaAllegati is set by AllegatiTask, so the
 * inner classes depend on the outer instance staying the same while they run.
 */
class DettaglioDomandaAltroGenitoreFragment : BaseFragment() {

    /**
     * This is null until onCreateView runs. AllegatiTask checks it before drawing, because the
     * network result can arrive before the view exists.
     */
    var binding: FragmentDettaglioDomandaAltroGenitoreBinding? = null
    /**
     * This stays null until DatiDomandaTask parses a detail. The later tasks read idDomanda from
     * it, and onViewCreated treats a non-null value as data that arrived before the view did.
     */
    var domanda: DettaglioDomanda? = null
    /**
     * Holds the most recently started task. DatiDomandaTask's onPostExecute overwrites it with the
     * AllegatiTask it starts.
     */
    var task: AsyncTask<Unit, Unit, Unit>? = null
    val TAG: String = "DettaglioDomandaAltroGenitoreFragment"
    /**
     * Supplies idMaster for the first request and listaSchede, a JSON array that popolaVista
     * decodes.
     */
    val args: DettaglioDomandaAltroGenitoreFragmentArgs by navArgs()
    val viewModel: AssegnoUnicoViewModel by activityViewModels()
    /**
     * The lateinit fields below are all assigned in onCreate, and the tasks read them on a worker
     * thread. Reading any of them before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var nomeMetodo: String
    lateinit var nomeMetodoAllegati: String
    lateinit var nomeMetodoRicevuta: String
    lateinit var nomeMetodoRiepilogo: String
    lateinit var cookies: String
    lateinit var urlSgw: String
    lateinit var appVersion: String
    /**
     * A snapshot list that AllegatiTask replaces with a new list rather than changing in place.
     * Because assigning the property is not observed by Compose, AllegatiTask calls popolaVista
     * again after the assignment.
     */
    var listaAllegati: SnapshotStateList<ElencoAllegati> = mutableStateListOf()
    /**
     * Sent as the Servizio form field by all four tasks.
     */
    lateinit var serviceName: String

    /**
     * Draws one padded block: an optional coloured first line, an optional plain second line, and
     * a divider. A null argument drops its row, so a call with neither text still draws the
     * divider as a separator.
     */
    @Composable
    fun mostraTesti(primoTesto: String? = null, secondoTesto: String? = null) {
        // Inner padding of 8dp plus 4dp between the two rows.
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The colours come from h1.z_2 and are applied as given.
            if (primoTesto != null) {
                Row {
                    Text(text = primoTesto, color = h1.z_2.e)
                }
            }
            if (secondoTesto != null) {
                Row {
                    Text(text = secondoTesto)
                }
            }
            // The divider is drawn unconditionally, with 8dp above it, so every entry ends with a
            // 1dp line.
            Divider(
                modifier = Modifier.padding(top = 8.dp),
                color = h1.z_2.f,
                thickness = 1.dp
            )
        }
    }

    /**
     * Decodes listaSchede with Gson and replaces the ComposeView content. Each scheda is shown as
     * a first line and then each attachment as a second line, both through toString. Calling it
     * again rebuilds the whole content from the current fields.
     */
    fun popolaVista() {
        // The anonymous TypeToken subclass keeps the generic type List<Domanda.Scheda> at runtime,
        // so Gson builds Scheda objects and not maps. For a List target Gson creates an ArrayList,
        // which the cast relies on.
        val listaSchede =
            Gson().fromJson<List<Domanda.Scheda>>(
                args.listaSchede,
                object : TypeToken<List<Domanda.Scheda>>() {}.type
            ) as ArrayList<Domanda.Scheda>
        // binding must be set here, so callers only use this between onCreateView and the
        // destruction of the view.
        val composeView = binding!!.composeView
        // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
        // fragment is, so each new view gets a fresh composition.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Each call replaces any earlier content, which is why a second call after the attachments
        // load redraws both lists.
        composeView.setContent {
            // Bridges the Material Components theme of the context into Compose, including its
            // font family.
            MdcTheme(setDefaultFontFamily = true) {
                Column {
                    // Schede are always listed before attachments. For example, two schede and
                    // three attachments give five blocks in that order.
                    listaSchede.forEach { scheda ->
                        mostraTesti(primoTesto = scheda.toString())
                    }
                    // This stays empty until AllegatiTask succeeds, so the first draw can show
                    // only the schede.
                    listaAllegati.forEach { allegato ->
                        mostraTesti(secondoTesto = allegato.toString())
                    }
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The load starts here, before any view exists. The screen is drawn once AllegatiTask
        // finishes, or in onViewCreated if domanda is already set by then.
        // The gateway, the service and the methods come from endpoint.properties.
        urlSgw = app.core.XmlRecords.endpoint(requireContext(), "endpoint_service_gateway")
        // Each method name below is sent as Metodo by exactly one task: dettaglio by
        // DatiDomandaTask, elenco allegati by AllegatiTask, ricevuta by RicevutaTask and riepilogo
        // by RiepilogoTask.
        serviceName = app.core.XmlRecords.endpoint(requireContext(), "sgw_servizio_assegnounico")
        nomeMetodo = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_dettaglio_domanda")
        nomeMetodoAllegati = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_elenco_allegati")
        nomeMetodoRicevuta = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_ricevuta")
        nomeMetodoRiepilogo = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_riepilogo")
        // Reads the session cookie from the "Impostazioni" preferences under KEY_COOKIE. If the
        // key is missing, the value becomes an empty string.
        cookies = app.core.PreferencesHelper.getPreferences(requireContext(), "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        // versionName can be null on the platform, and then an empty string is sent instead.
        appVersion = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""
        // execute() runs the task on AsyncTask's serial executor, so the tasks this fragment
        // starts run one after another. The onPostExecute of this task can therefore run either
        // before or after onCreateView.
        task = DatiDomandaTask(args.idMaster).execute()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // The binding is kept in a field so popolaVista and AllegatiTask can reach composeView
        // later.
        binding = FragmentDettaglioDomandaAltroGenitoreBinding.inflate(layoutInflater, viewGroup)
        return binding!!.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // If DatiDomandaTask is done but AllegatiTask is not, this first draw shows only the
        // schede. AllegatiTask then redraws with the attachments once it finishes.
        if (domanda != null) {
            popolaVista()
        }
    }

    // Carica i dati della domanda e, se presenti, avvia il caricamento degli allegati
    inner class DatiDomandaTask(val idMaster: String) :
        AsyncTask<Unit, Unit, Unit>() {
        /**
         * The flags are written in doInBackground on a worker thread and read in onPostExecute on
         * the main thread. onPostExecute checks erroreIo first, then sessioneTerminata, then
         * erroreXml, and at most one dialog is shown.
         */
        var erroreIo = false
        var erroreXml = false
        var sessioneTerminata = false
        /**
         * The raw reply is kept so the SAXException branch can parse it a second time.
         */
        var risposta: String? = null
        /**
         * onPreExecute replaces this with a new handler before any background work starts.
         */
        var risultato: DettaglioDomandaHandler = DettaglioDomandaHandler()
        /**
         * Stays as an empty Segnalazione unless the fallback parse in the SAXException branch
         * succeeds.
         */
        var segnalazione: Segnalazione = Segnalazione()

        /**
         * Runs on a worker thread: it builds the form, posts it, parses the reply and turns each
         * failure into a flag. Nothing here touches views.
         */
        override fun doInBackground(vararg params: Unit) {
            Log.d(TAG, "doInBackground")
            try {
                // Cancellation is checked before the request and again before parsing. A cancel
                // that arrives during the network call therefore skips the parse.
                if (!isCancelled) {
                    val hashMap = HashMap<String, String>()
                    hashMap.put("Servizio", serviceName)
                    hashMap.put("Metodo", nomeMetodo)
                    // Parametri is written as name;value. For example, idMaster "42" gives
                    // "idDomanda;42".
                    hashMap.put(
                        "Parametri", "idDomanda;" + idMaster
                    )
                    // Posts the form with the shared cookie and app version. The final empty
                    // argument is passed as given.
                    risposta = InpsHttpClient.postForm(
                        urlSgw, hashMap, cookies, appVersion,
                        ""
                    )
                    if (!isCancelled) {
                        // Fills risultato.dettaglioDomanda. If this throws SAXException, the catch
                        // below reads the same reply as a Segnalazione instead.
                        InpsHttpClient.parseXml(risposta, risultato)
                    }
                    // Reached only if the request and the parse threw nothing. Only this task
                    // sends this ping, using the name "piwik_auu_getdatidomanda".
                    InpsHttpClient.pingEndpoint(getActivity(), "piwik_auu_getdatidomanda")
                }
            } catch (e: IOException) {
                // A network failure leads to the generic error dialog, and the reply is cleared.
                erroreIo = true
                Log.e(TAG, "IOException", e)
                risposta = ""
            } catch (e2: SAXException) {
                erroreXml = true
                // Tries to read a server message from the reply that did not fit the detail
                // handler. If that parse fails too, erroreIo is also set and wins over erroreXml,
                // so the generic message is shown.
                try {
                    val segnalazioneXmlHandler = SegnalazioneXmlHandler()
                    InpsHttpClient.parseXml(risposta, segnalazioneXmlHandler)
                    segnalazione = segnalazioneXmlHandler.segnalazione
                } catch (e3: Exception) {
                    erroreIo = true
                    Log.e(TAG, "Exception1", e3)
                }
                Log.e(TAG, "SAXException", e2)
            } catch (sessione: SessionExpiredException) {
                // Leads to the session-ended dialog, and no detail is stored.
                sessioneTerminata = true
                Log.e(TAG, "SessioneUtenteTerminataException")
            } catch (e4: Exception) {
                // Any other failure is treated like an I/O error and gets the generic dialog.
                erroreIo = true
                Log.e(TAG, "Exception", e4)
                risposta = ""
            }
        }

        /**
         * AsyncTask calls this instead of onPostExecute after cancel, so domanda stays unset and
         * AllegatiTask is never started.
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        /**
         * Runs on the main thread. If the fragment has no activity, for example after it was
         * detached, nothing is applied: no dialog appears and domanda is not set.
         */
        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(TAG, "onPostExecute")
            val activity = getActivity()
            if (activity != null) {
                // Removes the progress dialog by its tag. commitAllowingStateLoss lets this run
                // even after the activity state has been saved, where commit would throw.
                val transaction = activity.supportFragmentManager.beginTransaction()
                val findFragmentByTag = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (findFragmentByTag != null) {
                    transaction.remove(findFragmentByTag)
                    transaction.commitAllowingStateLoss()
                }
                if (erroreIo) {
                    // The only button just cancels the dialog, and nothing is retried.
                    val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
                    val titolo = activity.getString(R.string.attenzione)
                    val messaggio = activity.getString(R.string.MessageDialogError)
                    val builder = MaterialAlertDialogBuilder(activity, 0)
                    builder.setTitle(titolo)
                    builder.setMessage(messaggio)
                    // With this set, the back key and taps outside do not close the dialog, so
                    // only Ok dismisses it.
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", listener)
                    builder.create().show()
                } else if (sessioneTerminata) {
                    // The session message uses the AppCompat builder with the app style, and
                    // unlike the other dialogs it stays cancelable.
                    val builder = AlertDialog.Builder(
                        requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )
                    builder.setTitle(R.string.attenzione)
                    builder.setMessage(R.string.sessione_utente_terminata)
                    builder.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.cancel() }
                    builder.show()
                } else if (erroreXml) {
                    val descrizione = segnalazione.descrizione
                    val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
                    val titolo = activity.getString(R.string.attenzione)
                    // Shows the server's descrizione if the fallback parse found one, and
                    // otherwise the generic error text.
                    val messaggio = descrizione ?: activity.getString(R.string.MessageDialogError)
                    val builder = MaterialAlertDialogBuilder(activity, 0)
                    builder.setTitle(titolo)
                    builder.setMessage(messaggio)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", listener)
                    builder.create().show()
                } else {
                    // domanda is assigned on the main thread before AllegatiTask starts. Its
                    // doInBackground therefore always sees the new value when it builds Parametri.
                    domanda = risultato.dettaglioDomanda
                    if (domanda != null) {
                        // AllegatiTask's onPreExecute adds its own progress dialog under the same
                        // tag, just after this one was removed.
                        task = AllegatiTask().execute()
                    } else {
                        // When the reply parsed but had no detail, a generic error is shown and no
                        // attachment request is made.
                        val attenzione: String? = getString(R.string.attenzione)
                        val erroreGenerico: String? = getString(R.string.msg_errore_generico)
                        val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
                        val titolo = attenzione ?: activity.getString(R.string.attenzione)
                        val messaggio = erroreGenerico ?: activity.getString(R.string.MessageDialogError)
                        val builder = MaterialAlertDialogBuilder(activity, 0)
                        builder.setTitle(titolo)
                        builder.setMessage(messaggio)
                        builder.setCancelable(false)
                        builder.setPositiveButton("Ok", listener)
                        val dialog: Dialog = builder.create()
                        // Both the builder and the created dialog are made non-cancelable, so only
                        // Ok closes it.
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
            }
        }

        /**
         * Runs on the main thread before doInBackground. It shows the progress dialog only while
         * an activity exists and passes this task to the helper.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            val activity = getActivity()
            if (activity != null) {
                val messaggio = getString(R.string.caricamento)
                DialogUtils.ProgressDialogHelper.newInstance(
                    activity, this, messaggio, true
                ).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            risultato = DettaglioDomandaHandler()
        }
    }

    inner class AllegatiTask : AsyncTask<Unit, Unit, Unit>() {
        /**
         * AllegatiTask uses the same flag precedence as DatiDomandaTask: erroreIo, then
         * sessioneTerminata, then erroreXml.
         */
        var erroreIo = false
        var erroreXml = false
        var sessioneTerminata = false
        var risposta: String? = null
        /**
         * On success this handler fills elencoAllegati. onPreExecute replaces it with a new
         * instance first.
         */
        var risultato: ElencoAllegatiHandler = ElencoAllegatiHandler()
        var segnalazione: Segnalazione = Segnalazione()

        /**
         * Needs domanda to be set, which is the case when DatiDomandaTask starts this task from
         * its success branch.
         */
        override fun doInBackground(vararg params: Unit) {
            Log.d(TAG, "doInBackground")
            try {
                if (!isCancelled) {
                    val hashMap = HashMap<String, String>()
                    hashMap.put("Servizio", serviceName)
                    hashMap.put("Metodo", nomeMetodoAllegati)
                    hashMap.put(
                        "Parametri", "idDomanda;" + (domanda?.idDomanda ?: "")
                    )
                    risposta = InpsHttpClient.postForm(
                        urlSgw, hashMap, cookies, appVersion,
                        ""
                    )
                    if (!isCancelled) {
                        // A cancel during the post skips this parse, so the attachment list stays
                        // empty.
                        InpsHttpClient.parseXml(risposta, risultato)
                    }
                }
            } catch (e: IOException) {
                erroreIo = true
                Log.e(TAG, "IOException", e)
                risposta = ""
            } catch (e2: SAXException) {
                // As in the detail task, the reply is parsed again as a Segnalazione to get a
                // message that can be shown.
                erroreXml = true
                try {
                    val segnalazioneXmlHandler = SegnalazioneXmlHandler()
                    InpsHttpClient.parseXml(risposta, segnalazioneXmlHandler)
                    segnalazione = segnalazioneXmlHandler.segnalazione
                } catch (e3: Exception) {
                    erroreIo = true
                    Log.e(TAG, "Exception1", e3)
                }
                Log.e(TAG, "SAXException", e2)
            } catch (sessione: SessionExpiredException) {
                sessioneTerminata = true
                Log.e(TAG, "SessioneUtenteTerminataException")
            } catch (e4: Exception) {
                erroreIo = true
                Log.e(TAG, "Exception", e4)
                risposta = ""
            }
        }

        /**
         * When cancelled, listaAllegati is left as it was and no redraw happens.
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(TAG, "onPostExecute")
            // A detached fragment drops the result, so listaAllegati keeps its old value.
            val activity = getActivity()
            if (activity != null) {
                val transaction = activity.supportFragmentManager.beginTransaction()
                val findFragmentByTag = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (findFragmentByTag != null) {
                    transaction.remove(findFragmentByTag)
                    transaction.commitAllowingStateLoss()
                }
                // Error dialogs leave the screen showing the schede with no attachment rows.
                if (erroreIo) {
                    val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
                    val titolo = activity.getString(R.string.attenzione)
                    val messaggio = activity.getString(R.string.MessageDialogError)
                    val builder = MaterialAlertDialogBuilder(activity, 0)
                    builder.setTitle(titolo)
                    builder.setMessage(messaggio)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", listener)
                    builder.create().show()
                } else if (sessioneTerminata) {
                    val builder = AlertDialog.Builder(
                        requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )
                    builder.setTitle(R.string.attenzione)
                    builder.setMessage(R.string.sessione_utente_terminata)
                    builder.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.cancel() }
                    builder.show()
                } else if (erroreXml) {
                    val descrizione = segnalazione.descrizione
                    val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
                    val titolo = activity.getString(R.string.attenzione)
                    val messaggio = descrizione ?: activity.getString(R.string.MessageDialogError)
                    val builder = MaterialAlertDialogBuilder(activity, 0)
                    builder.setTitle(titolo)
                    builder.setMessage(messaggio)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", listener)
                    builder.create().show()
                } else {
                    // A null list from the handler becomes an empty list. For example, three
                    // parsed attachments give three second-line blocks after the schede.
                    listaAllegati = (risultato.elencoAllegati ?: emptyList()).toMutableStateList()
                    // If the view does not exist yet, onViewCreated draws later and reads this new
                    // list then.
                    if (binding != null) popolaVista()
                }
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            val activity = getActivity()
            if (activity != null) {
                // The progress text comes from R.string.caricamento, the same string used by the
                // other tasks.
                val messaggio = getString(R.string.caricamento)
                DialogUtils.ProgressDialogHelper.newInstance(
                    activity, this, messaggio, true
                ).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            risultato = ElencoAllegatiHandler()
        }
    }

    /**
     * RiepilogoTask requests the riepilogo document for domanda through the gateway and opens it
     * as a file. It uses the same error flags and dialogs as the other tasks.
     */
    inner class RiepilogoTask : AsyncTask<Unit, Unit, Unit>() {
        var erroreIo = false
        var erroreXml = false
        var sessioneTerminata = false
        var risposta: String? = null
        /**
         * On success this handler fills riepilogo, which holds the content type, the stream and
         * the file name.
         */
        var risultato: RiepilogoHandler = RiepilogoHandler()
        var segnalazione: Segnalazione = Segnalazione()

        override fun doInBackground(vararg params: Unit) {
            Log.d(TAG, "doInBackground")
            try {
                if (!isCancelled) {
                    val hashMap = HashMap<String, String>()
                    hashMap.put("Servizio", serviceName)
                    hashMap.put("Metodo", nomeMetodoRiepilogo)
                    hashMap.put(
                        "Parametri",
                        "idDomanda;" + (domanda?.idDomanda ?: "")
                    )
                    risposta = InpsHttpClient.postForm(
                        urlSgw, hashMap, cookies, appVersion,
                        ""
                    )
                    if (!isCancelled) {
                        // A SAXException here switches to the Segnalazione parse below.
                        InpsHttpClient.parseXml(risposta, risultato)
                    }
                }
            } catch (e: IOException) {
                erroreIo = true
                Log.e(TAG, "IOException", e)
                risposta = ""
            } catch (e2: SAXException) {
                // The server message, if one is found, replaces the generic text in the erroreXml
                // dialog.
                erroreXml = true
                try {
                    val segnalazioneXmlHandler = SegnalazioneXmlHandler()
                    InpsHttpClient.parseXml(risposta, segnalazioneXmlHandler)
                    segnalazione = segnalazioneXmlHandler.segnalazione
                } catch (e3: Exception) {
                    erroreIo = true
                    Log.e(TAG, "Exception1", e3)
                }
                Log.e(TAG, "SAXException", e2)
            } catch (sessione: SessionExpiredException) {
                sessioneTerminata = true
                Log.e(TAG, "SessioneUtenteTerminataException")
            } catch (e4: Exception) {
                erroreIo = true
                Log.e(TAG, "Exception", e4)
                risposta = ""
            }
        }

        /**
         * When cancelled, no file is opened and no dialog is shown.
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(TAG, "onPostExecute")
            val activity = getActivity()
            if (activity != null) {
                val transaction = activity.supportFragmentManager.beginTransaction()
                val findFragmentByTag = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (findFragmentByTag != null) {
                    transaction.remove(findFragmentByTag)
                    transaction.commitAllowingStateLoss()
                }
                if (erroreIo) {
                    val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
                    val titolo = activity.getString(R.string.attenzione)
                    val messaggio = activity.getString(R.string.MessageDialogError)
                    val builder = MaterialAlertDialogBuilder(activity, 0)
                    builder.setTitle(titolo)
                    builder.setMessage(messaggio)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", listener)
                    builder.create().show()
                } else if (sessioneTerminata) {
                    val builder = AlertDialog.Builder(
                        requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )
                    builder.setTitle(R.string.attenzione)
                    builder.setMessage(R.string.sessione_utente_terminata)
                    builder.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.cancel() }
                    builder.show()
                } else if (erroreXml) {
                    val descrizione = segnalazione.descrizione
                    val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
                    val titolo = activity.getString(R.string.attenzione)
                    val messaggio = descrizione ?: activity.getString(R.string.MessageDialogError)
                    val builder = MaterialAlertDialogBuilder(activity, 0)
                    builder.setTitle(titolo)
                    builder.setMessage(messaggio)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", listener)
                    builder.create().show()
                } else {
                    // A reply that parsed without a riepilogo leads to the generic dialog below.
                    val riepilogo: Riepilogo? = risultato.riepilogo
                    if (riepilogo != null) {
                        val contentType = riepilogo.contentType
                        // The content type is matched exactly: "File/Pdf" gives .pdf and
                        // "image/png" gives .png. Anything else, including null, gives .jpg.
                        val estensione =
                            if (contentType == "File/Pdf") ".pdf" else if (contentType == "image/png") ".png" else ".jpg"
                        // Hands the stream to FileUtils together with "AssegnoTemporaneo" and the
                        // extension. If nomeFile is null, "riepilogo" is used as the name.
                        FileUtils.openAttachment(
                            requireActivity(),
                            riepilogo.stream,
                            "AssegnoTemporaneo",
                            estensione,
                            riepilogo.nomeFile ?: "riepilogo"
                        )
                    } else {
                        // Same non-cancelable generic dialog as in DatiDomandaTask.
                        val attenzione: String? = getString(R.string.attenzione)
                        val erroreGenerico: String? = getString(R.string.msg_errore_generico)
                        val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
                        val titolo = attenzione ?: activity.getString(R.string.attenzione)
                        val messaggio = erroreGenerico ?: activity.getString(R.string.MessageDialogError)
                        val builder = MaterialAlertDialogBuilder(activity, 0)
                        builder.setTitle(titolo)
                        builder.setMessage(messaggio)
                        builder.setCancelable(false)
                        builder.setPositiveButton("Ok", listener)
                        val dialog: Dialog = builder.create()
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            val activity = getActivity()
            if (activity != null) {
                val messaggio = getString(R.string.caricamento)
                DialogUtils.ProgressDialogHelper.newInstance(
                    activity, this, messaggio, true
                ).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            // A new handler is created before each background run.
            risultato = RiepilogoHandler()
        }
    }

    /**
     * RicevutaTask matches RiepilogoTask except for the method it sends, nomeMetodoRicevuta, and
     * the handler it parses into.
     */
    inner class RicevutaTask : AsyncTask<Unit, Unit, Unit>() {
        var erroreIo = false
        var erroreXml = false
        var sessioneTerminata = false
        var risposta: String? = null
        /**
         * On success this handler fills ricevuta with the content type, the stream and the file
         * name.
         */
        var risultato: RicevutaHandler = RicevutaHandler()
        var segnalazione: Segnalazione = Segnalazione()

        override fun doInBackground(vararg params: Unit) {
            Log.d(TAG, "doInBackground")
            try {
                if (!isCancelled) {
                    val hashMap = HashMap<String, String>()
                    hashMap.put("Servizio", serviceName)
                    hashMap.put("Metodo", nomeMetodoRicevuta)
                    hashMap.put(
                        "Parametri",
                        "idDomanda;" + (domanda?.idDomanda ?: "")
                    )
                    risposta = InpsHttpClient.postForm(
                        urlSgw, hashMap, cookies, appVersion,
                        ""
                    )
                    if (!isCancelled) {
                        // The parse is skipped if the task was cancelled during the post.
                        InpsHttpClient.parseXml(risposta, risultato)
                    }
                }
            } catch (e: IOException) {
                erroreIo = true
                Log.e(TAG, "IOException", e)
                risposta = ""
            } catch (e2: SAXException) {
                // The fallback Segnalazione parse sets erroreIo if it fails, and erroreIo then
                // takes precedence.
                erroreXml = true
                try {
                    val segnalazioneXmlHandler = SegnalazioneXmlHandler()
                    InpsHttpClient.parseXml(risposta, segnalazioneXmlHandler)
                    segnalazione = segnalazioneXmlHandler.segnalazione
                } catch (e3: Exception) {
                    erroreIo = true
                    Log.e(TAG, "Exception1", e3)
                }
                Log.e(TAG, "SAXException", e2)
            } catch (sessione: SessionExpiredException) {
                sessioneTerminata = true
                Log.e(TAG, "SessioneUtenteTerminataException")
            } catch (e4: Exception) {
                erroreIo = true
                Log.e(TAG, "Exception", e4)
                risposta = ""
            }
        }

        /**
         * Cancellation skips onPostExecute, so the receipt is not opened.
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(TAG, "onPostExecute")
            val activity = getActivity()
            if (activity != null) {
                val transaction = activity.supportFragmentManager.beginTransaction()
                val findFragmentByTag = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (findFragmentByTag != null) {
                    transaction.remove(findFragmentByTag)
                    transaction.commitAllowingStateLoss()
                }
                // The flag order matches the other tasks: I/O first, then session, then XML.
                if (erroreIo) {
                    val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
                    val titolo = activity.getString(R.string.attenzione)
                    val messaggio = activity.getString(R.string.MessageDialogError)
                    val builder = MaterialAlertDialogBuilder(activity, 0)
                    builder.setTitle(titolo)
                    builder.setMessage(messaggio)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", listener)
                    builder.create().show()
                } else if (sessioneTerminata) {
                    val builder = AlertDialog.Builder(
                        requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )
                    builder.setTitle(R.string.attenzione)
                    builder.setMessage(R.string.sessione_utente_terminata)
                    builder.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.cancel() }
                    builder.show()
                } else if (erroreXml) {
                    val descrizione = segnalazione.descrizione
                    val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
                    val titolo = activity.getString(R.string.attenzione)
                    val messaggio = descrizione ?: activity.getString(R.string.MessageDialogError)
                    val builder = MaterialAlertDialogBuilder(activity, 0)
                    builder.setTitle(titolo)
                    builder.setMessage(messaggio)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", listener)
                    builder.create().show()
                } else {
                    // A null ricevuta means the reply parsed but had no document, and the generic
                    // error is shown.
                    val ricevuta: Ricevuta? = risultato.ricevuta
                    if (ricevuta != null) {
                        val contentType = ricevuta.contentType
                        // Uses the same exact-match rule for the extension. For example,
                        // "application/pdf" is not matched and gets .jpg.
                        val estensione =
                            if (contentType == "File/Pdf") ".pdf" else if (contentType == "image/png") ".png" else ".jpg"
                        // If nomeFile is null, "ricevuta" is used as the file name.
                        FileUtils.openAttachment(
                            requireActivity(),
                            ricevuta.stream,
                            "AssegnoTemporaneo",
                            estensione,
                            ricevuta.nomeFile ?: "ricevuta"
                        )
                    } else {
                        // Shows a generic error dialog that only Ok can close.
                        val attenzione: String? = getString(R.string.attenzione)
                        val erroreGenerico: String? = getString(R.string.msg_errore_generico)
                        val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
                        val titolo = attenzione ?: activity.getString(R.string.attenzione)
                        val messaggio = erroreGenerico ?: activity.getString(R.string.MessageDialogError)
                        val builder = MaterialAlertDialogBuilder(activity, 0)
                        builder.setTitle(titolo)
                        builder.setMessage(messaggio)
                        builder.setCancelable(false)
                        builder.setPositiveButton("Ok", listener)
                        val dialog: Dialog = builder.create()
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            val activity = getActivity()
            if (activity != null) {
                val messaggio = getString(R.string.caricamento)
                DialogUtils.ProgressDialogHelper.newInstance(
                    activity, this, messaggio, true
                ).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            // The handler is reset on the main thread before doInBackground fills it.
            risultato = RicevutaHandler()
        }
    }

}
