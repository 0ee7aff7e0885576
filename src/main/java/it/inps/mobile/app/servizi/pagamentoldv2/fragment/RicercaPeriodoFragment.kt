/*
 * Lets the user pick a year and a quarter for a worker, after fetching that worker's employment
 * relationship from a remote service. onCreate reads the session values and the worker and
 * employer objects, which arrive as JSON strings in the arguments. It then loads the endpoint from
 * a properties file and starts FetchPeriodiTask only when the employer has a non-empty name. The
 * task posts the relationship code and token, parses the XML reply, and reports I/O, session or
 * service errors through dialogs once it finishes. onViewCreated fills the two spinners, whose
 * listeners keep annoSelezionato and trimestreSelezionato current, and hands the forward button to
 * AvantiClickListener.
 */
package it.inps.mobile.app.servizi.pagamentoldv2.fragment

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentoldv2.model.Lavoratore
import it.inps.mobile.app.servizi.pagamentoldv2.model.RapportoLavoroAttivo
import com.google.gson.Gson
import xe.BaseFragment
import app.core.SegnalazioneHandler
import app.core.PagamentiDettaglioXmlHandler
import ze.RicercaPeriodoBinding
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import app.core.SessionExpiredException
import x8.AlertDialogBuilder
import ri.AvantiClickListener
import ih.ErrorDialogListener
import lf.SessionExpiredDialogListener
import lg.SegnalazioneDialogListener
import org.xml.sax.SAXException
import java.io.IOException
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedList
import java.util.Properties

/**
 * Maschera di selezione periodo (anno e trimestre) per il lavoratore.
 *
 * **Flow:**
 * 1. In `onCreate()` legge gli argomenti (cookie, header app e dati
 *    del lavoratore/datore serializzati come JSON) ed esegue il fetch
 *    asincrono del rapporto di lavoro ([FetchPeriodiTask]).
 * 2. `onViewCreated()` popola i spinner anno/trimestre e collega il
 *    pulsante "Avanti".
 */
class RicercaPeriodoFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! in this class must
     * run inside that window.
     */
    var binding: RicercaPeriodoBinding? = null
    /**
     * Kept as a field so onPreExecute can hand the running task to the progress dialog factory.
     */
    var fetchTask: AsyncTask<Unit, Unit, Unit>? = null
    var listener: RicercaPeriodoListener? = null
    var cookie: String? = null
    var appVersion: String? = null
    var srcPortal: String? = null
    var annoCorrente = 0
    /**
     * Both selections hold the spinners' displayed labels and stay null until each spinner's
     * listener first runs.
     */
    var annoSelezionato: String? = null
    var trimestreSelezionato: String? = null
    var sessionToken: String? = null
    var lavoratore: Lavoratore? = null
    var datoreLavoro: RapportoLavoroAttivo.DatoreLavoro? = null
    /**
     * Starts as an empty string, but onCreate overwrites it with the argument value, which may be
     * null.
     */
    var codiceRapporto: String? = ""
    var endpointRapportoLavoro: String? = null
    var rapportoLavoroJson: String? = null
    var datoreJson: String? = null
    var trimestri: Array<String>? = null
    val logTag: String = RicercaPeriodoFragment::class.java.simpleName
    /**
     * These keys must match the ones used to build this fragment's Bundle; the worker JSON is read
     * under keyRapportoLavoro.
     */
    val keyRapportoLavoro: String = "RAPPORTO_LAVORO"
    val keyDatore: String = "DATORE"
    val keyToken: String = "TOKEN"

    /**
     * Aggancia il [RicercaPeriodoListener] dall'activity host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast is rethrown with the host's name, so a host without the callback fails at
        // attach time instead of at first use.
        try {
            listener = context as RicercaPeriodoListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement RicercaPeriodoInterface")
        }
    }

    /**
     * Recupera argomenti (cookie, header app, JSON lavoratore/datore),
     * legge l'endpoint e avvia il fetch asincrono del rapporto di lavoro.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Log.d(logTag, "onCreate")
        initData()
        val arguments = arguments
        // With no arguments, every session field stays null and datoreLavoro stays null, so no
        // fetch is started further down.
        if (arguments != null) {
            cookie = arguments.getString("KEY_Cookie")
            srcPortal = arguments.getString("KEY_SRC_PORTAL")
            appVersion = arguments.getString("KEY_VERSIONE_APP")
            codiceRapporto = arguments.getString("CODICE_RAPPORTO")
            rapportoLavoroJson = arguments.getString(keyRapportoLavoro)
            // Gson builds the object from the TypeToken's type, and the result is then cast to a
            // nullable Lavoratore.
            lavoratore = Gson().fromJson<Any>(
                rapportoLavoroJson,
                object : TypeToken<Lavoratore>() {}.type
            ) as Lavoratore?
            datoreJson = arguments.getString(keyDatore)
            datoreLavoro = Gson().fromJson<Any>(
                datoreJson,
                object : TypeToken<RapportoLavoroAttivo.DatoreLavoro>() {}.type
            ) as RapportoLavoroAttivo.DatoreLavoro?
            sessionToken = arguments.getString(keyToken)
        }

        // Carica l'endpoint del servizio rapporto lavoro dal file di configurazione
        endpointRapportoLavoro = try {
            // The endpoint comes from a file in the app's private storage. A missing file, a read
            // error or a missing key all leave an empty endpoint, and the fetch below still runs
            // with it.
            val fileInput = requireActivity().openFileInput("endpoint.properties")
            Properties().apply { fileInput.use { load(it) } }
                .getProperty("endpoint_pagamentild_rapportolavoro") ?: ""
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }

        // Avvia il fetch solo se il datore ha un nome non vuoto
        datoreLavoro?.nome.let { str ->
            if ((str?.length ?: 0) > 0) {
                // fetchTask is assigned inside also, before execute. This matters because
                // onPreExecute runs within execute and already reads fetchTask to build the
                // progress dialog.
                fetchTask = FetchPeriodiTask().also { fetchTask = it }.execute()
            }
        }
    }

    /**
     * Inflate del [RicercaPeriodoBinding] e restituzione della root.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        binding = RicercaPeriodoBinding.inflate(layoutInflater, viewGroup)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Popola i label con i dati del lavoratore e configura i due
     * spinner (trimestre + anno) con relativi listener.
     * Il range anni copre dagli ultimi 100 anni fino all'anno corrente.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Relies on onCreateView having set binding just before this call.
        binding!!.apply {
            nomeLavoratore.text =
                "${lavoratore?.cognome} ${lavoratore?.nome}"
            codiceFiscale.text = lavoratore?.codiceFiscale

            // --- Spinner trimestre ---
            trimestri = arrayOf(
                resources.getString(R.string.primotrim),
                resources.getString(R.string.secondotrim),
                resources.getString(R.string.terzotrim),
                resources.getString(R.string.quartotrim)
            )
            trimestreSpinner.adapter = ArrayAdapter(
                requireActivity(),
                R.layout.multiline_spinner_dropdown_item,
                trimestri!!
            )
            trimestreSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                    override fun onItemSelected(
                        adapterView: AdapterView<*>?,
                        view: View?,
                        i: Int,
                        j: Long,
                    ) {
                        // Stores the label of the selected item rather than the position i.
                        binding!!.trimestreSpinner.selectedItem.toString().also {
                            trimestreSelezionato = it
                        }
                    }
                }

            // --- Spinner anno ---
            annoCorrente = Calendar.getInstance().get(Calendar.YEAR)
            // Counting down while calling addFirst builds an ascending list. For current year Y
            // the list is Y-100, …, Y: 101 entries, with Y at index 100.
            val years = LinkedList<String>()
            for (i in annoCorrente downTo (annoCorrente - 100)) {
                years.addFirst("$i")
            }
            for (i in annoCorrente + 1 until annoCorrente) {
                years.add("$i")
            }
            annoSpinner.adapter = ArrayAdapter(
                requireActivity(),
                R.layout.multiline_spinner_dropdown_item,
                years
            )
            // Given the list above, index 100 is the current year, so the spinner opens on it.
            annoSpinner.setSelection(100)
            annoSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                    override fun onItemSelected(
                        adapterView: AdapterView<*>?,
                        view: View?,
                        i: Int,
                        j: Long,
                    ) {
                        binding!!.annoSpinner.selectedItem.toString().also {
                            annoSelezionato = it
                        }
                    }
                }
            avantiButton.setOnClickListener(AvantiClickListener(this@RicercaPeriodoFragment, 21))
        }
    }

    // ---------------------------------------------------------------
    // Listener interface
    // ---------------------------------------------------------------

    /**
     * Callback verso l'activity host.
     */
    interface RicercaPeriodoListener {
        /**
         * Carries the session values and the two spinner selections, all as strings.
         */
        fun onRicercaRequested(
            cookie: String,
            src: String,
            appVersion: String,
            codiceRapporto: String,
            annoSelezionato: String,
            trimestreSelezionato: String,
        )
    }

    // ---------------------------------------------------------------
    // Async task — recupero rapporto di lavoro
    // ---------------------------------------------------------------

    /**
     * Task asincrono che interroga il servizio del rapporto di lavoro.
     * Mostra un progress dialog durante la chiamata al servizio e gestisce
     * le possibili eccezioni (IO, parsing, sessione scaduta).
     */
    inner class FetchPeriodiTask : AsyncTask<Unit, Unit, Unit>() {
        /**
         * Set on the background thread and read in onPostExecute, which picks one dialog from
         * them.
         */
        var hasIoError = false
        var hasSaxError = false
        var sessionExpired = false
        var response: String? = null
        /**
         * Replaced with a fresh instance in onPreExecute before each run.
         */
        var responseHandler = PagamentiDettaglioXmlHandler()
        var segnalazione = Segnalazione()

        public override fun doInBackground(vararg params: Unit): Unit {
            Log.d(logTag, "doInBackground")
            try {
                // Checked both before the request and before parsing, so a cancelled task skips
                // the network call or the parse.
                if (!isCancelled) {
                    val postData: MutableMap<String, String> = HashMap<String, String>()
                    val codice = codiceRapporto
                    // Null values are left out of the form instead of being sent.
                    if (codice != null) {
                        postData.put("codiceRapportoLavoro", codice)
                    }
                    val token = sessionToken
                    if (token != null) {
                        postData.put("token", token)
                    }
                    response = InpsHttpClient.postForm(
                        endpointRapportoLavoro,
                        postData,
                        cookie,
                        appVersion,
                        srcPortal
                    )
                    if (!isCancelled) {
                        // Parses the reply into responseHandler. A reply that is not the expected
                        // document raises the SAXException handled below.
                        InpsHttpClient.parseXml(response, responseHandler)
                    }
                }
            } catch (e: IOException) {
                // The body is discarded so that no partial response is used later.
                response = ""
                hasIoError = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                // A parse failure is treated as a service report: the same response is parsed
                // again with SegnalazioneHandler to get a message to show.
                hasSaxError = true
                try {
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, segnalazioneHandler)
                    segnalazione = segnalazioneHandler.segnalazione
                } catch (e2: java.lang.Exception) {
                    // If the report cannot be read either, the I/O flag is set as well, which
                    // makes onPostExecute show the generic error instead.
                    hasIoError = true
                    Log.e(logTag, "Exception1", e2)
                }
                Log.e(logTag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                // Kept apart from other failures so the user gets the session-ended message.
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: java.lang.Exception) {
                response = ""
                hasIoError = true
                Log.e(logTag, "Exception", e)
            }
            return Unit
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(logTag, "onPostExecute")
            // When the fragment is no longer attached, neither the progress dialog is removed nor
            // any error dialog is shown.
            activity?.let { activity ->
                val transaction = activity.supportFragmentManager.beginTransaction()
                // The tag must match the one used in onPreExecute when the dialog is shown.
                val progressDialogFragmentForTask =
                    activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (progressDialogFragmentForTask != null) {
                    transaction.remove(progressDialogFragmentForTask)
                    transaction.commit()
                }
                // Checked in priority order: I/O error, then expired session, then service report.
                // When no flag is set, the progress dialog is simply closed.
                if (hasIoError) {
                    AlertDialogBuilder(activity).apply {
                        setCancelable(false)
                        setTitle(R.string.attenzione)
                        setMessage(R.string.MessageDialogError)
                        setPositiveButton(
                            android.R.string.ok,
                            ErrorDialogListener(activity, 15)
                        )
                    }.show()
                } else if (sessionExpired) {
                    AlertDialogBuilder(activity).apply {
                        setCancelable(false)
                        setTitle(R.string.attenzione)
                        setMessage(R.string.sessione_utente_terminata)
                        setPositiveButton(
                            android.R.string.ok,
                            SessionExpiredDialogListener(activity, 7)
                        )
                    }.show()
                } else if (hasSaxError) {
                    AlertDialogBuilder(activity).apply {
                        setCancelable(false)
                        setTitle(R.string.attenzione)
                        // Shows the description read from the service report during the SAX
                        // fallback.
                        setMessage(segnalazione.descrizione)
                        setPositiveButton(
                            android.R.string.ok,
                            SegnalazioneDialogListener(activity, 15)
                        )
                    }.show()
                }
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            // Runs on the UI thread inside execute, so fetchTask is already set when passed to the
            // factory.
            activity?.let { fragmentActivity ->
                // Recupera lo stato statico del DialogFragment
                val staticState = ProgressDialogHelper.progressDialogRef

                // Crea il dialog di avanzamento
                val progressDialog = ProgressDialogHelper.ProgressDialogFactory.newInstance(
                    fragmentActivity,
                    fetchTask,
                    getString(R.string.caricamento),
                    false
                )

                // Mostra il dialog
                progressDialog.show(fragmentActivity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            // A new handler for each run, so no parsed data carries over from an earlier run.
            responseHandler = PagamentiDettaglioXmlHandler()
        }
    }
}
