/*
 * Shows the details of one pension application passed in as JSON arguments and lets the user
 * download its result letter as a file, which is then opened. onCreate reads the endpoint, cookie,
 * portal, app version and the serialized DomandaVO from the arguments. onCreateView binds the
 * views by hand, and onViewCreated fills them and wires the download button. DownloadDomandaTask
 * posts a form built from the application's situation code, parses the XML reply into a
 * ServiceResponse and decodes the Base64 document into the app's files directory. In onPostExecute
 * it either opens that file or shows an error dialog; the task reads the fragment's domanda,
 * endpoint, cookie and binding, so these must be set before the button is pressed.
 */
package it.inps.mobile.app.servizi.esitodomandepensione.fragment

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import callbacks.DialogCallbackListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.BaseFragment
import app.core.SegnalazioneHandler
import databinding.DettaglioDomandaBinding
import dialogs.DialogClickListener
import files.PdfFile
import files.TiffFile
import formatting.TextFormatter
import it.inps.mobile.app.model.Documento
import it.inps.mobile.app.model.GenericFile
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.esitodomandepensione.model.DomandaVO
import pp.j_2
import pp.n_2
import response.ServiceResponse
import utils.Base64Util
import utils.DateUtils
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Locale
import org.xml.sax.SAXException

class DettaglioDomandaFragment : BaseFragment() {

    /**
     * Set only when every required child view is found in onCreateView, and cleared in
     * onDestroyView; the later binding!! reads assume the view is still alive.
     */
    @JvmField
    var binding: DettaglioDomandaBinding? = null

    /**
     * Forwarded unchanged to InpsHttpClient.postForm with each download request.
     */
    @JvmField
    var cookie: String? = null

    @JvmField
    var domanda: DomandaVO? = null

    @JvmField
    val TAG: String = DettaglioDomandaFragment::class.java.simpleName

    /**
     * Reassigned on each tap of btnScarica, so only the most recently started task is kept here.
     */
    @JvmField
    var downloadTask: AsyncTask<Unit, Unit, Unit>? = null

    /**
     * Together with appVersion and srcPortal, read from the arguments and passed to postForm; each
     * stays null when its key is absent.
     */
    @JvmField
    var endpoint: String? = null

    @JvmField
    var appVersion: String? = null

