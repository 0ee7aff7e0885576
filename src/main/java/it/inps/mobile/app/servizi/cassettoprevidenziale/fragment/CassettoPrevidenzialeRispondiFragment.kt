/*
 * Lets the user reply to an existing ticket. The screen shows the ticket subject from a loaded
 * domain list, offers three attachment slots filled from files on device storage, and posts the
 * reply form. onCreate reads the service URLs, cookie and ticket data from the arguments. Every
 * network call passes these to InpsHttpClient.postForm and parses an XML reply. The three
 * AsyncTask inner classes follow one pattern: onPreExecute shows a tagged progress dialog,
 * doInBackground records failures as flags, and onPostExecute removes the dialog and shows an
 * error alert or the result. A file pick runs from the permission result through
 * requestFileSelection to onActivityResult, which resolves the picked Uri to a path, checks it
 * against a shared size budget and asks for confirmation; AttachmentUploadTask then keeps the
 * returned group id in allegato for later uploads.
 */
package it.inps.mobile.app.servizi.cassettoprevidenziale.fragment

import android.app.AlertDialog
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import ce.CalendarNavigationListener
import com.google.android.gms.internal.cast.c2_2
import com.google.gson.reflect.TypeToken
import ff.DialogCallbackListener
import i3.PermissionHelper
import i9.ButtonClickListener
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import java.io.File
import java.io.IOException
import org.xml.sax.SAXException
import com.google.gson.Gson
import uf.FragmentClickListener
import uf.FragmentDialogListener
import uf.FragmentDismissListener
import uf.FragmentErrorListener
import uf.FragmentFocusListener
import uf.FragmentOkListener
import uf.FragmentSessionListener
import vf.Dominio
import wf.CancelResponse
import wf.DatiContratto
import wf.DomainsResult
import wf.Esito
import wf.SedeInps
import x8.AlertDialogBuilder
import xe.BaseFragment
import app.core.SegnalazioneHandler
import ze.TicketBinding
import zm.NoOpClickListener
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import app.core.SessionExpiredException

/**
 * The host context must implement CassettoPrevidenzialeRispondiListener, which onAttach checks.
 * The fields maxFileSize, allegato, nomeFile, Editallegato and textAllegato carry state from the
 * file picker result to the upload task, so they must be set before an upload finishes.
 */
class CassettoPrevidenzialeRispondiFragment : BaseFragment() {
    val TAG = CassettoPrevidenzialeRispondiFragment::class.java.simpleName
    /**
     * Argument keys read in onCreate; the cookie, portal, app version and endpoint arguments are
     * read there with literal key strings instead.
     */
    val KEY_INVIO = "INVIO"
    val KEY_DATISEDE = "DATISEDE"
    val KEY_ALLEGATI = "ALLEGATI"
    val KEY_HANDLER_DATI_CONTRATTO = "HANDLER_DATI_CONTRATTO"
    val KEY_MATRICOLA = "MATRICOLA"
    val KEY_TICKET = "TICKET"
    val KEY_OGGETTO = "OGGETTO"
    var mapcopy: HashMap<*, *>? = null
    /**
     * Replaced by the parsed list in LoadDomainsTask.onPostExecute, and it may become null there
     * when the reply carries no list.
     */
    var domini: ArrayList<Dominio>? = ArrayList()
    var keyDatiSede: String? = null
    var keyInvio: String? = null
    var oggetto: String? = ""
    var cookie: String? = null
    /**
     * Remaining byte budget shared by all attachments of this fragment, starting at 3 * 1024 *
     * 1024 = 3,145,728. Each file that passes the size check lowers it: after a 1,000,000 byte
     * file, 2,145,728 remain, so a following 2,500,000 byte file is refused.
     */
    var maxFileSize = 1024 * 1024 * 3.toLong()
    var versioneApp: String? = null
    var keyAllegati: String? = null
    var datiContratto: DatiContratto? = null
    /**
     * Passed to each Esito. On a failed or cancelled pick it decides which attachment field is
     * disabled: "1" disables editAll2 and "2" disables editAll3.
     */
    var tipoRichiesta = "1"
    var srcPortal: String? = null
    var handlerDatiContratto: String? = null
    var listener: CassettoPrevidenzialeRispondiListener? = null
    var endpoint: String? = null
    var matricola: String = ""
    var ticket: String = ""
    /**
     * Attachment field and label that a successful upload updates: the field is hidden and the
     * label shows nomeFile. Both are set in onRequestPermissionsResult, before the upload starts.
     */
    var Editallegato: EditText? = null
    /**
     * Last path segment of the picked file, set in onActivityResult. AttachmentUploadTask sends it
     * as nomefile and needs it to be non-null.
     */
    var nomeFile: String? = null
    var textAllegato: AppCompatTextView? = null
    /**
     * Attachment group id. It is empty until an upload replies with idGruppoAllegato, and after
     * that it is sent with every later upload whose second parameter is not "1".
     */
    var allegato: String? = null
    var binding: TicketBinding? = null
    var callBack: NoOpClickListener? = null
    /**
     * Holds the domain loading task started in onCreate; each task's progress dialog is created
     * with this reference.
     */
    var loadTask: AsyncTask<Unit, Unit, Unit>? = null
    /**
     * Stays false until requestFileSelection has shown its explanation dialog once.
     */
    var fileExplorerMessageShown = false
    /**
     * These two listeners are shared by the three attachment fields in onViewCreated.
     */
    val onDataClickListener = FragmentClickListener(this, 0)
    val onFocusListener = FragmentFocusListener(this)

