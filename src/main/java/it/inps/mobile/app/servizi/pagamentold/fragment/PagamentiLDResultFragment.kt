/*
 * Shows the outcome of an online payment, read as JSON from the fragment arguments, and lets the
 * user download the payment receipt when the transaction outcome is "OK". onAttach takes the host
 * as the listener, onCreate reads the connection parameters and deserializes the result,
 * onCreateView checks the layout and keeps a view binding, and onViewCreated fills the fields and
 * wires the three buttons. DownloadReceiptTask posts the cart id and token to the endpoint off the
 * main thread, parses the XML reply, decodes the Base64 receipt and writes it under the app's
 * files directory. Its onPostExecute then removes the progress dialog and either shows one error
 * dialog or opens the saved file. The binding exists only between onCreateView and onDestroyView.
 */
package it.inps.mobile.app.servizi.pagamentold.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.GenericFile
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentold.model.DownloadDocumentoCP
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiResult
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.HashMap
import org.xml.sax.SAXException
import com.google.gson.Gson
import xe.BaseFragment
import app.core.SegnalazioneHandler
import xj.ErrorDialogListener
import xj.ErrorMessageDialogListener
import xj.ExitDialogListener
import yj.ResponseHolder
import it.inps.mobile.app.servizi.activity.databinding.PagamentiLdResultBinding
import android.util.Base64
import java.text.SimpleDateFormat
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import app.core.SessionExpiredException
import it.inps.mobile.app.model.PdfFile
import it.inps.mobile.app.model.TIFFFile
import dn.TextFormatter

/**
 * The host activity must implement OnPagamentiLDResultListener, and its arguments supply the
 * connection parameters and the payment result read in onCreate.
 */
class PagamentiLDResultFragment : BaseFragment() {

    /**
     * Used as the tag for every log line, including those written by the inner download task.
     */
    val logTag: String = PagamentiLDResultFragment::class.java.simpleName

    /**
     * Set only after every required view is found in onCreateView and cleared in onDestroyView, so
     * the non-null assertions in onViewCreated rely on a live view.
     */
    private var binding: PagamentiLdResultBinding? = null

    /**
     * Connection parameters copied from the arguments and passed unchanged to
     * InpsHttpClient.postForm by the download task.
     */
    private var endpoint: String? = null
    private var cookie: String? = null
    private var appVersion: String? = null
    private var srcPortal: String? = null

    /**
     * The attached host activity, which receives the new-payment and exit requests from the two
     * buttons.
     */
    private var listener: OnPagamentiLDResultListener? = null

    /**
     * Deserialized from paymentResultJson in onCreate; it stays null when the fragment has no
     * arguments or the ESITO argument is absent, since Gson returns null for null input.
     */
    private var paymentResult: PagamentiResult? = null

    private var paymentResultJson: String? = null

    /**
     * Sent with the cart id in the receipt request and handed back to the host in onExitRequested.
     */
    private var token: String? = null

    private var downloadTask: AsyncTask<Unit, Unit, Unit>? = null

    /**
     * Argument keys read in onCreate; ESITO holds the JSON form of PagamentiResult.
     */
    val ORDER_KEY = "ORDER"
    val ESITO_KEY = "ESITO"
    val TOKEN = "TOKEN"
    val ADOBE_READER_MARKET_URL = "market://details?id=com.adobe.reader"

