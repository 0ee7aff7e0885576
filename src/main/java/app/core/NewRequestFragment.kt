/*
 * Builds and drives a new request form inside a fragment. onCreate reads the connection settings
 * and six labelled values from the arguments, then starts ScreenLoadTask. onCreateView looks up
 * the required views and wraps them in AllegatoBinding, and onViewCreated wires listeners onto
 * that binding. Attachments come back through onActivityResult, which turns the returned Uri into
 * a file path, checks its size against the shared remainingBytes budget and asks the user to
 * confirm. The flags warningShown and limitMode carry state between the picker warning, the size
 * check and which attachment field is disabled.
 */
package app.core

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import it.inps.mobile.app.servizi.activity.R
import java.io.File

class NewRequestFragment : BaseFragment() {
    /**
     * Log tag taken from the class's simple name, used by onCreate.
     */
    val TAG = NewRequestFragment::class.java.simpleName
    /**
     * Holds the task returned by execute() in onCreate, since execute() returns the task itself.
     */
    var loadTask: AsyncTask<*, *, *>? = null
    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: app.core.AllegatoBinding
    var appVersion: String? = null
    var endpoint: String? = null
    var cookie: String? = null
    var sourcePortal: String? = null
    var listener: app.core.CassettoRequestListener? = null
    var filePicker: app.core.AttachmentChooser? = null
    var selectedFileName: String? = null
    var pendingText = ""
    /**
     * Byte budget shared by all attachments: 3145728 is 3 × 1024 × 1024. onActivityResult
     * subtracts each accepted file's size and adds it back when the user declines the upload.
     */
    var remainingBytes: Long = 3145728
    var loadResult: app.core.ContactDataHandler? = null
    /**
     * Data for the fiscal code spinner; setupFields dereferences it with !!, so it must be filled
     * before that call.
     */
    var availableItems: ArrayList<String>? = null
    var selectedItems: ArrayList<String>? = null
    var extraItems: ArrayList<String>? = null
    /** The subjects of the chosen position (OggettiLoadTask) and the ids of those of the chosen category, in spinner order. */
    var subjects: ArrayList<it.inps.mobile.app.servizi.cassettoprevidenziale.model.OggettoCassPrev>? = null
    var subjectIds: ArrayList<String>? = null
    var editText: EditText? = null
    var titleText: AppCompatTextView? = null
    val attachmentsKey = "ALLEGATI"
    val objectsKey = "OGGETTI"
    val sendKey = "INVIO"
    val headquartersKey = "DATISEDE"
    val contactKey = "DATICONTATTO"
    val positionKey = "POS"
    /**
     * Compared only against "1" and "2" in onActivityResult to pick which attachment field to
     * disable; any other value disables none.
     */
    var limitMode = "1"
    val fiscalCodeMessage = "Seleziona un codice fiscale"
    var selectedCount = 0
    var extraData: HashMap<String, String>? = null
    /**
     * These six values are set only when arguments exist; without arguments they stay
     * uninitialised, and reading them throws.
     */
    lateinit var sendValue: String
    lateinit var positionValue: String
    lateinit var objectsValue: String
    lateinit var contactValue: String
    lateinit var headquartersValue: String
    lateinit var attachmentsValue: String
    var pendingItems = ArrayList<String>()
    /**
     * Lets showFileExplorerWarning show its dialog once per fragment instance and open the chooser
     * directly afterwards.
     */
    var warningShown = false
    /**
     * A single instance is shared by all three attachment fields, set in setupFields.
     */
    val fieldClickListener = app.core.FormActionClickListener(this, 0)
    /**
     * A single instance serves the fiscal code spinner and both subject spinners.
     */
    val spinnerListener = app.core.SpinnerSelectionListener(0, this)
    val fieldFocusListener = app.core.FieldFocusListener(0, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")

        setHasOptionsMenu(true)
        val args = arguments
        if (args != null) {
            // The casts and !! make every key mandatory: a missing string throws here instead of
            // leaving a field null.
            endpoint = args.getString("KEY_ENDPOINT") as String
            cookie = args.getString("KEY_Cookie") as String
            sourcePortal = args.getString("KEY_SRC_PORTAL")!!

            appVersion = args.getString("KEY_VERSIONE_APP")!!

            attachmentsValue = args.getString(attachmentsKey) as String
            objectsValue = args.getString(objectsKey) as String
            positionValue = args.getString(positionKey) as String
            sendValue = args.getString(sendKey) as String
            headquartersValue = args.getString(headquartersKey) as String
            contactValue = args.getString(contactKey) as String
            pendingText = ""
        }
        // Started on every onCreate, after the arguments have been read.
        loadTask = app.core.ScreenLoadTask(this).execute()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // attachToRoot is false because the fragment, not the container, attaches the returned
        // view.
        val view = inflater.inflate(R.layout.cass_previ_new_richiesta, container, false)
        // Every child view of the layout is required
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnInvia: Button = view.findViewById<Button>(R.id.Invia) ?: throw missingView(R.id.Invia)
        val btnElimina: ImageView = view.findViewById<ImageView>(R.id.btnElimina) ?: throw missingView(R.id.btnElimina)
        val btnElimina2: ImageView = view.findViewById<ImageView>(R.id.btnElimina2) ?: throw missingView(R.id.btnElimina2)
        val btnElimina3: ImageView = view.findViewById<ImageView>(R.id.btnElimina3) ?: throw missingView(R.id.btnElimina3)
        val cancella: Button = view.findViewById<Button>(R.id.cancella_dati) ?: throw missingView(R.id.cancella_dati)
        val chiudiBase: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.clChiudi) ?: throw missingView(R.id.clChiudi)
        val chiudiBase2: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.clChiudi2) ?: throw missingView(R.id.clChiudi2)
        val chiudiBase3: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.clChiudi3) ?: throw missingView(R.id.clChiudi3)
        val edit_all1: EditText = view.findViewById<EditText>(R.id.edit_all1) ?: throw missingView(R.id.edit_all1)
        val edit_all2: EditText = view.findViewById<EditText>(R.id.edit_all2) ?: throw missingView(R.id.edit_all2)
        val edit_all3: EditText = view.findViewById<EditText>(R.id.edit_all3) ?: throw missingView(R.id.edit_all3)
        val codiceFiscaleCassetto:  Spinner = view.findViewById<Spinner>(R.id.edit_CF_cassetto) ?: throw missingView(R.id.edit_CF_cassetto)
        val note_ogg_cass:  EditText = view.findViewById<EditText>(R.id.edit_note_ogg) ?: throw missingView(R.id.edit_note_ogg)
        val ogg_cass1: Spinner = view.findViewById<Spinner>(R.id.edit_ogg1) ?: throw missingView(R.id.edit_ogg1)
        val ogg_cass2: Spinner = view.findViewById<Spinner>(R.id.edit_ogg2) ?: throw missingView(R.id.edit_ogg2)
        val pos_cass:  EditText = view.findViewById<EditText>(R.id.edit_pos_con) ?: throw missingView(R.id.edit_pos_con)
        val richiesta_cass:  EditText = view.findViewById<EditText>(R.id.edit_richiesta) ?: throw missingView(R.id.edit_richiesta)
        val title: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.tx_all1) ?: throw missingView(R.id.tx_all1)
        val title2: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.tx_all2) ?: throw missingView(R.id.tx_all2)
        val title3: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.tx_all3) ?: throw missingView(R.id.tx_all3)
        // The root must be a LinearLayout or this cast throws, and the argument order must match
        // AllegatoBinding's constructor parameters.
        binding = app.core.AllegatoBinding(
            view as LinearLayout,
            btnInvia,
            cancella,
            edit_all1,
            edit_all2,
            edit_all3,
            codiceFiscaleCassetto,
            note_ogg_cass,
            ogg_cass1,
            ogg_cass2,
            pos_cass,
            richiesta_cass,
            title,
            title2,
            title3
        )

        return view
    }

    override fun onViewCreated(view: View) {
        // Created here, so before onViewCreated filePicker is null, and showFileExplorerWarning
        // and onActivityResult see no chooser.
        filePicker = app.core.AttachmentChooser(7, this)

        // One listener instance handles all three attachment labels, while send and clear get
        // their own instances with other integer arguments.
        val labelClickListener = app.core.FormActionClickListener(this, 1)
        binding.attachmentLabel1.setOnClickListener(labelClickListener);
        binding.attachmentLabel2.setOnClickListener(labelClickListener);
        binding.attachmentLabel3.setOnClickListener(labelClickListener);

        binding.sendButton.setOnClickListener(app.core.FormActionClickListener(this, 2));
        binding.clearButton.setOnClickListener(app.core.FormActionClickListener(this, 3));

        // If the load task has not yet filled availableItems, the spinners and attachment fields
        // are left without listeners at this point.
        if(availableItems != null && availableItems!!.size > 0)
        {
            setupFields();
        }
    }

    /**
     * Queries the "_data" column of the given Uri with an optional selection and returns the first
     * row's value. It returns null when the query yields no cursor, no rows, or no such column,
     * and the uri!! throws when uri is null.
     */
    fun getFilePath(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(
                uri!!, projection, selection, selectionArgs,
                null
            )
            if (cursor != null && cursor!!.moveToFirst()) {
                val column_index: Int = cursor!!.getColumnIndex(column)
                if (column_index >= 0) return cursor!!.getString(column_index)
            }
        } finally {
            // Closed in finally so the cursor is released even when the query or read throws.
            cursor?.close()
        }
        return null
    }

    /**
     * Fills the fiscal code spinner from availableItems, warns when there is no real choice, and
     * attaches the shared listeners to the spinners and attachment fields.
     */
    fun setupFields() {

        val adapter =
            ArrayAdapter<String>(requireActivity(), R.layout.multiline_spinner_dropdown_item, availableItems!!)
        binding.fiscalCodeSpinner.adapter = adapter
        // Fewer than two entries, for example a list with a single item, opens a dialog that
        // cannot be dismissed without pressing OK, which goes to DialogButtonHandler(this, 0).
        if (adapter.getCount() < 2) {

            val contesto = requireContext();
            val titolo =  getString(R.string.attenzione)
            val buttonText = getResources().getString( R.string.msg_errore_generico)
            val listenerAmmontare = app.core.DialogButtonHandler(this, 0)
            val title: String = titolo ?: contesto.getString(R.string.attenzione)
            val message: String = buttonText ?: contesto.getString(R.string.MessageDialogError)
            val builder = AlertDialog.Builder(contesto)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setCancelable(false)
            builder.setPositiveButton(android.R.string.ok, listenerAmmontare)
            val persDialog = builder.create()
            persDialog.setCancelable(false)
            persDialog.show()
        }

        binding.fiscalCodeSpinner.setOnItemSelectedListener(spinnerListener)

        binding.objectSpinner1.setOnItemSelectedListener(spinnerListener)

        binding.objectSpinner2.setOnItemSelectedListener(spinnerListener)

        // TYPE_NULL stops the soft keyboard, so the field responds only through the shared click
        // and focus listeners instead of accepting typed text.
        binding.attachmentField1.setInputType(InputType.TYPE_NULL)
        binding.attachmentField1.setOnClickListener(fieldClickListener)
        binding.attachmentField1.onFocusChangeListener = fieldFocusListener

        binding.attachmentField2.setInputType(InputType.TYPE_NULL)
        binding.attachmentField2.setOnClickListener(fieldClickListener)
        binding.attachmentField2.onFocusChangeListener = fieldFocusListener

        binding.attachmentField3.setInputType(InputType.TYPE_NULL)
        binding.attachmentField3.setOnClickListener(fieldClickListener)
        binding.attachmentField3.onFocusChangeListener = fieldFocusListener
    }

    /**
     * The first call shows a non-cancelable dialog whose OK goes to DialogButtonHandler(this, 3)
     * and sets warningShown. Later calls skip the dialog and call openFileChooser when filePicker
     * exists.
     */
    fun showFileExplorerWarning() {

        if (!warningShown) {
            val contesto = requireContext();
            val titolo = getString(R.string.attenzione)
            val buttonText = getResources().getString( R.string.MessageDialogFileExplorer)
            val listener = app.core.DialogButtonHandler(this, 3)
            val title: String = titolo ?: contesto.getString(R.string.attenzione)
            val message: String = buttonText ?: contesto.getString(R.string.MessageDialogError)
            val builder = AlertDialog.Builder(contesto)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setCancelable(false)
            builder.setPositiveButton(android.R.string.ok, listener)
            val persDialog = builder.create()
            persDialog.setCancelable(false)
            persDialog.show()
            warningShown = true
        } else {
            filePicker?.openFileChooser()
        }
    }

    /**
     * Handles only request code 3; results for any other code are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var uriString: String? = null

        if (requestCode != 3) {

        } else {
            if (resultCode == Activity.RESULT_OK) {
                // A successful result is assumed to carry an Intent, since data!! throws
                // otherwise.
                val uri = data!!.data
                if (uri != null) {
                    val context = getContext()
                    if (DocumentsContract.isDocumentUri(
                            context,
                            uri
                        )
                    ) {
                        // Example: the document id "primary:Download/a.pdf" splits into type
                        // "primary" and "Download/a.pdf", giving the external storage directory
                        // plus "/Download/a.pdf". Ids for other volumes leave the path null.
                        if ("com.android.externalstorage.documents" == uri.authority) {
                            val docId = DocumentsContract.getDocumentId(uri)
                            val split = docId.split(":".toRegex())
                            val type = split[0]
                            if ("primary".equals(type, ignoreCase = true)) {
                                uriString =
                                    Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                            }
                        } else if ("com.android.providers.downloads.documents" == uri.authority) {
                            // Only a numeric downloads document id is resolved; any other id
                            // leaves uriString null.
                            val id = DocumentsContract.getDocumentId(uri)
                            val numericId = id.toLongOrNull()
                            if (numericId != null) {
                                val contentUri = ContentUris.withAppendedId(
                                    Uri.parse("content://downloads/public_downloads"),
                                    numericId
                                )
                                uriString = getFilePath(context!!, contentUri, null, null)
                            }
                        } else if ("com.android.providers.media.documents" == uri.authority) {
                            // Example: "image:123" selects the Images collection and queries it
                            // with _id=? bound to "123".
                            val docId = DocumentsContract.getDocumentId(uri)
                            val split2 = docId.split(":".toRegex())
                            val type = split2[0]

                            var contentUri: Uri? = null
                            // Types other than image, video and audio leave contentUri null, so no
                            // path is resolved.
                            when(type) {
                                "image" -> {
                                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                }
                                "video" -> {
                                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                }
                                "audio" -> {
                                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                }
                            }

                            val selection = "_id=?"
                            val selectionArgs = arrayOf(split2[1])
                            if (contentUri != null) {
                                uriString = getFilePath(context!!, contentUri, selection, selectionArgs)
                            }
                        }
                    } else {

                        // A Uri that is not a document Uri is resolved by scheme: content is
                        // queried, file uses its path directly, and any other scheme leaves the
                        // path null.
                        if ("content".equals(
                                uri.scheme!!,
                                ignoreCase = true
                            )
                        ) {
                            uriString = getFilePath(context!!, uri, null, null)
                        } else if ("file".equals(
                                uri.scheme!!,
                                ignoreCase = true
                            )
                        ) {
                            uriString = uri.path
                        }
                    }
                }
                val path = uriString
                // An unresolved path shows the generic error toast and returns before any size
                // check, leaving the budget unchanged.
                if (path == null) {
                    Toast.makeText(
                        getContext(),
                        getResources().getString(R.string.msg_errore_generico),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                var text: String? = null
                // The file content is read only when a chooser exists; the confirm branch below
                // relies on text being non-null.
                if (filePicker != null) {
                    text = app.core.AttachmentChooser.readFileContent(path)
                }
                // The file name is the last "/" segment, so "/storage/emulated/0/Download/a.pdf"
                // gives "a.pdf".
                val names: List<String> =
                    path!!.split("/".toRegex())
                val fileName = names[names.size - 1]
                // File.length() returns 0 for a path that cannot be read as a file, so such a path
                // counts as zero bytes against the budget.
                val selectedRemaining: Long = File(path).length()
                // The check is strictly greater, so a file equal to the remaining budget is
                // accepted. Example: with 3145728 left, a 2000000-byte file leaves 1145728, and a
                // following 1500000-byte file is rejected.
                if (selectedRemaining > remainingBytes) {
                    Toast.makeText(
                        getContext(),
                        getResources().getString(R.string.mes_peso_superato),
                        Toast.LENGTH_SHORT
                    ).show()
                    // A rejected file disables the second attachment field when limitMode is "1"
                    // and the third when it is "2".
                    if (limitMode == "1") {
                        binding.attachmentField2.setEnabled(false)
                    }
                    if (limitMode == "2") {
                        binding.attachmentField3.setEnabled(false)
                    }
                } else {
                    // The budget is reduced as soon as the size fits, before the user answers the
                    // confirmation dialog below; No gives the size back.
                    remainingBytes = remainingBytes - selectedRemaining
                    selectedFileName = fileName
                    val lines = text!!
                    AlertDialog.Builder(getContext())
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setTitle(getResources().getString(R.string.conferma))
                        .setMessage(getResources().getString(R.string.carica_file) + " " + selectedFileName + "?")
                        .setPositiveButton(
                            getString(R.string.cassetto_previdenziale_si),
                            app.core.UploadConfirmListener(0, this, lines)
                        )
                        .setNegativeButton(
                            getString(R.string.cassetto_previdenziale_no)
                        ) { dialog, which ->
                            remainingBytes += selectedRemaining
                            // The budget is restored before the No press is passed on to
                            // DialogButtonHandler(this, 1).
                            app.core.DialogButtonHandler(this, 1).onClick(dialog, which)
                        }
                        .show()
                }
            } else {
                // A cancelled or failed pick disables a field by the same limitMode rule used for
                // an oversized file.
                if (limitMode == "1") {
                    binding.attachmentField2.setEnabled(false)
                }
                if (limitMode == "2") {
                    binding.attachmentField3.setEnabled(false)
                }
            }
        }
    }

    /**
     * The host context must implement CassettoRequestListener; otherwise the ClassCastException is
     * rethrown with a message naming the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as app.core.CassettoRequestListener?
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context must implement OnCassettoPrevidenzialeNuovaRichiestaListener"
            )
        }
    }
}
