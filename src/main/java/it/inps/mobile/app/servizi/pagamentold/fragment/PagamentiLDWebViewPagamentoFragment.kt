/*
 * Runs an online payment in three server steps around an embedded WebView. Creating the fragment
 * posts the payment detail to a cart-creation endpoint and loads the returned redirect URL into
 * the WebView. The URLs the page opens are watched for an outcome, which is then posted to a
 * confirmation endpoint, and the user can instead cancel the cart from the options menu. Each step
 * is an AsyncTask that shows a progress dialog tagged "progressDialogFragmentForTask", calls the
 * server and parses its XML off the main thread, then removes that dialog and picks one outcome in
 * a fixed order: generic error, expired session, server message, success. The tasks share the
 * fields read from the arguments and pagamentoVo, which cart creation sets and the cancel and
 * confirm steps read, and every outcome reaches the host activity through PagamentoListener.
 */
package it.inps.mobile.app.servizi.pagamentold.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.PagamentiDettaglio
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiResult
import it.inps.mobile.app.servizi.pagamentold.model.PagamentoMainVO
import java.io.IOException
import java.util.regex.Pattern
import org.json.JSONObject
import org.xml.sax.SAXException
import com.google.gson.Gson
import xe.BaseFragment
import app.core.SegnalazioneHandler
import yj.AnnullaCarrelloHandler
import yj.ConfermaPagamentoHandler
import yj.CreaCarrelloHandler
import it.inps.mobile.app.servizi.activity.databinding.FragmentPagamentiLdWebViewBinding
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import app.core.SessionExpiredException
import zm.WebClient

class PagamentiLDWebViewPagamentoFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. CreaCarrelloTask uses it with !! when
     * it succeeds, so the view must exist by the time the cart request returns.
     */
    private var binding: FragmentPagamentiLdWebViewBinding? = null

    /**
     * Holds the object returned by execute(), which is the task itself, so the same instance can
     * be handed to the progress dialog factory.
     */
    private var creaCarrelloTask: AsyncTask<Unit, Unit, Unit>? = null
    /**
     * Replaced each time the WebView client starts a confirmation, so it refers to the latest
     * confirm task.
     */
    private var confermaPagamentoTask: AsyncTask<Unit, Unit, Unit>? = null

    /**
     * The three endpoints come from the arguments: cart creation from "KEY_ENDPOINT", cancel from
     * "KEY_ENDPOINT_1", and confirmation from the GETRESULT key.
     */
    private var endpointCreaCarrello: String? = null
    private var endpointAnnulla: String? = null
    private var endpointConferma: String? = null
    private var cookie: String? = null
    private var versioneApp: String? = null
    private var srcPortal: String? = null
    private var dettaglioString: String? = null
    private var dettaglioJsonString: String? = null
    private var token: String? = null
    /**
     * Supplies codicerapporto for cart creation and ordernumber for a confirmation started with an
     * empty parameter.
     */
    private var pagamentiDettaglio: PagamentiDettaglio? = null
    /**
     * Serialised by CreaCarrelloTask into the jsonBollettini form field.
     */
    private var pagamentiDettaglioJson: PagamentiDettaglioJson? = null
    /**
     * Set only when cart creation succeeds, read with !! by the cancel task for the cart id, and
     * updated with session, outcome and order number by the confirm task.
     */
    private var pagamentoVo: PagamentoMainVO? = null
    /**
     * Owned by the WebView client: created when a page starts and no dialog is showing, dismissed
     * when a page finishes.
     */
    private var progressDialog: AlertDialog? = null

    /**
     * Set in onAttach; every result of the three tasks that leaves this fragment goes through it.
     */
    private var listener: PagamentoListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement PagamentoListener. A failed cast is rethrown with a
        // message naming the context, so attaching to any other host fails at once.
        listener = try {
            context as PagamentoListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnPagamentiLDWebViewPagamentoListener")
        }
    }

    /**
     * Reads all inputs from the arguments and starts cart creation immediately, so the server
     * request is under way before the view is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")

        setHasOptionsMenu(true)
        initialize()

        // vedo se ho dati in arguments
        arguments?.let {
            endpointCreaCarrello = it.getString("KEY_ENDPOINT")
            endpointAnnulla = it.getString("KEY_ENDPOINT_1")
            cookie = it.getString("KEY_Cookie")
            srcPortal = it.getString("KEY_SRC_PORTAL")
            versioneApp = it.getString("KEY_VERSIONE_APP")
            dettaglioString = it.getString(keyDettaglio)
            // Gson returns null for a null string, so a missing key leaves the model null rather
            // than throwing here.
            pagamentiDettaglio =
                Gson().fromJson(dettaglioString, object : TypeToken<PagamentiDettaglio?>() {}.type)
            dettaglioJsonString = it.getString(keyPagamentiDettaglioJson)
            pagamentiDettaglioJson =
                Gson().fromJson(dettaglioJsonString, object : TypeToken<PagamentiDettaglioJson?>() {}.type)
            endpointConferma = it.getString(keyGetResult)
            token = it.getString(keyToken)
        }

        // Creo il task per la creazione del carrello
        creaCarrelloTask = CreaCarrelloTask().execute()
    }

    /**
     * Only the "esci" item is handled. "Yes" in the confirmation starts a server-side cart
     * cancellation, and "no" just closes the dialog. Returning false leaves any other item to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.esci) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.pagamentild_attenzione_)
                .setMessage(R.string.msg_esci_pos)
                .setPositiveButton(R.string.si) { dialog: DialogInterface?, which: Int ->
                    // Annullano la richiesta di creazione del carrello
                    AnnullaCarrelloTask().execute()
                }
                .setNegativeButton(R.string.no) { dialog: DialogInterface?, which: Int -> }
                .show()
            return true
        }

        return false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_esci, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept so CreaCarrelloTask can reach the WebView after the request returns.
        binding = FragmentPagamentiLdWebViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    //region Task asincroni
    @SuppressLint("StaticFieldLeak")
    private inner class CreaCarrelloTask : AsyncTask<Unit, Unit, Unit>() {
        /**
         * The flags are written in doInBackground and read in onPostExecute. Several can be set at
         * once, and the order of the checks in onPostExecute decides which dialog wins.
         */
        var response: String? = null
        var hasError: Boolean = false
        var hasSaxError: Boolean = false
        var sessionExpired: Boolean = false
        var xmlResult: CreaCarrelloHandler = CreaCarrelloHandler()
        var segnalazione: Segnalazione = Segnalazione()
        /**
         * Built in init on the thread that constructs the task, then reshaped in onPreExecute
         * before the background request reads it.
         */
        var jsonString: String?
        private val jsonObject: JSONObject
        var jsonBollettini: List<String?>

        init {
            val json = Gson().toJson(pagamentiDettaglioJson)

            // Gson codifica il carattere '=' come \u003d: lo si ripristina
            val patternEquals = Pattern.compile("\\\\u003d")
            val matcher = patternEquals.matcher(json)
            jsonString = matcher.replaceAll("=")
            // JSONObject requires the text to be a JSON object; jsonBollettini starts as a
            // one-element list holding the same text.
            jsonObject = JSONObject(jsonString.toString())
            jsonBollettini = listOf(jsonString)
        }

        @SuppressLint("DefaultLocale", "LongLogTag")
        override fun onPreExecute() {
            // Same object as the field, so the changes below alter the field's JSON too.
            val jsonObject = this.jsonObject
            super.onPreExecute()

            Log.d(logTag, "onPreExecute")

            try {
                // Replaces the "associazione" array with its first element, cut down to codice and
                // denominazione. For example
                // {"associazione":[{"codice":"A","denominazione":"B","x":1},{...}]} becomes
                // {"associazione":{"codice":"A","denominazione":"B"}}, and the other elements and
                // fields are dropped.
                val associazioneObject = jsonObject.getJSONArray("associazione").getJSONObject(0)
                val codice = associazioneObject.getString("codice")
                val denominazione = associazioneObject.getString("denominazione")
                jsonObject.remove("associazione")
                val jsonAssociazione = JSONObject()
                jsonAssociazione.put("codice", codice)
                jsonAssociazione.put("denominazione", denominazione)
                jsonObject.put("associazione", jsonAssociazione)
            } catch (e: Exception) {
                // struttura non attesa: il JSON resta invariato
            }
            // Both the string and the one-element list are rebuilt from the reshaped object, so
            // the request always sends the reshaped form.
            val jsonText = jsonObject.toString()
            jsonString = jsonText
            jsonBollettini = listOf(jsonText)

            // Mostro un ProgressDialog
            getActivity()?.let { activity ->
                val progressDialog = ProgressDialogHelper.ProgressDialogFactory.newInstance(
                    activity,
                    creaCarrelloTask,
                    getString(R.string.caricamento),
                    false
                )
                // All three tasks use this one tag, and each onPostExecute removes whatever dialog
                // carries it.
                progressDialog.show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }

            // A fresh handler per run, so a stale pagamentoVo from an earlier parse cannot be read
            // as this run's result.
            xmlResult = CreaCarrelloHandler()
        }

        @SuppressLint("LongLogTag")
        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(logTag, "doInBackground")

            // Cancellation is checked before the request and again before parsing. If the task is
            // cancelled mid-request, the response is kept but not parsed, and xmlResult keeps no
            // pagamentoVo.
            try {
                if (!this.isCancelled()) {
                    val map: HashMap<String?, String?> = HashMap<String?, String?>()
                    // A null codicerapporto or token throws here; the general Exception clause
                    // catches it and sets hasError.
                    map.put("codiceRapportoLavoro", pagamentiDettaglio?.codicerapporto!!)
                    map.put("token", token!!)
                    // toString() on a one-element list wraps the text in brackets, so the field
                    // carries a JSON array such as [{"associazione":{...}}].
                    map.put("jsonBollettini", jsonBollettini.toString())

                    response = InpsHttpClient.postForm(
                        endpointCreaCarrello,
                        map,
                        cookie,
                        versioneApp,
                        srcPortal
                    )

                    // Parsing fills xmlResult, and onPostExecute reads its pagamentoVo to decide
                    // whether the cart exists.
                    if (!isCancelled()) {
                        // effettuo il parsing dell'XML che è nella risposta
                        InpsHttpClient.parseXml(
                            response,
                            xmlResult
                        )
                    }

                    // Reached only if the post and the parse did not throw, so failed requests are
                    // not pinged.
                    InpsHttpClient.pingEndpoint(
                        getActivity(),
                        "piwik_pagamentild_creacarrello"
                    )
                }
            } catch (e: IOException) {
                // Network failure: the response is blanked and the generic error dialog will be
                // shown.
                response = ""
                hasError = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                // The response is not what the cart handler expects, so the same text is parsed
                // again as a server report to get a message to show. If that second parse fails
                // too, hasError is also set, and the generic dialog takes precedence.
                hasSaxError = true
                try {
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(
                        response,
                        segnalazioneHandler
                    )
                    segnalazione = segnalazioneHandler.segnalazione
                } catch (e1: Exception) {
                    hasError = true
                    Log.e(logTag, "Exception1", e1)
                }

                Log.e(logTag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                // Handled apart from other failures so that the user gets the session-ended dialog
                // rather than the generic error.
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                response = ""
                hasError = true
                Log.e(logTag, "Exception", e)
            }
        }

        @SuppressLint("LongLogTag")
        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)

            Log.d(logTag, "onPostExecute")

            // mi sgancio dal ProgressDialog
            getActivity()?.let { activity ->
                val fragmentManager = activity.supportFragmentManager
                val ft = fragmentManager.beginTransaction()
                val progressDialogFragment = activity.supportFragmentManager.findFragmentByTag(
                    "progressDialogFragmentForTask"
                )
                if (progressDialogFragment != null) {
                    ft.remove(progressDialogFragment)
                    // commitAllowingStateLoss() does not throw if the activity
                    // state has already been saved.
                    ft.commitAllowingStateLoss()
                }

                when {
                    // Not cancelable, so the only way out is Ok, which closes the whole activity.
                    hasError -> {
                        // errore generico (non SAX)
                        val onClickListener = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                            getActivity()?.finish()
                        }
                        val title = activity.getString(R.string.attenzione)
                        val message = activity.getString(R.string.MessageDialogError)

                        val mBuilder = AlertDialog.Builder(activity).apply {
                            setTitle(title)
                            setMessage(message)
                            setCancelable(false)
                            setPositiveButton("Ok", onClickListener).create().show()
                        }
                    }
                    // Ok hands the activity to WebClient.impostaIconaLoginPersa; the activity is
                    // not finished on this path.
                    sessionExpired -> AlertDialog.Builder(requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(android.R.string.ok) { dialog: DialogInterface?, which: Int ->
                            requireActivity()?.let {
                                WebClient.impostaIconaLoginPersa(it);
                            }
                        }
                        .show()
                    // Shows the server's description when the report had one, and the generic
                    // error text when it is null; Ok finishes the activity in either case.
                    hasSaxError -> {
                        // errore SAX
                        val messaggio = segnalazione.descrizione
                        val onClickListener2 = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                            getActivity()?.finish()
                        }
                        val title = activity.getString(R.string.attenzione)
                        val messageElse = activity.getString(R.string.MessageDialogError)

                        val mBuilder = AlertDialog.Builder(activity).apply {
                            setTitle(title)
                            setMessage(messaggio ?: messageElse)
                            setCancelable(false)
                            setPositiveButton("Ok", onClickListener2).create().show()
                        }
                    }
                    else -> {
                        // Success here means the handler produced a pagamentoVo. A null one is
                        // shown as a generic error and the activity finishes.
                        pagamentoVo = xmlResult.pagamentoVo
                        if (pagamentoVo == null) {
                            // errore generico non sax
                            val title = getString(R.string.attenzione)
                            val message = getString(R.string.msg_errore_generico)
                            val onClickListener3 =
                                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                                    getActivity()?.finish()
                                }

                            val mBuilder = AlertDialog.Builder(activity).apply {
                                setTitle(title ?: activity.getString(R.string.attenzione))
                                setMessage(message ?: activity.getString(R.string.MessageDialogError))
                                setCancelable(false)
                                setPositiveButton("Ok", onClickListener3)
                            }

                            val alert = mBuilder.create()
                            alert.setCancelable(false)
                            alert.show()
                        } else {
                            // Read before the WebView is set up; when it is null the WebView is
                            // configured but loads nothing.
                            val urlRedirect = pagamentoVo?.urlRedirect

                            //region WebView

                            val webView = binding!!.webView

                            // JavaScript and window opening are enabled for the payment page.
                            // PagamentoWebViewClient then sees each navigation and decides when
                            // the payment has an outcome.
                            webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                            val ws = webView.settings
                            ws.javaScriptEnabled = true
                            ws.javaScriptCanOpenWindowsAutomatically = true
                            ws.setSupportMultipleWindows(true)
                            ws.builtInZoomControls = true

                            binding!!.webView.webViewClient = PagamentoWebViewClient()
                            binding!!.webView.webChromeClient = WebChromeClient()
                            if (urlRedirect != null) {
                                binding!!.webView.loadUrl(urlRedirect)
                            }

                            //endregion
                        }
                    }
                }
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }
    }

    /**
     * Posts the cart id and token to the cancel endpoint. Unlike the other tasks, a generic error
     * still reports the cart as cancelled to the listener, so the host can leave the payment even
     * when the server call failed.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class AnnullaCarrelloTask : AsyncTask<Unit, Unit, Unit>() {
        var response: String? = null
        var hasError: Boolean = false
        var hasSaxError: Boolean = false
        var sessionExpired: Boolean = false
        var xmlResult: AnnullaCarrelloHandler = AnnullaCarrelloHandler()
        var segnalazione: Segnalazione = Segnalazione()

        @SuppressLint("LongLogTag")
        override fun onPreExecute() {
            super.onPreExecute()

            Log.d(logTag, "onPreExecute")

            // Mostro un ProgressDialog
            getActivity()?.let { activity ->
                val progressDialog = ProgressDialogHelper.ProgressDialogFactory.newInstance(
                    activity,
                    creaCarrelloTask,
                    getString(R.string.caricamento),
                    false
                )
                progressDialog.show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }

            // A fresh handler per run, so esitoCodice comes only from this response.
            xmlResult = AnnullaCarrelloHandler()
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        @SuppressLint("LongLogTag")
        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(logTag, "doInBackground")

            try {
                if (!this.isCancelled()) {
                    val map: HashMap<String?, String?> = HashMap<String?, String?>()
                    // If the user cancels before cart creation succeeded, pagamentoVo is null and
                    // this throws. The general catch sets hasError, and the dialog's Ok still
                    // calls onCarrelloAnnullato.
                    map.put("idCarrello", pagamentoVo!!.identificativoCarrello)
                    map.put("token", token!!)

                    response = InpsHttpClient.postForm(endpointAnnulla, map, cookie, versioneApp, srcPortal)

                    if (!isCancelled()) {
                        // effettuo il parsing dell'XML che è nella risposta
                        InpsHttpClient.parseXml(response, xmlResult)
                    }

                    // Reached only when the post and parse did not throw.
                    InpsHttpClient.pingEndpoint(getActivity(),
                        "piwik_pagamentild_annullacarrello"
                    )
                }
            } catch (e: IOException) {
                response = ""
                hasError = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                hasSaxError = true
                // Same fallback as cart creation: the response is re-parsed as a server report,
                // and a second failure also sets hasError.
                try {
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, segnalazioneHandler)
                    segnalazione = segnalazioneHandler.segnalazione
                } catch (e1: Exception) {
                    hasError = true
                    Log.e(logTag, "Exception1", e1)
                }

                Log.e(logTag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                response = ""
                hasError = true
                Log.e(logTag, "Exception", e)
            }
        }

        @SuppressLint("LongLogTag")
        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)

            Log.d(logTag, "onPostExecute")

            // mi sgancio dal ProgressDialog
            getActivity()?.let { activity ->
                val fragmentManager = activity.supportFragmentManager
                val ft = fragmentManager.beginTransaction()
                val progressDialogFragment = activity.supportFragmentManager.findFragmentByTag(
                    "progressDialogFragmentForTask"
                )
                if (progressDialogFragment != null) {
                    ft.remove(progressDialogFragment)
                    ft.commitAllowingStateLoss()
                }

                // Ok notifies the listener with the token instead of finishing the activity.
                if (hasError) {
                    // errore generico (non SAX)
                    val onClickListener = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                        listener?.onCarrelloAnnullato(token)
                    }
                    val title = activity.getString(R.string.attenzione)
                    val message = activity.getString(R.string.MessageDialogError)

                    val mBuilder = AlertDialog.Builder(activity).apply {
                        setTitle(title)
                        setMessage(message)
                        setCancelable(false)
                        setPositiveButton("Ok", onClickListener)
                    }

                    mBuilder.create()?.show()
                } else if (sessionExpired) {
                    AlertDialog.Builder(requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(android.R.string.ok) { dialog: DialogInterface?, which: Int ->
                            requireActivity()?.let {
                                WebClient.impostaIconaLoginPersa(it);
                            }
                        }
                        .show()
                } else if (hasSaxError) {
                    // errore SAX
                    val messaggio = segnalazione.descrizione
                    val onClickListener2 = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                        getActivity()?.finish()
                    }
                    val title = activity.getString(R.string.attenzione)
                    val message = activity.getString(R.string.MessageDialogError)

                    val mBuilder = AlertDialog.Builder(activity).apply {
                        setTitle(title)
                        setMessage(messaggio ?: message)
                        setCancelable(false)
                        setPositiveButton("Ok", onClickListener2)
                    }

                    mBuilder.create()?.show()
                } else {
                    // parsing xml
                    val esitoCodice = xmlResult.esitoCodice
                    // No outcome code in the response is treated as a generic error that closes
                    // the activity.
                    if (esitoCodice == null) {
                        // errore generico non sax
                        val title = getString(R.string.attenzione)
                        val message = getString(R.string.msg_errore_generico)
                        val onClickListener3 =
                            DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                                getActivity()?.finish()
                            }

                        val mBuilder = AlertDialog.Builder(activity).apply {
                            setTitle(title ?: activity.getString(R.string.attenzione))
                            setMessage(message ?: activity.getString(R.string.MessageDialogError))
                            setCancelable(false)
                            setPositiveButton("Ok", onClickListener3)
                        }

                        val alert = mBuilder.create()
                        alert.setCancelable(false)
                        alert.show()
                    } else if (esitoCodice.equals("0000", true)) {
                        listener?.onCarrelloAnnullato(token)
                    } else {
                        AlertDialog.Builder(activity)
                            .setTitle(R.string.attenzione)
                            .setMessage(R.string.msg_errore_generico)
                            .setCancelable(false)
                            .setPositiveButton("Ok") { dialog: DialogInterface?, which: Int ->
                                getActivity()?.finish()
                            }
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Confirms the payment with the server using the URL the WebView reached, passed in as
     * parametro. On success it hands the parsed result to the listener together with the order
     * number and token.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class ConfermaPagamentoTask(private val parametro: String) :
        AsyncTask<Unit, Unit, Unit>() {
        var response: String? = null
        /**
         * Empty by default. A parameter parsed from a URL leaves orderNumber empty, and an empty
         * parameter leaves idSessione and esitoTransazione empty.
         */
        var orderNumber: String = ""
        var idSessione: String = ""
        var esitoTransazione: String = ""
        var hasError: Boolean = false
        var hasSaxError: Boolean = false
        var sessionExpired: Boolean = false
        var xmlResult: ConfermaPagamentoHandler = ConfermaPagamentoHandler()
        var segnalazione: Segnalazione = Segnalazione()

        @SuppressLint("LongLogTag")
        override fun onPreExecute() {
            super.onPreExecute()

            Log.d(logTag, "onPreExecute")

            // Mostro un ProgressDialog
            getActivity()?.let { activity ->
                val progressDialog = ProgressDialogHelper.ProgressDialogFactory.newInstance(
                    activity,
                    confermaPagamentoTask,
                    getString(R.string.caricamento),
                    false
                )
                progressDialog.show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }

            xmlResult = ConfermaPagamentoHandler()
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        @SuppressLint("LongLogTag")
        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(logTag, "doInBackground")

            try {
                if (!this.isCancelled()) {
                    val map: HashMap<String?, String?> = HashMap<String?, String?>()
                    // An empty parameter takes the order number from the payment detail, and !!
                    // throws if the detail or its ordernumber is null.
                    if (parametro == "") {
                        orderNumber = pagamentiDettaglio?.ordernumber!!
                    } else {
                        /// Parsa l’esito del pagamento e l’id sessione
                        val idSessionSplit = Regex("idSession=").split(parametro)
                        val idSessioneUrl = idSessionSplit.get(1)
                        val res = Regex("&idDominio=").split(idSessioneUrl)
                        val esitoSplit = Regex("esito=").split(idSessioneUrl)
                        idSessione = res.get(0)
                        esitoTransazione = esitoSplit.get(1)
                    }
                    // Copied onto the cart object when it exists; a null pagamentoVo is skipped
                    // silently.
                    pagamentoVo?.idSessioneUrl = idSessione
                    pagamentoVo?.esitoTransazione = esitoTransazione
                    pagamentoVo?.orderNumber = orderNumber
                    // Only the session id, the outcome and the token are posted; orderNumber stays
                    // local and goes to the listener.
                    map.put("idSessione", idSessione)
                    map.put("esitoTransazione", esitoTransazione)

                    map.put("token", token!!)

                    response = InpsHttpClient.postForm(
                        endpointConferma,
                        map,
                        cookie,
                        versioneApp,
                        srcPortal
                    )

                    // Unlike the other two tasks, no analytics ping follows this request.
                    if (!isCancelled()) {
                        // effettuo il parsing dell'XML che è nella risposta
                        InpsHttpClient.parseXml(response, xmlResult)
                    }
                }
            } catch (e: IOException) {
                response = ""
                hasError = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                hasSaxError = true
                try {
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, segnalazioneHandler)
                    segnalazione = segnalazioneHandler.segnalazione
                } catch (e1: Exception) {
                    hasError = true
                    Log.e(logTag, "Exception1", e1)
                }

                Log.e(logTag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                response = ""
                hasError = true
                Log.e(logTag, "Exception", e)
            }
        }

        @SuppressLint("LongLogTag")
        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)

            Log.d(logTag, "onPostExecute")

            // mi sgancio dal ProgressDialog
            getActivity()?.let { activity ->
                val fragmentManager = activity.supportFragmentManager
                val ft = fragmentManager.beginTransaction()
                val progressDialogFragment = activity.supportFragmentManager.findFragmentByTag(
                    "progressDialogFragmentForTask"
                )
                if (progressDialogFragment != null) {
                    ft.remove(progressDialogFragment)
                    ft.commitAllowingStateLoss()
                }

                when {
                    // Generic failures close the activity on Ok without reaching the listener.
                    hasError -> {
                        // errore generico (non SAX)
                        val onClickListener = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                            getActivity()?.finish()
                        }
                        val title = activity.getString(R.string.attenzione)
                        val message = activity.getString(R.string.MessageDialogError)

                        val mBuilder = AlertDialog.Builder(activity).apply {
                            setTitle(title)
                            setMessage(message)
                            setCancelable(false)
                            setPositiveButton("Ok", onClickListener)
                        }

                        mBuilder.create()?.show()
                    }
                    sessionExpired -> {
                        AlertDialog.Builder(requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                            .setTitle(R.string.attenzione)
                            .setMessage(R.string.sessione_utente_terminata)
                            .setPositiveButton(android.R.string.ok) { dialog: DialogInterface?, which: Int ->
                                requireActivity()?.let {
                                    WebClient.impostaIconaLoginPersa(it);
                                }
                            }
                            .show()
                    }
                    hasSaxError -> {
                        // errore SAX
                        val messaggio = segnalazione.descrizione
                        val onClickListener2 = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                            getActivity()?.finish()
                        }
                        val title = activity.getString(R.string.attenzione)
                        val message = activity.getString(R.string.MessageDialogError)

                        val mBuilder = AlertDialog.Builder(activity).apply {
                            setTitle(title)
                            setMessage(messaggio ?: message)
                            setCancelable(false)
                            setPositiveButton("Ok", onClickListener2)
                        }

                        mBuilder.create()?.show()
                    }
                    else -> {
                        // parsing xml
                        val result = xmlResult.result
                        // A response without a result object is a generic error that closes the
                        // activity.
                        if (result == null) {
                            // errore generico non sax
                            val title = getString(R.string.attenzione)
                            val message = getString(R.string.msg_errore_generico)
                            val onClickListener3 =
                                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                                    getActivity()?.finish()
                                }

                            val mBuilder = AlertDialog.Builder(activity).apply {
                                setTitle(title ?: activity.getString(R.string.attenzione))
                                setMessage(message ?: activity.getString(R.string.MessageDialogError))
                                setCancelable(false)
                                setPositiveButton("Ok", onClickListener3)
                            }

                            val alert = mBuilder.create()
                            alert.setCancelable(false)
                            alert.show()
                        } else {
                            // The parsed session and outcome are written onto the server's result
                            // before it is handed to the listener.
                            result.idSessioneUrl = idSessione
                            result.esitoTransazione = esitoTransazione
                            listener?.onPagamentoConfermato(orderNumber, result, token)
                        }
                    }
                }
            }
        }
    }

    /**
     * Watches every page the payment site opens. URLs carrying an outcome start
     * ConfermaPagamentoTask, a KO receipt reports cancellation, and everything else loads
     * normally. Its strings are resolved at construction, so it must be created while the fragment
     * is attached.
     */
    private inner class PagamentoWebViewClient : WebViewClient() {
        private val titolo: String
        private val messaggioErrore: String
        private val messaggioUscita: String

        init {
            titolo = getString(R.string.pagamentild_attenzione_)
            messaggioErrore =
                getString(R.string.pagamentild_si_verificato_errore_transazione_annullata_verifica_connessione)
            messaggioUscita = getString(R.string.pagamentild_stai_per_uscire_dal_pos_virtuale)
        }

        /**
         * On a load error the page is replaced with a static unavailable notice and an alert is
         * shown. Ok only closes the alert and leaves the user on that notice.
         */
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            view.loadData(
                "<html><b><br/><br/><br/><br/><br/><br/>Il servizio non &egrave; al momento disponibile.<br/><br/>Controlla la tua connessione a internet e riprova.</b></html>", "text/html", "utf-16"
            )
            val alert = AlertDialog.Builder(activity)
                .setTitle(titolo)
                .setMessage(messaggioErrore)
                .setPositiveButton("Ok") { dialog: DialogInterface?, which: Int -> }.create()
            Log.i("PagoWebApp", "error request..")
            alert.show()
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        /**
         * Relies on onPageStarted having created progressDialog first; the !! throws if a page
         * finishes without a prior start.
         */
        override fun onPageFinished(view: WebView, url: String) {
            Log.i("PagoWebApp", "finish - $url")
            if (progressDialog!!.isShowing()) {
                progressDialog!!.dismiss()
            }
            super.onPageFinished(view, url)
        }

        /**
         * Works on a local copy of the URL. Every "null" substring is replaced with the KO marker,
         * so a URL such as ".../null?x" becomes ".../RicevutaKO?x" and then takes the KO branch
         * below.
         */
        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            var url: String = url
            Log.v("PagoWebApp", "start $url")
            url = url.replace("null", ricevutaKo!!)

            // Verifichiamo quale ambiente è configurato
            if (WebClient.ambiente.equals("demo", true)) {
                ricevutaKo = "RicevutaKO"
                ricevutaOk = "RicevutaOK"
            }

            // Ensures a single indeterminate dialog for the whole sequence of pages, rather than
            // one per page.
            if (progressDialog == null || !progressDialog!!.isShowing()) {
                progressDialog = ProgressDialog.show(
                    activity,
                    "",
                    getString(R.string.pagamentild_caricamento),
                    true
                )
            }
            // The match is case-sensitive and anywhere in the URL. The full URL becomes the
            // confirm task's parameter, and the page is swapped for a loading placeholder.
            if (url.contains(keyEsito, false)) {
                Log.d(logTag, "URL contiene ESITO")
                confermaPagamentoTask = ConfermaPagamentoTask(url).execute()
                view?.stopLoading()
                view?.loadData(
                    "<html><b><br/><br/><br/><br/><br/><br/>Caricamento in corso...<br/></html>",
                    "text/html",
                    "utf-16"
                )
            }
            // A URL with both "esito" and the OK marker was already confirmed just above, so no
            // second task starts. An OK URL without "esito" starts its own task, which parses
            // idSession from it.
            if (url.contains(ricevutaOk!!, false)) {
                if (!url.contains(keyEsito, false)) {
                    confermaPagamentoTask = ConfermaPagamentoTask(url).execute()
                }
                view?.stopLoading()
                view?.loadData(
                    "<html><b><br/><br/><br/><br/><br/><br/>Caricamento in corso...<br/></html>",
                    "text/html",
                    "utf-16"
                )
            } else if (url.contains(ricevutaKo!!, false)) {
                view?.stopLoading()
                view?.loadData(
                    "<html><b><br/><br/><br/><br/><br/><br/>Caricamento in corso...<br/></html>",
                    "text/html",
                    "utf-16"
                )
                val alert = AlertDialog.Builder(activity)
                    .setTitle(titolo)
                    .setMessage(messaggioUscita)
                    .setPositiveButton("Ok") { dialog: DialogInterface?, which: Int ->
                        listener?.onCarrelloAnnullato(token)
                    }
                    .show()
            } else {
                // Reached only when neither receipt marker matches, including URLs that matched
                // "esito" but no marker.
                super.onPageStarted(view, url, favicon)
            }
        }

        /**
         * Handles outcome URLs before they load. Returning true keeps the WebView from navigating
         * to them; the confirm task and the placeholder take over instead.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.i("PagoWebApp", "override url loading - $url")
            if (url.contains(keyEsito, false)) {
                Log.d(logTag, "URL contiene ESITO")
                confermaPagamentoTask = ConfermaPagamentoTask(url).execute()
                view.stopLoading()
                view.loadData(
                    "<html><b><br/><br/><br/><br/><br/><br/>Caricamento in corso...<br/></html>",
                    "text/html",
                    "utf-16"
                )
                return true
            }
            // Any other URL is left to the default WebViewClient, which returns false, so the
            // WebView navigates to it itself.
            return super.shouldOverrideUrlLoading(view, url)
        }
    }
    //endregion

    interface PagamentoListener {
        /**
         * Called only after a confirm response with a result. orderNumber is empty when the
         * outcome came from a URL, and result already carries the session id and outcome.
         */
        fun onPagamentoConfermato(orderNumber: String, result: PagamentiResult, token: String?);
        /**
         * Called when the server accepts a cancel with code "0000", on Ok after a failed cancel
         * request, and on Ok after the payment page reaches a KO receipt.
         */
        fun onCarrelloAnnullato (token: String?);
    }

    companion object {

        private val logTag: String = PagamentiLDWebViewPagamentoFragment::class.java.getSimpleName()

        /**
         * Argument keys; the endpoint, cookie, portal and version keys are written as literals in
         * onCreate.
         */
        private const val keyDettaglio: String = "DETTAGLIO"
        private const val keyGetResult: String = "GETRESULT"
        private const val keyPagamentiDettaglioJson: String = "PAGAMENTI_DETTAGLIO_JSON"
        private const val keyToken: String = "TOKEN"

        /**
         * Companion vars, so the receipt markers are shared by every instance of this fragment in
         * the process; onPageStarted reads both with !!.
         */
        private var ricevutaOk: String? = "RicevutaOK"
        private var ricevutaKo: String? = "RicevutaKO"
        /**
         * Matched as a case-sensitive substring, so any URL containing "esito" anywhere triggers a
         * confirmation.
         */
        private val keyEsito: String = "esito"

    }
}