    /**
     * Called when a fragment is first attached to its context.
     *
     * @param context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails here at attach time, with a message
        // naming the context, rather than later on a button click.
        listener = try {
            context as OnPagamentiLDResultListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnPagamentiLDResultListener")
        }
    }

    /**
     * Reads the service parameters and the payment result from the arguments.
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
        initialize()
        val arguments = arguments
        // With no arguments every field stays null, so onViewCreated shows only the title and the
        // two navigation buttons.
        if (arguments != null) {
            endpoint = arguments.getString("KEY_ENDPOINT")
            cookie = arguments.getString("KEY_Cookie")
            srcPortal = arguments.getString("KEY_SRC_PORTAL")
            appVersion = arguments.getString("KEY_VERSIONE_APP")
            arguments.getString(ORDER_KEY)
            paymentResultJson = arguments.getString(ESITO_KEY)
            token = arguments.getString(TOKEN)
            // The TypeToken gives Gson the target type; malformed JSON makes fromJson throw
            // JsonSyntaxException out of onCreate.
            val listType = object : TypeToken<PagamentiResult?>() {}.type
            paymentResult = Gson().fromJson<PagamentiResult?>(paymentResultJson, listType)
        }

    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.pagamenti_ld_result, container, false)
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException before
        // any view is checked.
        val root = view as RelativeLayout
        // Every view of the layout is required; the id of the first missing one is reported.
        var missingId = R.id.LinearLayout01
        // The labelled do-while(false) works as a block that can be left early: each failed lookup
        // breaks out with missingId naming that view, and success returns from inside the block.
        bind@ do {
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break@bind
            missingId = R.id.RelativeLayout01
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: break@bind
            missingId = R.id.RelativeLayout04
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: break@bind
            missingId = R.id.TextView01
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.TextView02
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.TextView04
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.TextView05
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.TextView08
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.TextView10
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.TextView12
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.TextView14
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.button_esci
            val buttonEsci = ViewBindings.findChildViewById<Button>(view, missingId) ?: break@bind
            missingId = R.id.button_nuovo
            val buttonNuovo = ViewBindings.findChildViewById<Button>(view, missingId) ?: break@bind
            missingId = R.id.button_Scarica_ricevuta
            val buttonScaricaRicevuta = ViewBindings.findChildViewById<Button>(view, missingId) ?: break@bind
            missingId = R.id.container
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break@bind
            missingId = R.id.dettaglio_pagamenti
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: break@bind
            missingId = R.id.dettaglio_transazione
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: break@bind
            missingId = R.id.linear1
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break@bind
            missingId = R.id.linearLayout1
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break@bind
            missingId = R.id.relativeLayout1
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: break@bind
            missingId = R.id.relativeLayout2
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: break@bind
            missingId = R.id.row1
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: break@bind
            missingId = R.id.row2
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: break@bind
            missingId = R.id.row3
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: break@bind
            missingId = R.id.row4
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: break@bind
            missingId = R.id.row5
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: break@bind
            missingId = R.id.row6
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: break@bind
            missingId = R.id.row7
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: break@bind
            missingId = R.id.scrollView1
            ViewBindings.findChildViewById<ScrollView>(view, missingId) ?: break@bind
            missingId = R.id.scrollView2
            ViewBindings.findChildViewById<ScrollView>(view, missingId) ?: break@bind
            missingId = R.id.textView3
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.textView5
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.textView6
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.tx_codice_pagamento
            val txCodicePagamento = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.tx_codicePratica
            val txCodicePratica = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.tx_denominazione
            val txDenominazione = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.tx_esitoPagamento
            val txEsitoPagamento = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.tx_importoTotale
            val txImportoTotale = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.tx_messaggioStampaRicevuta
            val txMessaggioStampaRicevuta = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.tx_titletable
            val txTitleTable = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.tx_totale
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.tx_totalecomplessivo
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            // The binding is created only after every lookup above has succeeded.
            binding = PagamentiLdResultBinding.bind(root)
            return root
        } while (false)
        // Reached only through a break, so missingId is the id whose lookup failed; if row3 is
        // absent, missingId was set to row3 just before the lookup, and its resource name goes
        // into the exception.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Called immediately after { #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     *
     * @param view
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val str_title = getString(R.string.pagamentidomestici_risultato_pagamento_online)
        binding!!.txTitletable.text = str_title
        // With no result, the fields keep their layout text and the receipt button gets no click
        // listener.
        if (paymentResult != null) {
            // The alert appears only when both the description and the detail are non-empty.
            if (paymentResult!!.descrizioneEsitoPagamento != null
                    && paymentResult!!.descrizioneEsitoPagamento.length > 0) {


                if (paymentResult?.dettaglioEsitoPagamento != null) {
                    if (paymentResult!!.dettaglioEsitoPagamento.length > 0) {
                        val hostActivity = activity!!
                        val title = getString(R.string.attenzione)
                        // The alert shows the description on the first line and the detail on the
                        // second.
                        val message = paymentResult?.descrizioneEsitoPagamento + "\n" + paymentResult?.dettaglioEsitoPagamento
                        val builder = AlertDialog.Builder(hostActivity)
                        builder.setTitle(title)
                        builder.setMessage(message)
                        // Non-cancelable on both the builder and the dialog, so only the Ok button
                        // closes it.
                        builder.setCancelable(false)
                        builder.setPositiveButton("Ok") { dialog, which -> dialog.cancel() }
                        val dialog = builder.create()
                        dialog.setCancelable(false)
                        dialog.show()

                    }
                }
            }

            binding!!.txCodicePagamento.text = TextFormatter.format(context, paymentResult?.codicePagamento)
            binding!!.txDenominazione.text = TextFormatter.format(context, paymentResult?.denominazione)
            binding!!.txImportoTotale.text = TextFormatter.format(context, paymentResult?.importoTotaleEsitoPagamento)
            binding!!.txEsitoPagamento.text = TextFormatter.format(context, paymentResult?.dettaglioEsitoPagamento)
            // The practice code is trimmed before display; the other values are passed to
            // TextFormatter as they are.
            binding!!.txCodicePratica.text = TextFormatter.format(context, paymentResult?.codicePratica?.trim())
            binding!!.txMessaggioStampaRicevuta.text = TextFormatter.format(context, paymentResult?.messaggioStampaRicevuta)
            val temp = if (paymentResult != null) paymentResult!!.esitoTransazione else null

            // The match is exact and case-sensitive: a null outcome or any other text disables the
            // receipt button and dims it to half opacity.
            if (temp != "OK") {
                binding!!.buttonScaricaRicevuta.isEnabled = false
                binding!!.buttonScaricaRicevuta.alpha = 0.5f
            }else{
                binding!!.buttonScaricaRicevuta.isEnabled = true
                binding!!.buttonScaricaRicevuta.alpha = 1f

                // A new task is created on each click because an AsyncTask instance can be
                // executed only once.
                val onScaricaRicevutaClickListener = View.OnClickListener { v -> DownloadReceiptTask().execute()
                }

                binding!!.buttonScaricaRicevuta.setOnClickListener(onScaricaRicevutaClickListener)
            }




        }

        // listener was set in onAttach, so it is non-null while the view exists.
        val onNuovoClickListener = View.OnClickListener { v -> listener!!.onNewPaymentRequested() }

        binding!!.buttonNuovo.setOnClickListener(onNuovoClickListener)

        // The token may be null when the arguments did not carry one, and it is passed through as
        // is.
        val onEsciClickListener = View.OnClickListener { v -> listener!!.onExitRequested(token) }

        binding!!.buttonEsci.setOnClickListener(onEsciClickListener)
    }


    /**
     * Inner class, so it reads the fragment's result, token, connection fields and activity; the
     * background step reports back to onPostExecute only through the flags and path below.
     */
    @SuppressLint("StaticFieldLeak")
    internal inner class DownloadReceiptTask : AsyncTask<Unit?, Unit?, Unit?>() {

        /**
         * Kept so that, after a SAXException, the same reply can be parsed again for an error
         * message.
         */
        private var responseXml: String? = null
        private var downloadResponse: ResponseHolder = ResponseHolder()
        /**
         * onPostExecute checks these flags in order: I/O error, then expired session, then SAX
         * error, so an earlier flag hides any later one.
         */
        private var hasIoError = false
        private var hasSaxError = false
        private var hasSessionExpired = false
        private val DEFAULT_CODE = 0
        /**
         * Filled only on the SAX path; a null descrizione falls back to the generic error message.
         */
        private var segnalazione = Segnalazione()

        /**
         * Stays empty unless an output file was opened, and onPostExecute treats empty as nothing
         * to open.
         */
        private var savedFilePath = ""

        /**
         * Method invoked before download task starts running on a separate thread.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            // When the fragment is detached, no progress dialog is shown; the tag lets
            // onPostExecute find and remove it.
            val activity = activity
            if (activity != null) {
                ProgressDialogHelper
                        .newInstance(activity, downloadTask, getString(R.string.caricamento), false)
                        .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            // Parsing fills this holder, so each run starts from an empty one.
            downloadResponse = ResponseHolder()
        }

        override fun doInBackground(vararg params: Unit?): Unit? {
            Log.d(logTag, "doInBackground")
            try {
                // A task cancelled before it starts does nothing, leaves every flag false and
                // reaches the open-file branch with an empty path.
                if (!isCancelled) {
                    val args: HashMap<String, String> = HashMap()
                    // A null result, cart id or token throws NullPointerException here, which the
                    // final catch turns into the generic I/O error dialog.
                    args["idCarrello"] = paymentResult?.identificativoCarrello?.trim()!!
                    args["token"] = token!!
                    responseXml = InpsHttpClient.postForm(endpoint, args, cookie, appVersion, srcPortal)
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(responseXml, downloadResponse)
                    }
                    // A reply without a document fails this assertion and also ends in the generic
                    // error branch.
                    val document: DownloadDocumentoCP = downloadResponse.documento!!
                    // The receipt arrives as Base64 text; an invalid encoding throws
                    // IllegalArgumentException, which the final catch handles.
                    val bytes = Base64.decode(document.filePDFRicevuta, Base64.DEFAULT)
                    val inputStream = ByteArrayInputStream(bytes)
                    val date = SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().time)
                    // The date dd/MM/yyyy loses its slashes, so receipts saved on the same day get
                    // the same name and the later one replaces the earlier, since FileOutputStream
                    // truncates an existing file.
                    val nameFile = "INPS_CassettaPostale_" + date.replace("/", "") + ".pdf"
                    var fos: FileOutputStream? = null
                    try {
                        Log.i(logTag, "Save on root directory")
                        // A fragment detached during the download makes this assertion throw,
                        // which the final catch handles.
                        val context = activity!!
                        val directory = File(context.filesDir.toString(), context.getString(R.string.dir_file_downloaded))
                        // The mkdir result is ignored; if the directory cannot be created, opening
                        // the stream throws, the local catch leaves fos null and savedFilePath
                        // empty, and nothing is written.
                        directory.mkdir()
                        val file = File(directory, nameFile)
                        fos = FileOutputStream(file)
                        savedFilePath = file.absolutePath
                    } catch (e: IOException) {
                        Log.i(logTag, "Save on SD directory")
                    }
                    if (fos != null) {
                        var length: Int
                        // Copies in 8192-byte chunks: a 20000-byte receipt is written as 8192,
                        // 8192 and 3616 bytes, then read returns -1 and the loop ends.
                        val b = ByteArray(8192)
                        try {
                            while (inputStream.read(b).also { length = it } > 0) {
                                fos.write(b, 0, length)
                            }
                        } finally {
                            // The stream is closed even when a write fails; that IOException then
                            // reaches the outer catch and sets hasIoError.
                            fos.close()
                        }
                    }
                }
            } catch (e: IOException) {
                // The reply text is cleared on this path.
                responseXml = ""
                hasIoError = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                // A reply that does not parse as the expected document is parsed again as a
                // Segnalazione to get a readable message; if that also fails, hasIoError is set
                // and takes precedence in onPostExecute.
                hasSaxError = true
                try {
                    val handler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(responseXml, handler)
                    segnalazione = handler.segnalazione
                } catch (ex: Exception) {
                    hasIoError = true
                    Log.e(logTag, "Exception1", ex)
                }
                Log.e(logTag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                // Leads to the session-ended dialog, unless hasIoError is also set.
                hasSessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                // Any other failure, including the null assertions above, is reported as the
                // generic I/O error.
                responseXml = ""
                hasIoError = true
                Log.e(logTag, "Exception", e)
            }
            return Unit
        }

        /**
         * Method invoked when download task is cancelled.
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        /**
         * Method invoked after download task running on a separate thread is completed.
         */
        override fun onPostExecute(o: Unit?) {
            super.onPostExecute(o)
            Log.d(logTag, "onPostExecute")
            val activity = activity
            if (activity != null) {
                val fm = activity.supportFragmentManager
                val ft = fm.beginTransaction()
                // The progress dialog is found by the tag it was shown with in onPreExecute, and
                // removed only if it is still there.
                val f = fm.findFragmentByTag("progressDialogFragmentForTask")
                if (f != null) {
                    ft.remove(f)
                    ft.commit()
                }
                if (hasIoError) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(activity.getString(R.string.attenzione))
                    builder.setMessage(activity.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", ErrorDialogListener(this@PagamentiLDResultFragment, 1))
                    builder.create().show()
                } else if (hasSessionExpired) {

                    val builder = AlertDialog.Builder(requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                    builder.setTitle(R.string.attenzione)
                    builder.setMessage(R.string.sessione_utente_terminata)
                    builder.setPositiveButton(android.R.string.ok,
                            ExitDialogListener(this@PagamentiLDResultFragment, 1))
                    builder.show()

                } else if (hasSaxError) {
                    var descrizione = segnalazione.descrizione
                    // The server-supplied description is shown when present, otherwise the generic
                    // error text.
                    descrizione = descrizione ?: activity.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(activity.getString(R.string.attenzione))
                    builder.setMessage(descrizione)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", ErrorMessageDialogListener(this@PagamentiLDResultFragment, 1))
                    builder.create().show()
                } else {
                    val nomePath = savedFilePath
                    var genericFile: GenericFile?
                    val LOG_TAG = logTag
                    // An empty path means no file was written, so the only trace is a log line.
                    if (nomePath == null || nomePath == "") {
                        Log.e(LOG_TAG, "path nullo!!!!")

                    } else {
                        try {
                            val savedFile = File(savedFilePath)
                            if (savedFile.exists()) {
                                Log.v(LOG_TAG, "apertura file")

                                // The name built in doInBackground always ends in .pdf, so the PDF
                                // branch is the one taken for files saved by this task.
                                val contenttype = if (savedFile.name.endsWith(".tiff")) "application/tiff" else "application/pdf"
                                genericFile = null
                                if (contenttype.equals("application/pdf", ignoreCase = true)) {
                                    genericFile = PdfFile()

                                } else if (contenttype.equals("application/tiff", ignoreCase = true)) {
                                    genericFile = TIFFFile()

                                }
                                // Any exception from opening the file is caught below and only
                                // logged.
                                genericFile?.open(activity, savedFile)

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e(LOG_TAG, "errore apertura file", e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Interface definition for a callback to be invoked by [PagamentiLDResultFragment].
     */
    interface OnPagamentiLDResultListener {
        /**
         * Called when the user taps the new-payment button.
         */
        fun onNewPaymentRequested()
        /**
         * Called when the user taps the exit button, with the token read from the arguments.
         */
        fun onExitRequested(token: String?)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
