/*
 * Shows the starting salary for a pension simulation, checks the amount the user types, and asks
 * the server for the simulation. onCreate reads endpoints, session values and a JSON-encoded
 * GestioneMobileVO from the arguments, then starts InfoLoadTask. That task's result fills
 * descrizioniForm, after which populateRetribuzione copies the salary bounds and current value
 * from gestioneMobile into the view. Pressing Avanti checks the typed amount against minValue and
 * maxValue, stores it in valoreRetribuzione and starts SimulazioneLoadTask. That task posts the
 * amount and passes a response holding at least one simulation to the host through
 * OnAvantiListener. Both tasks show a progress dialog under one shared fragment tag, remove it
 * when done, and turn failures or server notices into alert dialogs.
 */
package it.inps.mobile.app.servizi.lamiapensione.fragment

import android.app.Dialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lamiapensione.model.DatoRichiestoVO
import it.inps.mobile.app.servizi.lamiapensione.model.DescrizioniFormVO
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO
import java.io.IOException
import org.xml.sax.SAXException
import com.google.gson.Gson
import it.inps.mobile.app.servizi.activity.databinding.RetribuzioneInizialeBinding
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import xe.BaseFragment
import app.core.SegnalazioneHandler
import aj.DescrizioniResponseHolder
import app.core.LaMiaPensioneHandler
import androidx.appcompat.app.AlertDialog

/**
 * The host context must implement OnAvantiListener, or onAttach throws and the fragment cannot
 * attach.
 */
class RetribuzioneInizialeFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists; the
     * load result checks it before touching the view.
     */
    var binding: RetribuzioneInizialeBinding? = null
    private val tag: String = RetribuzioneInizialeFragment::class.java.simpleName
    /**
     * Holds the most recently started task, and is assigned before execute. onPreExecute runs
     * inside execute on the calling thread, so it hands this same task to the progress dialog
     * helper.
     */
    var loadTask: AsyncTask<Unit?, Unit?, Unit?>? = null
    /**
     * URL for the form-text request; simulazioneEndpoint is used for the simulation, and cookie,
     * appVersion and srcPortal go unchanged with both requests.
     */
    var endpoint: String? = null
    var cookie: String? = null
    var appVersion: String? = null
    var srcPortal: String? = null
    var simulazioneEndpoint: String? = null
    /**
     * Amount accepted by onAvantiClick, as decimal digits; SimulazioneLoadTask reads it with !!,
     * so it must be set before that task starts.
     */
    var valoreRetribuzione: String? = null
    /**
     * Decoded from the KEY_GM argument; populateRetribuzione needs both this object and its
     * datiRichiesti list to be non-null.
     */
    var gestioneMobile: GestioneMobileVO? = null
    /**
     * Inclusive bounds for the typed salary, both 0 until populateRetribuzione finds a
     * retribuzioneIniziale entry; with 0 and 0, only an amount of 0 passes onAvantiClick.
     */
    var maxValue = 0
    var minValue = 0
    /**
     * Set by InfoLoadTask on success; onViewCreated treats a non-null value as the sign that data
     * has arrived, so a view created after the load finished is still filled.
     */
    var descrizioniForm: DescrizioniFormVO? = null

    /**
     * Interfaccia implementata dall'activity contenitore.
     */
    interface OnAvantiListener {
        /**
         * @param vo
         * Value Object
         */
        fun onAvanti(vo: GestioneMobileVO)
    }

    /**
     * Set in onAttach to the host context; the simulation task calls it only when the response
     * carries at least one simulation.
     */
    var avantiListener: OnAvantiListener? = null

    /**
     * Checks every entry of datiRichiesti, and each entry named retribuzioneIniziale overwrites
     * the bounds and the chosen entry, so the last such entry wins. Its valore then goes into the
     * text field.
     */
    fun populateRetribuzione() {
        val datiRichiesti: List<DatoRichiestoVO> = gestioneMobile!!.datiRichiesti!!
        var retribuzioneIniziale: DatoRichiestoVO? = null
        for (tmp in datiRichiesti) {
            if (tmp.nome == "retribuzioneIniziale") {
                try {
                    // A bound that is not a number, or is null, falls back.
                    minValue = tmp.valoreminimo!!.toInt()
                    maxValue = tmp.valoremassimo!!.toInt()
                } catch (nfe: RuntimeException) {
                    Log.d(tag, "numero non valido")
                    // Both bounds are reset together, so a valid minimum is dropped when only the
                    // maximum is bad: valoreminimo "1000" with valoremassimo "50.000" ends as 0 to
                    // 9999999, while "1000" with "50000" gives 1000 to 50000.
                    minValue = 0
                    maxValue = 9999999
                }
                retribuzioneIniziale = tmp
            }
        }
        // With no matching entry, the field keeps its text and the bounds keep their earlier
        // values.
        if (retribuzioneIniziale != null) {
            binding!!.valoreEditText.setText(retribuzioneIniziale.valore)
        }
        // This listener is attached here, not in onViewCreated, because this method runs only once
        // descrizioniForm is loaded, so the icon responds only when its text is available.
        binding!!.infoImage.setOnClickListener { showInformativa() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface makes the cast fail; the rethrown exception
        // names the host.
        avantiListener = try {
            context as OnAvantiListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnAvantiListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(tag, "onCreate")
        initialize()
        val args = arguments
        if (args != null) {
            endpoint = args.getString("KEY_ENDPOINT")
            simulazioneEndpoint = args.getString("KEY_ENDPOINT_1")
            cookie = args.getString("KEY_Cookie")
            srcPortal = args.getString("KEY_SRC_PORTAL")
            appVersion = args.getString("KEY_VERSIONE_APP")
            // The value object arrives as a JSON string and is decoded with Gson through a
            // TypeToken; if the key is absent, gestioneMobile stays null.
            val vo = args.getString("KEY_GM")
            if (vo != null) {
                val typeToken: TypeToken<*> = object : TypeToken<GestioneMobileVO?>() {}
                gestioneMobile = Gson().fromJson(vo, typeToken.getType()) as GestioneMobileVO
            }
        }
        // The form-text load starts before the view exists, so its result is applied either in
        // onPostExecute, if the view is up, or later in onViewCreated.
        loadTask = InfoLoadTask()
        loadTask!!.execute()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RetribuzioneInizialeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view; any code that runs afterwards has to
        // check binding for null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The Avanti button works as soon as the view exists, even before the bounds are loaded.
        binding!!.avantiButton.setOnClickListener { onAvantiClick() }
        if (descrizioniForm != null) {
            populateRetribuzione()
        }
    }

    /**
     * Avanti: the salary must be a whole number within the bounds of the fund data; the simulation
     * is then asked for with it.
     */
    private fun onAvantiClick() {
        // toIntOrNull returns null for blank text, decimals, or values beyond Int range such as
        // "2500000000", and each of these gets the same alert as an out-of-range number.
        val valore = binding!!.valoreEditText.text.toString().toIntOrNull()
        // Bounds are inclusive: with 1000 to 50000, both 1000 and 50000 pass, while 999 and 50001
        // show the alert.
        if (valore == null || valore < minValue || valore > maxValue) {
            AlertDialog.Builder(requireActivity())
                .setTitle(R.string.attenzione)
                .setMessage("Inserire un importo che sia compreso tra $minValue e $maxValue")
                .setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                .create().show()
            return
        }
        // The amount is normalised through Int, so leading zeros typed by the user are not sent:
        // "0120" is posted as "120".
        valoreRetribuzione = valore.toString()
        // A new task is built on each click because an AsyncTask instance can be executed only
        // once.
        loadTask = SimulazioneLoadTask()
        loadTask!!.execute()
    }

    /** Info icon: the form's note on the salary amount. */
    private fun showInformativa() {
        // The text is read when the icon is clicked, so it reflects the descrizioniForm loaded by
        // the last InfoLoadTask.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.attenzione)
            .setMessage(descrizioniForm?.informativaImporto)
            .setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
            .create().show()
    }

    /**
     * Task di caricamento iniziale.
     */
    inner class InfoLoadTask : AsyncTask<Unit?, Unit?, Unit?>() {
        /**
         * Result flags read by onPostExecute: hasError is checked before hasSaxError, and the
         * parsed form is used only when neither flag is set.
         */
        var responseBody: String? = null
        var hasError = false
        var hasSaxError = false // errore segnalazione
        var descrizioniHandler = DescrizioniResponseHolder()
        var segnalazione = Segnalazione()

        /**
         * Costruisce la richiesta http, la invia e riceve la risposta.
         */
        override fun doInBackground(vararg params: Unit?): Unit? {
            Log.d(tag, "doInBackground")
            try {
                if (!isCancelled) {
                    // This request carries no form fields; only the endpoint and the session
                    // values go with it.
                    val requestParams: java.util.HashMap<String, String> = java.util.HashMap()
                    responseBody = InpsHttpClient.postForm(
                        endpoint,
                        requestParams,
                        cookie,
                        appVersion,
                        srcPortal
                    )
                    // A cancel during the network call skips parsing; a cancelled AsyncTask gets
                    // onCancelled instead of onPostExecute, so the body is dropped.
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(responseBody, descrizioniHandler)
                    }
                }
            } catch (ioe: IOException) {
                responseBody = ""
                hasError = true
                Log.e(tag, "IOException", ioe)
            } catch (se: SAXException) {
                // segnalazione da server
                hasSaxError = true
                // tenta di parsare la segnalazione e proseguire
                try {
                    // responseBody still holds the reply, because the SAXException came from
                    // parsing it. If this second parse also fails, hasError is set, and the
                    // generic error wins over the notice.
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(responseBody, segnalazioneHandler)
                    segnalazione = segnalazioneHandler.segnalazione
                } catch (e: Exception) {
                    hasError = true
                    Log.e(tag, "Exception", e)
                }
                Log.e(tag, "SAXException", se)
            } catch (e: Exception) {
                // Any other failure, including runtime exceptions from the client or the handler,
                // counts as a generic error.
                responseBody = ""
                hasError = true
                Log.e(tag, "Exception", e)
            }
            return Unit
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(tag, "onCancelled")
        }

        /**
         * Effettua operazioni sul main thread dopo il caricamento della risposta
         * http.
         */
        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            Log.d(tag, "onPostExecute")
            // The task can finish after the fragment has been detached; with no activity, no
            // dialog is shown and descrizioniForm is not set.
            val activity: FragmentActivity? = this@RetribuzioneInizialeFragment.activity
            if (activity != null) {
                val fs: FragmentManager = activity.supportFragmentManager
                val ft: FragmentTransaction = fs.beginTransaction()
                // chiudi la progress dialog
                val prev: Fragment? = activity.supportFragmentManager
                    .findFragmentByTag("progressDialogFragmentForTask")
                // The transaction is committed only when the progress dialog is found, and
                // commitAllowingStateLoss lets it be removed even after the activity has saved its
                // state.
                if (prev != null) {
                    ft.remove(prev)
                    ft.commitAllowingStateLoss()
                }
                if (hasError) {
                    // mostra un messaggio di errore e basta
                    val dialogListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    val title = activity.getString(R.string.attenzione)
                    val message = activity.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", dialogListener)
                    builder.create().show()
                } else if (hasSaxError) {
                    // mostra la segnalazione
                    val descrizione: String? = segnalazione.descrizione
                    val dialogListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    val title = activity.getString(R.string.attenzione)
                    // A notice without a description falls back to the generic error text.
                    val message = descrizione ?: activity.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", dialogListener)
                    builder.create().show()
                } else {
                    // inizializza UI con i dati provenienti dal servizio
                    descrizioniForm = descrizioniHandler.descrizioniForm!!
                    // messaggio di errore
                    if (descrizioniForm!!.informativaImporto == "") {
                        // mostra un messaggio di errore e basta
                        val title: String? = getString(R.string.attenzione)
                        // This branch is reached when informativaImporto is empty. Population is
                        // skipped, so the bounds stay unset and the info icon gets no listener.
                        val message: String? = resources.getString(R.string.msg_errore_generico)
                        val dialogListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                        val dialogTitle = title ?: activity.getString(R.string.attenzione)
                        val dialogMessage = message ?: activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(dialogTitle)
                        builder.setMessage(dialogMessage)
                        builder.setCancelable(false)
                        builder.setPositiveButton("Ok", dialogListener)
                        val dialog: Dialog = builder.create()
                        // The dialog is made non-cancelable on both the builder and the dialog
                        // itself, so back presses and outside taps leave it open and only Ok
                        // closes it.
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                    // procedi con l'inizializzazione
                    else if (binding != null) {
                        // Runs only while the view exists; otherwise onViewCreated fills it later,
                        // because descrizioniForm is now set.
                        populateRetribuzione()
                    }
                }
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(tag, "onPreExecute")
            // progress dialog
            val activity: FragmentActivity? = this@RetribuzioneInizialeFragment.activity
            if (activity != null) {
                // Created and shown before doInBackground starts; onPostExecute looks it up by the
                // same tag to remove it.
                val progressDialogFragment = ProgressDialogHelper.newInstance(
                    activity,
                    loadTask,
                    getString(R.string.caricamento),
                    true
                )
                progressDialogFragment.show(
                    activity.supportFragmentManager,
                    "progressDialogFragmentForTask"
                )
            }
            descrizioniHandler = DescrizioniResponseHolder()
        }
    }

    /**
     * Task di simulazione.
     */
    inner class SimulazioneLoadTask : AsyncTask<Unit?, Unit?, Unit?>() {
        var responseBody: String? = null
        var hasError = false
        var hasSaxError = false // errore segnalazione
        var simulazioneHandler = LaMiaPensioneHandler()
        var segnalazione = Segnalazione()
        /**
         * Set to tipoRichiesta when the request is sent, and compared in onPostExecute before the
         * result is passed on.
         */
        var paginaRichiesta = ""
        val tipoRichiesta = "simulazione"

        /**
         * Costruisce la richiesta http, la invia e riceve la risposta.
         */
        override fun doInBackground(vararg params: Unit?): Unit? {
            Log.d(tag, "doInBackground")
            try {
                if (!isCancelled) {
                    paginaRichiesta = tipoRichiesta
                    val requestParams: java.util.HashMap<String, String> = java.util.HashMap()
                    // The server receives the page name and the validated amount as form fields.
                    requestParams["paginaRichiesta"] = paginaRichiesta
                    requestParams["retribuzioneIniziale"] = valoreRetribuzione!!
                    responseBody = InpsHttpClient.postForm(
                        simulazioneEndpoint,
                        requestParams,
                        cookie,
                        appVersion,
                        srcPortal
                    )
                    if (!isCancelled) {
                        // A cancel before parsing leaves simulazioneHandler unfilled, and
                        // onPostExecute does not run for a cancelled task.
                        InpsHttpClient.parseXml(responseBody, simulazioneHandler)
                    }
                }
            } catch (ioe: IOException) {
                responseBody = ""
                hasError = true
                Log.e(tag, "IOException", ioe)
            } catch (se: SAXException) {
                // segnalazione da server
                hasSaxError = true
                // tenta di parsare la segnalazione e proseguire
                try {
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(responseBody, segnalazioneHandler)
                    segnalazione = segnalazioneHandler.segnalazione
                } catch (e: Exception) {
                    hasError = true
                    Log.e(tag, "Exception", e)
                }
                Log.e(tag, "SAXException", se)
            } catch (e: Exception) {
                responseBody = ""
                hasError = true
                Log.e(tag, "Exception", e)
            }
            return Unit
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(tag, "onCancelled")
        }

        /**
         * Effettua operazioni sul main thread dopo il caricamento della risposta
         * http.
         */
        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            Log.d(tag, "onPostExecute")
            val activity: FragmentActivity? = this@RetribuzioneInizialeFragment.activity
            if (activity != null) {
                val fs: FragmentManager = activity.supportFragmentManager
                val ft: FragmentTransaction = fs.beginTransaction()
                // chiudi la progress dialog
                val prev: Fragment? = activity.supportFragmentManager
                    .findFragmentByTag("progressDialogFragmentForTask")
                if (prev != null) {
                    ft.remove(prev)
                    ft.commitAllowingStateLoss()
                }
                if (hasError) {
                    // mostra un messaggio di errore e basta
                    val dialogListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    val title = activity.getString(R.string.attenzione)
                    val message = activity.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", dialogListener)
                    builder.create().show()
                } else if (hasSaxError) {
                    // mostra la segnalazione
                    val descrizione: String? = segnalazione.descrizione
                    val dialogListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    val title = activity.getString(R.string.attenzione)
                    val message = descrizione ?: activity.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", dialogListener)
                    builder.create().show()
                } else {
                    // The handler must have produced a gestione on a successful parse; !! throws
                    // otherwise.
                    val responseVO = simulazioneHandler.gestione!!

                    if (paginaRichiesta.equals("simulazione", ignoreCase = true)) {
                        // A list that is missing or empty is shown as the generic error, and the
                        // host is not told.
                        if (responseVO.listaSimulazioni != null && responseVO.listaSimulazioni!!.size != 0) {
                            // Continua
                            if (avantiListener != null) {
                                // The host receives the whole parsed response, not only the list
                                // of simulations.
                                avantiListener!!.onAvanti(responseVO)
                            }
                        }
                        // simulazioni non valorizzato
                        else {
                            // mostra un messaggio di errore e basta
                            val title: String? = getString(R.string.attenzione)
                            val message: String? = resources.getString(R.string.msg_errore_generico)
                            val dialogListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                            val dialogTitle = title ?: activity.getString(R.string.attenzione)
                            val dialogMessage = message ?: activity.getString(R.string.MessageDialogError)
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle(dialogTitle)
                            builder.setMessage(dialogMessage)
                            builder.setCancelable(false)
                            builder.setPositiveButton("Ok", dialogListener)
                            val dialog: Dialog = builder.create()
                            dialog.setCancelable(false)
                            dialog.show()
                        }
                    }
                }
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(tag, "onPreExecute")
            // progress dialog
            val activity: FragmentActivity? = this@RetribuzioneInizialeFragment.activity
            if (activity != null) {
                // Uses the same tag as the initial load, so either task's onPostExecute removes
                // whichever progress dialog is showing under it.
                val progressDialogFragment = ProgressDialogHelper.newInstance(
                    activity,
                    loadTask,
                    getString(R.string.caricamento),
                    true
                )
                progressDialogFragment.show(
                    activity.supportFragmentManager,
                    "progressDialogFragmentForTask"
                )
            }
            // Each simulation response is parsed into a new LaMiaPensioneHandler, so gestioneMobile is
            // never carried over from a previous run.
            simulazioneHandler = LaMiaPensioneHandler()
        }
    }
}