    @JvmField
    var srcPortal: String? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(DettaglioDomandaFragment::class.java.simpleName, "onCreate")
        initArgs()
        // With no arguments, every field stays null, so onViewCreated skips filling the views and
        // the task posts with null endpoint data.
        arguments?.apply {
            endpoint = getString("KEY_ENDPOINT")
            cookie = getString("KEY_Cookie")
            srcPortal = getString("KEY_SRC_PORTAL")
            appVersion = getString("KEY_VERSIONE_APP")
            val strDomanda: String? = getString("KEY_DOMANDA")
            if (strDomanda != null) {
                val parser = Gson()
                // TypeToken carries the full DomandaVO type to Gson; if KEY_DOMANDA is absent,
                // domanda stays null.
                val type: Type = object : TypeToken<DomandaVO>() {}.getType()
                domanda = parser.fromJson<Any>(strDomanda, type) as DomandaVO?
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view: View =
            inflater.inflate(R.layout.esitodomandepensione_dettagliodomanda, container, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.btnScarica
        // Each lookup must succeed before the next runs; the first missing view leaves id pointing
        // at it and falls through to the throw below. For example, if tvFase is missing, id holds
        // R.id.tvFase and the exception names that resource.
        val btnScarica = ViewBindings.findChildViewById<Button>(view, id)
        if (btnScarica != null) {
            id = R.id.tvConvIntern
            val tvConvIntern = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
            if (tvConvIntern != null) {
                id = R.id.tvDataInizioFase
                val tvDataInizioFase = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (tvDataInizioFase != null) {
                    id = R.id.tvDataLavorazione
                    val tvDataLavorazione = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (tvDataLavorazione != null) {
                        id = R.id.tvDataPres
                        val tvDataPres = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (tvDataPres != null) {
                            id = R.id.tvFase
                            val tvFase = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                            if (tvFase != null) {
                                id = R.id.tvProdotto
                                val tvProdotto = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                if (tvProdotto != null) {
                                    id = R.id.tvRelazione
                                    val tvRelazione = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                    if (tvRelazione != null) {
                                        id = R.id.tvSedeAgenzia
                                        val tvSedeAgenzia = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                        if (tvSedeAgenzia != null) {
                                            id = R.id.tvStatoLavorazione
                                            val tvStatoLavorazione =
                                                ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                            if (tvStatoLavorazione != null) {
                                                id = R.id.tvTipoDelega
                                                val tvTipoDelega =
                                                    ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                if (tvTipoDelega != null) {
                                                    id = R.id.tv_titolo
                                                    val tvTitolo =
                                                        ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                    if (tvTitolo != null) {
                                                        // The layout root must be a LinearLayout, or this
                                                        // cast throws ClassCastException.
                                                        this.binding = DettaglioDomandaBinding(
                                                            view as LinearLayout,
                                                            btnScarica,
                                                            tvConvIntern,
                                                            tvDataInizioFase,
                                                            tvDataLavorazione,
                                                            tvDataPres,
                                                            tvFase,
                                                            tvProdotto,
                                                            tvRelazione,
                                                            tvSedeAgenzia,
                                                            tvStatoLavorazione,
                                                            tvTipoDelega,
                                                            tvTitolo
                                                        )
                                                        return view
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // missing view exactly.
        val missingId = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    /**
     * binding!! holds here because onCreateView either sets binding or throws.
     */
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            // Each tap starts a fresh task; any exception thrown while starting it is only logged.
            btnScarica.setOnClickListener {
                try {
                    downloadTask = DownloadDomandaTask().execute()
                } catch (e: Exception) {
                    Log.e(TAG, "Exception", e)
                }
            }
            // Views are filled only when domanda was parsed; otherwise they keep the layout's
            // defaults and the button's visibility is left unchanged.
            domanda?.let {
                val title = tvTitolo.getContext()
                tvTitolo.setText(
                    this@DettaglioDomandaFragment.getString(
                        R.string.esitodomandepensione_domanda_pensione,
                        TextFormatter.format(title, domanda?.numDomanda)
                    )
                )
                // indConvInt must be non-null, as !! throws otherwise. It is lowercased with the
                // Italian locale and checked through n_2.I0 against "true" and then "false",
                // giving "Si", "No" or null for any other value.
                val convIntern: String? =
                    if (n_2.I0(domanda?.indConvInt!!.lowercase(Locale.ITALY), "true", false)) "Si"
                    else if (n_2.I0(domanda?.indConvInt!!.lowercase(Locale.ITALY), "false", false)) "No"
                    else null
                tvProdotto.setText(
                    TextFormatter.format(
                        tvProdotto.getContext(),
                        domanda?.descIstanza
                    )
                )
                tvSedeAgenzia.setText(
                    TextFormatter.format(
                        tvSedeAgenzia.getContext(),
                        domanda?.sedeDomanda
                    )
                )
                // Each date field is first passed through TextFormatter.format and then through
                // DateUtils.formatDate with mode 1.
                tvDataPres.setText(
                    DateUtils.formatDate(
                        TextFormatter.format(
                            tvDataPres.getContext(),
                            domanda?.dataPresentazioneIstanza
                        ), 1
                    )
                )
                tvRelazione.setText(
                    TextFormatter.format(
                        tvRelazione.getContext(),
                        domanda?.descRelazioneProdotto
                    )
                )
                tvFase.setText(
                    TextFormatter.format(
                        tvFase.getContext(),
                        domanda?.descFase
                    )
                )
                tvTipoDelega.setText(
                    TextFormatter.format(
                        tvTipoDelega.getContext(),
                        domanda?.descTipoDelega
                    )
                )
                tvConvIntern.setText(
                    TextFormatter.format(
                        tvConvIntern.getContext(),
                        convIntern
                    )
                )
                tvDataInizioFase.setText(
                    DateUtils.formatDate(
                        TextFormatter.format(
                            tvDataInizioFase.getContext(),
                            domanda?.dataPresentazioneFase
                        ), 1
                    )
                )
                tvStatoLavorazione.setText(
                    TextFormatter.format(
                        tvStatoLavorazione.getContext(),
                        domanda?.descSituazione
                    )
                )
                // The text shown here is read back by DownloadDomandaTask.onPreExecute as
                // dataCalcolo, so this displayed format is what the server receives for code "02".
                tvDataLavorazione.setText(
                    DateUtils.formatDate(
                        TextFormatter.format(
                            tvDataLavorazione.getContext(),
                            domanda?.dataPresentazioneFase
                        ), 1
                    )
                )
                // TextFormatter.format gets a null context here. The button is hidden when n_2.I0
                // accepts the situation code against "01". doInBackground only handles "02" and
                // "03", so a visible button with any other code leads to a cancelled task.
                if (n_2.I0(TextFormatter.format(null, domanda?.codSituazione), "01", false)) {
                    btnScarica.setVisibility(View.GONE)
                } else {
                    btnScarica.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Runs the download off the main thread: onPreExecute and onPostExecute run on the main
     * thread, and doInBackground runs on a worker thread. As an inner class it reads the
     * fragment's fields directly.
     */
    inner class DownloadDomandaTask : AsyncTask<Unit, Unit, Unit>() {
        @JvmField
        var hasError: Boolean = false

        @JvmField
        var hasSaxError: Boolean = false

        @JvmField
        var responseBody: String = ""

        @JvmField
        var filePath: String = ""

        @JvmField
        var dataCalcolo: String = ""

        @JvmField
        var result: ServiceResponse? = ServiceResponse()

        @JvmField
        var segnalazione: Segnalazione = Segnalazione()

        protected override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            activity?.apply {
                // The tag given to show is the one onPostExecute looks up to remove this dialog.
                ProgressDialogHelper.newInstance(
                    this,
                    this@DownloadDomandaTask,
                    this@DettaglioDomandaFragment.getString(R.string.caricamento),
                    true
                ).show(supportFragmentManager, "progressDialogFragmentForTask")
            }
            this.result = ServiceResponse()
            binding!!.apply {
                if (tvDataLavorazione != null) {
                    // The trim predicate strips spaces and control characters at both ends, as
                    // Java's String.trim does; for example "  abc " becomes "abc".
                    dataCalcolo = tvDataLavorazione.text.toString().trim { it <= ' ' }
                }
            }
        }

        protected override fun doInBackground(vararg params: Unit) {
            Log.d(TAG, "doInBackground")
            try {
                // If the task is cancelled before this point, no request is sent; a cancelled
                // AsyncTask then calls onCancelled instead of onPostExecute.
                if (!isCancelled) {
                    val parameters = HashMap<String, String>()
                    var codSituazioneDomanda: String =
                        TextFormatter.format(null, domanda?.codSituazione)
                    // Code "02" sends numDomus with dataCalcolo, code "03" sends numDomus with
                    // istanza and fase, and any other code cancels the task and returns.
                    if (n_2.I0(codSituazioneDomanda, "02", false)) {
                        parameters.put("numDomus", TextFormatter.format(null, domanda?.numDomanda))
                        parameters.put("dataCalcolo", dataCalcolo)
                    } else {
                        codSituazioneDomanda = TextFormatter.format(null, domanda?.codSituazione)
                        if (n_2.I0(codSituazioneDomanda, "03", false)) {
                            parameters.put("numDomus", TextFormatter.format(null, domanda?.numDomanda))
                            parameters.put("istanza", TextFormatter.format(null, domanda?.progIstanza))
                            parameters.put("fase", TextFormatter.format(null, domanda?.codFase))
                        } else {
                            // After cancel(true), onCancelled runs rather than onPostExecute, so
                            // no dialog from onPostExecute is shown.
                            cancel(true)
                            return
                        }
                    }
                    // The raw body is stored before parsing, so a parse failure can still reuse
                    // it.
                    responseBody = InpsHttpClient.postForm(
                        endpoint,
                        parameters,
                        cookie,
                        appVersion,
                        srcPortal
                    )
                    // A SAXException thrown here skips the ping and the file save and jumps to the
                    // handler below.
                    InpsHttpClient.parseXml(responseBody, result)
                    // Reached only when the reply parsed without a SAXException.
                    InpsHttpClient.pingEndpoint(activity, "piwik_esitodomandepensione_download_lettera")
                    result?.apply {
                        val documento: Documento? = this.documento
                        // Without a documento nothing is written and filePath stays empty;
                        // onPostExecute then shows the generic error dialog.
                        if (documento != null) {
                            val calendar = DateUtils.getDate_ddmmyyy(Calendar.getInstance())
                            // The name is built from today's date string run through j_2.F0;
                            // FileOutputStream opens without append, so a file already at that
                            // name is replaced.
                            val nameFile = j_2.F0(calendar, "/", "")
                            documento.nome = "EsitoDomandePensione_" + nameFile + ".pdf"
                            var fileOutputStream: FileOutputStream? = null
                            try {
                            val inputFileStream: InputStream? =
                                try {
                                    Log.i(TAG, "Save on root directory")
                                    val subdirectoryPath = documento.nome
                                    val context = activity!!
                                    val filesDirPath = File(
                                        context.getFilesDir().toString(),
                                        context.getString(R.string.dir_file_downloaded)
                                    )
                                    // mkdir creates only the last directory level, and its result
                                    // is ignored, so an existing directory is fine.
                                    filesDirPath.mkdir()
                                    val existingFile = File(filesDirPath, subdirectoryPath)
                                    // If this constructor throws, the catch below yields a null
                                    // stream and filePath stays empty.
                                    fileOutputStream = FileOutputStream(existingFile)
                                    filePath = existingFile.getAbsolutePath()
                                    // The whole document is decoded into memory before copying.
                                    val decodedBytes = Base64Util.decode(documento.contenuto)
                                    ByteArrayInputStream(decodedBytes)
                                } catch (e: IOException) {
                                    Log.i(TAG, "Save on SD directory")
                                    null
                                }
                            // Copies in 8192-byte chunks; for a 20000-byte document the reads
                            // return 8192, 8192, 3616 and then -1, which ends the loop.
                            if (fileOutputStream != null) {
                                val bytes = ByteArray(8192)
                                while (true) {
                                    val bytesRead = inputFileStream!!.read(bytes)
                                    if (bytesRead <= 0) {
                                        break
                                    }
                                    fileOutputStream.write(bytes, 0, bytesRead)
                                }
                                fileOutputStream.close()
                            }
                            } finally {
                                // The finally closes the stream even when the copy throws; calling
                                // close again after the close above has no further effect on a
                                // FileOutputStream.
                                fileOutputStream?.close()
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                // Network or file failures clear the body, and the generic error dialog follows.
                hasError = true
                responseBody = ""
                Log.e(TAG, "IOException", e)
            } catch (e2: SAXException) {
                hasSaxError = true
                // Tries to read a Segnalazione from the same body; if that also fails, hasError is
                // set as well, and since onPostExecute checks hasError first, the generic message
                // wins.
                try {
                    val handler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(responseBody, handler)
                    segnalazione = handler.segnalazione
                } catch (e3: Exception) {
                    hasError = true
                    Log.e(TAG, "Exception", e3)
                }
                Log.e(TAG, "SAXException", e2)
            } catch (e4: Exception) {
                hasError = true
                responseBody = ""
                Log.e(TAG, "Exception", e4)
            }
        }

        public override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        /**
         * When the fragment is detached and activity is null, no dialog is removed or shown.
         */
        protected override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(TAG, "onPostExecute")
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                // Removes the progress dialog shown in onPreExecute
                val transaction = fragmentActivity.supportFragmentManager.beginTransaction()
                val progressDialog = fragmentActivity.supportFragmentManager
                    .findFragmentByTag("progressDialogFragmentForTask")
                // The transaction is committed only when the progress dialog is found under the
                // tag used in onPreExecute.
                if (progressDialog != null) {
                    transaction.remove(progressDialog)
                    transaction.commit()
                }
                // The checks run in a fixed order: hasError, then hasSaxError, then the saved
                // document.
                if (hasError) {
                    val alertBuilder = MaterialAlertDialogBuilder(fragmentActivity)
                    alertBuilder.setTitle(fragmentActivity.getString(R.string.attenzione))
                    alertBuilder.setMessage(fragmentActivity.getString(R.string.MessageDialogError))
                    alertBuilder.setCancelable(false)
                    alertBuilder.setPositiveButton(
                        "Ok",
                        DialogClickListener(
                            fragmentActivity,
                            this@DettaglioDomandaFragment,
                            0
                        )
                    )
                    alertBuilder.create().show()
                } else if (hasSaxError) {
                    val alertBuilder = MaterialAlertDialogBuilder(fragmentActivity)
                    alertBuilder.setTitle(fragmentActivity.getString(R.string.attenzione))
                    // Falls back to the generic error text when the Segnalazione has no
                    // descrizione.
                    alertBuilder.setMessage(
                        segnalazione.descrizione
                            ?: fragmentActivity.getString(R.string.MessageDialogError)
                    )
                    alertBuilder.setCancelable(false)
                    alertBuilder.setPositiveButton(
                        "Ok",
                        DialogCallbackListener(
                            fragmentActivity,
                            12,
                            this@DettaglioDomandaFragment
                        )
                    )
                    alertBuilder.create().show()
                } else {
                    val response = this.result
                    if (response != null && response.documento != null) {
                        // An empty filePath means the output file was never opened, so only a log
                        // line is written.
                        if (filePath != "") {
                            try {
                                val fileToOpen = File(filePath)
                                if (fileToOpen.exists()) {
                                    Log.v(TAG, "apertura file")
                                    // j_2.A0 picks tiff or pdf from the file name; names built in
                                    // doInBackground end in ".pdf".
                                    val mimetype: String =
                                        if (j_2.A0(fileToOpen.name, ".tiff")) "application/tiff"
                                        else "application/pdf"
                                    var fileTool: GenericFile? = null
                                    // fileTool stays null when j_2.B0 accepts neither type, and
                                    // then nothing is opened.
                                    if (j_2.B0(mimetype, "application/pdf", true)) {
                                        fileTool = PdfFile()
                                    } else if (j_2.B0(mimetype, "application/tiff", true)) {
                                        fileTool = TiffFile()
                                    }
                                    fileTool?.open(activity!!, fileToOpen)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Log.e(TAG, "errore apertura file", e)
                            }
                        } else {
                            Log.e(TAG, "path nullo!!!!")
                        }
                    } else {
                        // Reached when the reply parsed but carried no documento; this listener
                        // gets 1, whereas the hasError dialog passes 0.
                        val title = getString(R.string.attenzione)
                        val message = resources.getString(R.string.msg_errore_generico)
                        val alertBuilder = MaterialAlertDialogBuilder(fragmentActivity)
                        alertBuilder.setTitle(title)
                        alertBuilder.setMessage(message)
                        alertBuilder.setCancelable(false)
                        alertBuilder.setPositiveButton(
                            "Ok",
                            DialogClickListener(fragmentActivity, this@DettaglioDomandaFragment, 1)
                        )
                        val dialog = alertBuilder.create()
                        // Cancelability is set on both the builder and the created dialog.
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
            }
        }
    }
}