    /**
     * Callbacks the host activity provides; onAttach fails if the host does not implement them.
     */
    interface CassettoPrevidenzialeRispondiListener {
        fun onRispondiSubmitted(matricola: String, ticket: String, oggetto: String, datiContratto: DatiContratto?, conAllegati: Boolean)
        fun onAllegatoSelected(value: String, b: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails for a host without the interface, and the rethrown ClassCastException
        // puts the context in its message.
        listener = try {
            context as CassettoPrevidenzialeRispondiListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnCassettoPrevidenzialeRispondiListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
        setupHeader()
        // Each argument read with !! must be present, or creation fails with a
        // NullPointerException. The handler JSON may be missing, and then Gson returns null, so
        // datiContratto can be null.
        arguments?.let { args ->
            matricola = args.getString(KEY_MATRICOLA)!!
            ticket = args.getString(KEY_TICKET)!!
            oggetto = args.getString(KEY_OGGETTO)!!
            keyInvio = args.getString(KEY_INVIO)!!
            keyDatiSede = args.getString(KEY_DATISEDE)!!
            cookie = args.getString("KEY_Cookie")!!
            srcPortal = args.getString("KEY_SRC_PORTAL")!!
            versioneApp = args.getString("KEY_VERSIONE_APP")!!
            endpoint = args.getString("KEY_ENDPOINT")!!
            keyAllegati = args.getString(KEY_ALLEGATI)!!
            handlerDatiContratto = arguments!!.getString(KEY_HANDLER_DATI_CONTRATTO)
            // The TypeToken gives Gson the DatiContratto type to build from the JSON string.
            val type = object : TypeToken<DatiContratto>() {}.type
            datiContratto = Gson().fromJson<Any>(handlerDatiContratto, type) as DatiContratto?
            allegato = ""
        }
        // callBack must be set before any file pick: onActivityResult encodes the file only when
        // callBack is non-null, and requestFileSelection opens the explorer through it.
        callBack = NoOpClickListener(this@CassettoPrevidenzialeRispondiFragment)
        // Requests every domain: an empty dominio and deprecati "false", which LoadDomainsTask
        // reads as parametri[0] and parametri[1].
        val arguments = arrayListOf("", "false")
        // The task's onPostExecute writes to binding, which onCreateView creates, so the view must
        // exist by the time the task finishes.
        loadTask = LoadDomainsTask(arguments).execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cass_previ_rispondi, container, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.Invia
        // Each lookup that yields null leaves the run block early, and missingId still holds that
        // view's id, so the throw below names it. For example, a null edit_all2 gives a message
        // naming the edit_all2 resource.
        run {
            val invia = c2_2.o(view, R.id.Invia) as Button? ?: return@run
            missingId = R.id.btnElimina
            val btnElimina = c2_2.o(view, R.id.btnElimina) as ImageView? ?: return@run
            missingId = R.id.btnElimina2
            // btnElimina2 must be present but is not stored in the binding.
            c2_2.o(view, R.id.btnElimina2) as ImageView? ?: return@run
            missingId = R.id.btnElimina3
            val btnElimina3 = c2_2.o(view, R.id.btnElimina3) as ImageView? ?: return@run
            missingId = R.id.cancella_dati
            val cancellaDati = c2_2.o(view, R.id.cancella_dati) as Button? ?: return@run
            missingId = R.id.clChiudi
            val clChiudi = c2_2.o(view, R.id.clChiudi) as ConstraintLayout? ?: return@run
            missingId = R.id.clChiudi2
            val clChiudi2 = c2_2.o(view, R.id.clChiudi2) as ConstraintLayout? ?: return@run
            missingId = R.id.clChiudi3
            val clChiudi3 = c2_2.o(view, R.id.clChiudi3) as ConstraintLayout? ?: return@run
            missingId = R.id.edit_all1
            val editAll1 = c2_2.o(view, R.id.edit_all1) as EditText? ?: return@run
            missingId = R.id.edit_all2
            val editAll2 = c2_2.o(view, R.id.edit_all2) as EditText? ?: return@run
            missingId = R.id.edit_all3
            val editAll3 = c2_2.o(view, R.id.edit_all3) as EditText? ?: return@run
            missingId = R.id.edit_note_ogg
            val editNoteOgg = c2_2.o(view, R.id.edit_note_ogg) as EditText? ?: return@run
            missingId = R.id.edit_ogg1
            val editOgg1 = c2_2.o(view, R.id.edit_ogg1) as AppCompatTextView? ?: return@run
            missingId = R.id.edit_ogg2
            val editOgg2 = c2_2.o(view, R.id.edit_ogg2) as AppCompatTextView? ?: return@run
            missingId = R.id.edit_richiesta
            val editRichiesta = c2_2.o(view, R.id.edit_richiesta) as EditText? ?: return@run
            missingId = R.id.tx_all1
            val txAll1 = c2_2.o(view, R.id.tx_all1) as AppCompatTextView? ?: return@run
            missingId = R.id.tx_all2
            val txAll2 = c2_2.o(view, R.id.tx_all2) as AppCompatTextView? ?: return@run
            missingId = R.id.tx_all3
            val txAll3 = c2_2.o(view, R.id.tx_all3) as AppCompatTextView? ?: return@run
            // The root is cast to LinearLayout, so the layout's root element must be one.
            val root = view as LinearLayout
            binding = TicketBinding(
                root, invia, btnElimina, btnElimina3, cancellaDati, clChiudi, clChiudi2, clChiudi3,
                editAll1, editAll2, editAll3, editNoteOgg, editOgg1, editOgg2, editRichiesta,
                txAll1, txAll2, txAll3
            )
            // Returning here skips the throw. Reaching the end of the block means every view was
            // found.
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val attachmentClickListener = FragmentClickListener(this, 1)
        // All three labels share one listener. The three fields get inputType 0, so no keyboard
        // text entry opens, and they react only to clicks and focus changes.
        binding!!.txAll1.setOnClickListener(attachmentClickListener)
        binding!!.txAll2.setOnClickListener(attachmentClickListener)
        binding!!.txAll3.setOnClickListener(attachmentClickListener)
        binding!!.editAll1.inputType = 0
        binding!!.editAll1.setOnClickListener(onDataClickListener)
        binding!!.editAll1.onFocusChangeListener = onFocusListener
        binding!!.editAll2.inputType = 0
        binding!!.editAll2.setOnClickListener(onDataClickListener)
        binding!!.editAll2.onFocusChangeListener = onFocusListener
        binding!!.editAll3.inputType = 0
        binding!!.editAll3.setOnClickListener(onDataClickListener)
        binding!!.editAll3.onFocusChangeListener = onFocusListener
        // The submit and clear buttons get their own listeners.
        binding!!.invia.setOnClickListener(CalendarNavigationListener(this, 14))
        binding!!.cancellaDati.setOnClickListener(ButtonClickListener(14, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only request code 3. resultCode -1 is Activity.RESULT_OK; any other result
        // disables the next attachment field, as tipoRichiesta selects.
        if (requestCode == 3) {
            if (resultCode == -1) {
                // data must be non-null on an OK result.
                val uri = data!!.data
                var sizeExceeded = true
                var encoded: String? = null
                val path: String?
                if (uri != null) {
                    val context = context
                    // Document URIs are resolved by their provider authority, and other URIs by
                    // their scheme.
                    if (DocumentsContract.isDocumentUri(context, uri)) {
                        if ("com.android.externalstorage.documents" == uri.authority) {
                            val docId = DocumentsContract.getDocumentId(uri)
                            val split = Regex(":").split(docId)
                            // External storage ids look like "primary:Download/a.pdf", which gives
                            // the external storage directory plus "/Download/a.pdf". Ids on any
                            // other volume give a null path.
                            path = if ("primary".equals(split[0], ignoreCase = true)) {
                                Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                            } else {
                                null
                            }
                        } else if ("com.android.providers.downloads.documents" == uri.authority) {
                            // Download document ids are parsed as a Long. A non-numeric id gives
                            // a null path.
                            val id = DocumentsContract.getDocumentId(uri).toLongOrNull()
                            path = if (id != null) getDataColumn(context!!, ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                id
                            ), null, null) else null
                        } else if ("com.android.providers.media.documents" == uri.authority) {
                            // Media document ids look like "image:42", giving the table from the
                            // prefix and _id 42. Any prefix other than image, video or audio
                            // leaves contentUri null and the path null.
                            val docId = DocumentsContract.getDocumentId(uri)
                            val split = Regex(":").split(docId)
                            val type = split[0]
                            val contentUri = if ("image" == type) {
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            } else if ("video" == type) {
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            } else if ("audio" == type) {
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            } else {
                                null
                            }
                            val selectionArgs = arrayOf(split[1])
                            path = if (contentUri != null) getDataColumn(context!!, contentUri, "_id=?", selectionArgs) else null
                        } else {
                            path = null
                        }
                    } else {
                        // A plain content URI is queried for its _data column directly, and a file
                        // URI gives its own path. Any other scheme gives a null path.
                        if ("content".equals(uri.scheme!!, ignoreCase = true)) {
                            path = getDataColumn(context!!, uri, null, null)
                        } else if ("file".equals(uri.scheme!!, ignoreCase = true)) {
                            path = uri.path
                        } else {
                            path = null
                        }
                    }
                } else {
                    path = null
                }
                // encoded stays null when callBack is null.
                if (callBack != null && path != null) {
                    encoded = NoOpClickListener.encodeFile(path)
                }
                // A path that could not be resolved counts as a failed pick. The file name is the
                // last path segment: "/storage/emulated/0/Documents/a.pdf" gives "a.pdf".
                if (path == null) {
                    Toast.makeText(context, resources.getString(R.string.MessageDialogError), Toast.LENGTH_SHORT).show()
                    if (tipoRichiesta == "1") {
                        binding!!.editAll2.isEnabled = false
                    }
                    if (tipoRichiesta == "2") {
                        binding!!.editAll3.isEnabled = false
                    }
                    return
                }
                val parts = Regex("/").split(path)
                val fileName = parts[parts.size - 1]
                // File.length returns 0 for a path that names no file, so such a path passes the
                // size check.
                val length = File(path).length()
                // The budget is lowered as soon as the check passes, before the user confirms in
                // the dialog below.
                val remaining = maxFileSize
                if (length <= remaining) {
                    maxFileSize = remaining - length
                    sizeExceeded = false
                }
                if (sizeExceeded) {
                    Toast.makeText(context, resources.getString(R.string.mes_peso_superato), Toast.LENGTH_SHORT).show()
                    if (tipoRichiesta == "1") {
                        binding!!.editAll2.isEnabled = false
                    }
                    if (tipoRichiesta == "2") {
                        binding!!.editAll3.isEnabled = false
                    }
                } else {
                    // encoded must be non-null at this point.
                    val content: String = encoded!!
                    nomeFile = fileName
                    // Logs the length of each 1000-character chunk of the content
                    val chunkCount = content.length / 1000
                    // The range is inclusive, so there is one more pass than chunkCount. 2500
                    // characters log 1000, 1000 and 500; exactly 2000 characters log 1000, 1000
                    // and a final 0.
                    for (i in 0..chunkCount) {
                        var end = (i + 1) * 1000
                        if (end > content.length) {
                            end = content.length
                        }
                        Log.v(TAG, "chunk " + i + ": " + (end - i * 1000) + " characters")
                    }
                    // Asks whether to load nomeFile. The positive button's listener receives the
                    // encoded content; the negative button gets a FragmentDialogListener.
                    AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_info)
                        .setTitle(resources.getString(R.string.conferma))
                        .setMessage(resources.getString(R.string.carica_file) + " " + nomeFile + "?")
                        .setPositiveButton(getString(R.string.cassetto_previdenziale_si), DialogCallbackListener(this, 7, content))
                        .setNegativeButton(getString(R.string.cassetto_previdenziale_no), FragmentDialogListener(this, 0))
                        .show()
                }
            } else {
                if (tipoRichiesta == "1") {
                    binding!!.editAll2.isEnabled = false
                }
                if (tipoRichiesta == "2") {
                    binding!!.editAll3.isEnabled = false
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Acts only on request 0 when the first grant result is 0, the granted value. It then
        // rechecks READ_EXTERNAL_STORAGE and stops on any result other than 0.
        if (requestCode == 0 && grantResults.isNotEmpty() && grantResults[0] == 0) {
            val activity = activity!!
            if (PermissionHelper.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                return
            }
            requestFileSelection()
            // The first attachment slot becomes the target of the coming upload, and the second
            // attachment field is enabled.
            Editallegato = binding!!.editAll1
            textAllegato = binding!!.txAll1
            binding!!.editAll2.isEnabled = true
        }
    }

    /**
     * Returns the _data column of the first row. It returns null when the query gives no cursor or
     * no rows or no _data column. uri must be non-null, and the cursor is closed in every case.
     */
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        val projection = arrayOf("_data")
        var cursor: Cursor? = null
        try {
            val contentResolver = context.contentResolver
            // The sort order is null. selection and selectionArgs pass straight through, for
            // example "_id=?" with the media id from onActivityResult.
            cursor = contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex("_data")
                if (columnIndex >= 0) return cursor.getString(columnIndex)
            }
        } finally {
            // finally closes the cursor even when the query or the read throws, and the exception
            // then reaches the caller.
            cursor?.close()
        }
        return null
    }

    fun hideKeyboard() {
        // Uses the window token of the focused view; with no focused view nothing is hidden. It
        // needs an attached activity.
        val view = activity!!.currentFocus
        if (view != null) {
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    // The first time an explanation is shown, afterwards the file explorer is opened
    fun requestFileSelection() {
        if (!fileExplorerMessageShown) {
            val context = activity!!
            val title = getString(R.string.attenzione)
            val message = resources.getString(R.string.MessageDialogFileExplorer)
            val listener = FragmentOkListener(this, 0)
            val b = AlertDialogBuilder(context)
            // A null title or message falls back to a fixed string resource. The dialog cannot be
            // cancelled, so only Ok closes it.
            val dialog = b.setTitle(title ?: context.getString(R.string.attenzione))
                    .setMessage(message ?: context.getString(R.string.MessageDialogError))
                    .setCancelable(false)
                    .setPositiveButton("Ok", listener)
                    .create()
            dialog.setCancelable(false)
            dialog.show()
            // Set after the dialog is shown, so the next call goes straight to
            // callBack.openFileExplorer.
            fileExplorerMessageShown = true
        } else {
            callBack?.openFileExplorer()
        }
    }

    /**
     * Uploads one encoded file. parametri[0] is the content and parametri[1] is "1" for the first
     * attachment. The reply is parsed into esito, and its idGruppoAllegato becomes allegato.
     */
    inner class AttachmentUploadTask(val parametri: ArrayList<String>) : AsyncTask<Unit, Unit, Unit>() {
        /**
         * Failure flags set in doInBackground and read in onPostExecute in the order hasError,
         * sessionExpired, hasSaxError.
         */
        var hasError: Boolean = false
        var hasSaxError: Boolean = false
        var sessionExpired: Boolean = false
        var response: String? = null
        /**
         * esito is rebuilt in onPreExecute with the current tipoRichiesta.
         */
        var esito: Esito = Esito(this@CassettoPrevidenzialeRispondiFragment.tipoRichiesta)
        var segnalazione: Segnalazione = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            val activity = activity
            // The progress dialog is shown only while an activity is attached, under the tag that
            // onPostExecute uses to find and remove it.
            if (activity != null) {
                val weakReference = ProgressDialogHelper.progressDialogRef
                ProgressDialogHelper.newInstance(activity, loadTask, getString(R.string.caricamento), false)
                        .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            esito = Esito(tipoRichiesta)
        }

        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(TAG, "doInBackground")
            try {
                // A task cancelled before it starts posts nothing. A task cancelled after the post
                // skips the parse and leaves esito empty.
                if (!isCancelled) {
                    val options = HashMap<String, Any?>()
                    options["allegato"] = this.parametri[0]
                    options["nomefile"] = nomeFile!!
                    // A value of "1" marks the first attachment, sent without a group id.
                    // Otherwise the group id stored in allegato by the earlier upload is added.
                    if (this.parametri[1] != "1") {
                        options["idGruppoAllegato"] = allegato
                    }
                    // Posts to the keyAllegati URL with the session cookie, app version and source
                    // portal.
                    response = InpsHttpClient.postForm(keyAllegati, options, cookie, versioneApp, srcPortal)
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, esito)
                    }
                }
            } catch (ex: IOException) {
                response = ""
                hasError = true
                Log.e(TAG, "IOException", ex)
            } catch (ex: SAXException) {
                // A reply that fails to parse is parsed again as a Segnalazione so its descrizione
                // can be shown. If that also fails, hasError is set as well, and the generic error
                // dialog takes priority.
                hasSaxError = true
                try {
                    val xmlHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, xmlHandler)
                    segnalazione = xmlHandler.segnalazione
                } catch (ex1: Exception) {
                    hasError = true
                    Log.e(TAG, "Exception1", ex1)
                }
                Log.e(TAG, "SAXException", ex)
            } catch (ex: SessionExpiredException) {
                // An expired session gets its own dialog in onPostExecute, ahead of any SAX error.
                sessionExpired = true
                Log.e(TAG, "SessioneUtenteTerminataException")
            } catch (ex: Exception) {
                // Any other failure clears response and counts as a generic error.
                response = ""
                hasError = true
                Log.e(TAG, "Exception", ex)
            }
            return Unit
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(TAG, "onPostExecute")
            val fragment = this@CassettoPrevidenzialeRispondiFragment
            val context = activity
            // With no attached activity the result is dropped and no dialog appears.
            if (context != null) {
                val fm = context.supportFragmentManager
                val ft = fm.beginTransaction()
                // The tag must match the one used in onPreExecute, or the progress dialog stays on
                // screen.
                val progressDialog = context.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (progressDialog != null) {
                    ft.remove(progressDialog)
                    ft.commit()
                }
                // One branch is taken, in this order: hasError, then sessionExpired, then
                // hasSaxError, then the parsed result.
                if (hasError) {
                    val listener = FragmentDismissListener(context, fragment, 0)
                    val title = context.getString(R.string.attenzione)
                    val message = context.getString(R.string.MessageDialogError)
                    val b = AlertDialogBuilder(context)
                    b.setTitle(title)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("Ok", listener)
                            .create()
                            .show()
                } else if (sessionExpired) {
                    AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                            .setTitle(R.string.attenzione)
                            .setMessage(R.string.sessione_utente_terminata)
                            .setPositiveButton(android.R.string.ok, FragmentSessionListener(fragment, 0))
                            .show()
                } else if (hasSaxError) {
                    val description = segnalazione.descrizione
                    val listener = FragmentErrorListener(context, fragment, 0)
                    val title = context.getString(R.string.attenzione)
                    // Uses the generic error text when the reply had no descrizione.
                    val message = description ?: context.getString(R.string.MessageDialogError)
                    val b = AlertDialogBuilder(context)
                    b.setTitle(title)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("Ok", listener)
                            .create()
                            .show()
                } else {
                    // A non-empty group id means the upload succeeded. The field is replaced by
                    // the label showing nomeFile, and allegato keeps the id for the next upload.
                    if (!esito.idGruppoAllegato.isNullOrEmpty()) {
                        Editallegato?.visibility = View.GONE
                        textAllegato?.text = nomeFile
                        textAllegato?.visibility = View.VISIBLE
                        allegato = esito.idGruppoAllegato
                    } else {
                        // A reply without a group id counts as a failure and shows the generic
                        // error message.
                        val title = getString(R.string.attenzione)
                        val message = getString(R.string.msg_errore_generico)
                        val listener = FragmentDismissListener(context, fragment, 1)
                        val b = AlertDialogBuilder(context)
                        val dialog = b.setTitle(title ?: context.getString(R.string.attenzione))
                                .setMessage(message ?: context.getString(R.string.MessageDialogError))
                                .setCancelable(false)
                                .setPositiveButton("Ok", listener)
                                .create()
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Sends the reply in two posts. The first goes to keyDatiSede with parametri[0] as matricola
     * and returns the INPS office. The second goes to keyInvio and adds that office and
     * parametri[1] through [15], so parametri needs at least 16 entries.
     */
    inner class SubmitResponseTask(val parametri: ArrayList<String>) : AsyncTask<Unit, Unit, Unit>() {
        var hasError: Boolean = false
        var hasSaxError: Boolean = false
        var sessionExpired: Boolean = false
        var response: String? = null
        var sedeInps: SedeInps = SedeInps()
        var esitoInvio: CancelResponse = CancelResponse()
        var segnalazione: Segnalazione = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            val activity = activity
            if (activity != null) {
                val weakReference = ProgressDialogHelper.progressDialogRef
                ProgressDialogHelper.newInstance(activity, loadTask, getString(R.string.caricamento), false)
                        .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            // Fresh result objects for each run, so a reused task does not keep old values.
            sedeInps = SedeInps()
            esitoInvio = CancelResponse()
        }

        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(TAG, "doInBackground")
            try {
                if (!isCancelled) {
                    val options = HashMap<String, Any?>()
                    options["matricola"] = this.parametri[0]
                    response = InpsHttpClient.postForm(keyDatiSede, options, cookie, versioneApp, srcPortal)
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, sedeInps)
                    }
                    // The same options map is reused, so matricola is sent again in the second
                    // post together with the office code and name.
                    options["codiceSedeInps"] = sedeInps.codiceSedeInps
                    options["nomeSedeInps"] = sedeInps.nomeSedeInps
                    options["cap"] = this.parametri[1]
                    options["idOggetto"] = this.parametri[2]
                    options["notaOggetto"] = this.parametri[3]
                    options["nome"] = this.parametri[4]
                    options["cognome"] = this.parametri[5]
                    options["email"] = this.parametri[6]
                    options["telefono"] = this.parametri[7]
                    options["fax"] = this.parametri[8]
                    options["cellulare"] = this.parametri[9]
                    options["sms"] = this.parametri[10]
                    options["invioEmail"] = this.parametri[11]
                    options["invioEmailCertificata"] = this.parametri[12]
                    options["testo"] = this.parametri[13]
                    // An empty string leaves idGruppoAllegati out of the request, and likewise
                    // idTicketPadre below.
                    if (this.parametri[14] != "") {
                        options["idGruppoAllegati"] = this.parametri[14]
                    }
                    if (this.parametri[15] != "") {
                        options["idTicketPadre"] = this.parametri[15]
                    }
                    response = InpsHttpClient.postForm(keyInvio, options, cookie, versioneApp, srcPortal)
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, esitoInvio)
                    }
                }
            } catch (ex: IOException) {
                response = ""
                hasError = true
                Log.e(TAG, "IOException", ex)
            } catch (ex: SAXException) {
                hasSaxError = true
                try {
                    val xmlHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, xmlHandler)
                    segnalazione = xmlHandler.segnalazione
                } catch (ex1: Exception) {
                    hasError = true
                    Log.e(TAG, "Exception1", ex1)
                }
                Log.e(TAG, "SAXException", ex)
            } catch (ex: SessionExpiredException) {
                sessionExpired = true
                Log.e(TAG, "SessioneUtenteTerminataException")
            } catch (ex: Exception) {
                response = ""
                hasError = true
                Log.e(TAG, "Exception", ex)
            }
            return Unit
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(TAG, "onPostExecute")
            val fragment = this@CassettoPrevidenzialeRispondiFragment
            val context = activity
            if (context != null) {
                val fm = context.supportFragmentManager
                val ft = fm.beginTransaction()
                val progressDialog = context.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (progressDialog != null) {
                    ft.remove(progressDialog)
                    ft.commit()
                }
                // Same order of checks as the upload task, each branch with its own listener code.
                if (hasError) {
                    val listener = DialogCallbackListener(context, 8, fragment)
                    val title = context.getString(R.string.attenzione)
                    val message = context.getString(R.string.MessageDialogError)
                    val b = AlertDialogBuilder(context)
                    b.setTitle(title)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("Ok", listener)
                            .create()
                            .show()
                } else if (sessionExpired) {
                    // requireActivity is reached only after the activity was found non-null above.
                    AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                            .setTitle(R.string.attenzione)
                            .setMessage(R.string.sessione_utente_terminata)
                            .setPositiveButton(android.R.string.ok, FragmentDialogListener(fragment, 1))
                            .show()
                } else if (hasSaxError) {
                    val description = segnalazione.descrizione
                    val listener = FragmentDismissListener(context, fragment, 2)
                    val title = context.getString(R.string.attenzione)
                    val message = description ?: context.getString(R.string.MessageDialogError)
                    val b = AlertDialogBuilder(context)
                    b.setTitle(title)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("Ok", listener)
                            .create()
                            .show()
                } else {
                    // codiceEsito "1" is success. Any other value, null included, shows the
                    // ErroreRichiesta message under the same title.
                    if (esitoInvio.codiceEsito == "1") {
                        val title = getString(R.string.RichiestaInviata)
                        val message = getString(R.string.OkRichiesta)
                        val listener = DialogCallbackListener(fragment, 9, this@SubmitResponseTask)
                        val b = AlertDialogBuilder(context)
                        val dialog = b.setTitle(title ?: context.getString(R.string.attenzione))
                                .setMessage(message ?: context.getString(R.string.MessageDialogError))
                                .setCancelable(false)
                                .setPositiveButton("Ok", listener)
                                .create()
                        dialog.setCancelable(false)
                        dialog.show()
                    } else {
                        val title = getString(R.string.RichiestaInviata)
                        val message = getString(R.string.ErroreRichiesta)
                        val listener = FragmentErrorListener(context, fragment, 1)
                        val b = AlertDialogBuilder(context)
                        val dialog = b.setTitle(title ?: context.getString(R.string.attenzione))
                                .setMessage(message ?: context.getString(R.string.MessageDialogError))
                                .setCancelable(false)
                                .setPositiveButton("Ok", listener)
                                .create()
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Fetches domains from endpoint, with parametri[0] as dominio and parametri[1] as deprecati,
     * and uses them to show the ticket subject in editOgg1 and editOgg2.
     */
    inner class LoadDomainsTask(val parametri: ArrayList<String>) : AsyncTask<Unit, Unit, Unit>() {
        var hasError: Boolean = false
        var hasSaxError: Boolean = false
        var sessionExpired: Boolean = false
        var response: String? = null
        var domainsResult: DomainsResult = DomainsResult()
        var segnalazione: Segnalazione = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            val activity = activity
            if (activity != null) {
                val weakReference = ProgressDialogHelper.progressDialogRef
                ProgressDialogHelper.newInstance(activity, loadTask, getString(R.string.caricamento), false)
                        .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            // A fresh DomainsResult for each run.
            domainsResult = DomainsResult()
        }

        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(TAG, "doInBackground")
            try {
                if (!isCancelled) {
                    val options = HashMap<String, Any?>()
                    options["dominio"] = this.parametri[0]
                    options["deprecati"] = this.parametri[1]
                    // The domain request goes to endpoint, not to keyInvio or keyAllegati.
                    response = InpsHttpClient.postForm(endpoint, options, cookie, versioneApp, srcPortal)
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, domainsResult)
                    }
                }
            } catch (ex: IOException) {
                response = ""
                hasError = true
                Log.e(TAG, "IOException", ex)
            } catch (ex: SAXException) {
                hasSaxError = true
                try {
                    val xmlHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, xmlHandler)
                    segnalazione = xmlHandler.segnalazione
                } catch (ex1: Exception) {
                    hasError = true
                    Log.e(TAG, "Exception1", ex1)
                }
                Log.e(TAG, "SAXException", ex)
            } catch (ex: SessionExpiredException) {
                sessionExpired = true
                Log.e(TAG, "SessioneUtenteTerminataException")
            } catch (ex: Exception) {
                response = ""
                hasError = true
                Log.e(TAG, "Exception", ex)
            }
            return Unit
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(TAG, "onPostExecute")
            val fragment = this@CassettoPrevidenzialeRispondiFragment
            val context = activity
            if (context != null) {
                val fm = context.supportFragmentManager
                val ft = fm.beginTransaction()
                val progressDialog = context.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (progressDialog != null) {
                    ft.remove(progressDialog)
                    ft.commit()
                }
                if (hasError) {
                    val listener = FragmentDismissListener(context, fragment, 3)
                    val title = context.getString(R.string.attenzione)
                    val message = context.getString(R.string.MessageDialogError)
                    val b = AlertDialogBuilder(context)
                    b.setTitle(title)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("Ok", listener)
                            .create()
                            .show()
                } else if (sessionExpired) {
                    // The session dialog uses the INPS dialog theme; the activity is already known
                    // to be attached here.
                    val ctx = requireActivity()
                    val builder = AlertDialog.Builder(ctx, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                    builder.setTitle(R.string.attenzione)
                            .setMessage(R.string.sessione_utente_terminata)
                            .setPositiveButton(android.R.string.ok, FragmentSessionListener(fragment, 1))
                            .show()
                } else if (hasSaxError) {
                    val description = segnalazione.descrizione
                    val listener = FragmentErrorListener(context, fragment, 2)
                    val title = context.getString(R.string.attenzione)
                    val message = description ?: context.getString(R.string.MessageDialogError)
                    val b = AlertDialogBuilder(context)
                    b.setTitle(title)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("Ok", listener)
                            .create()
                            .show()
                } else {
                    // domini is replaced even if the parsed list is null; a null or empty list
                    // leads to the generic error dialog below.
                    domini = domainsResult.domini
                    val items = ArrayList<String?>()
                    if (domini != null && !domini!!.isEmpty()) {
                        // Each description is added once, in the order first seen, and "Selezione"
                        // is put at index 0: domains described A, B, A give Selezione, A, B.
                        for (item in domini!!) {
                            if (!items.contains(item.descrizione)) {
                                items.add(item.descrizione)
                            }
                        }
                        items.add(0, "Selezione")
                        val ctx = getContext()!!
                        val adapter = ArrayAdapter(ctx, android.R.layout.simple_spinner_dropdown_item, items)
                        for (item in domini!!) {
                            // A domain whose codice equals oggetto after trimming, ignoring case,
                            // writes its description to editOgg1, so " 12 " matches "12". With
                            // several matches the last one wins.
                            if (oggetto?.trim().equals(item.codice.trim(), ignoreCase = true)) {
                                binding!!.editOgg1.setText(item.descrizione)
                            }
                        }
                        // editOgg2 shows oggetto exactly as it arrived in the arguments.
                        binding!!.editOgg2.setText(oggetto)
                    } else {
                        val title = getString(R.string.attenzione)
                        val message = getString(R.string.msg_errore_generico)
                        val listener = FragmentDismissListener(context, fragment, 4)
                        val b = AlertDialogBuilder(context)
                        val dialog = b.setTitle(title ?: context.getString(R.string.attenzione))
                                .setMessage(message ?: context.getString(R.string.MessageDialogError))
                                .setCancelable(false)
                                .setPositiveButton("Ok", listener)
                                .create()
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
            }
        }
    }
}
