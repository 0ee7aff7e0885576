/*
 * Hosts a reply form with a request text field and up to three attachment slots, each with its own
 * size label. onCreate reads session and form values from the arguments, rebuilds the contact data
 * with Gson and starts a background task. onCreateView checks that every required view exists and
 * packs the usable ones into a CassettoBinding, and onViewCreated then wires them to listeners.
 * Picking a file goes through a notice dialog that is shown once, then the system picker, then
 * onActivityResult. That method turns the returned URI into a file path, checks the file size
 * against a shared byte budget and asks for confirmation before passing the content to
 * UploadConfirmListener.
 */
package app.core

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.OggettoCassPrev
import it.inps.mobile.app.servizi.activity.R
import java.io.File

/**
 * Every binding access uses !!, so listeners and result callbacks must only run after onCreateView
 * has set binding.
 */
class CassettoRispondiFragment : BaseFragment() {
    var endpoint: String? = null
    var cookie: String? = null
    var srcPortal: String? = null
    var versioneApp: String? = null
    var invio: String? = null
    var datiSede: String? = null
    /**
     * Raw string copied from the arguments under ALLEGATI.
     */
    var allegati: String? = null
    var handlerDatiContratto: String? = null
    var datiContratto: ContactDataHandler? = null
    var listener: CassettoRispondiListener? = null
    var fileUploader: AttachmentChooser? = null
    val TAG = CassettoRispondiFragment::class.java.simpleName
    val invioKey = "INVIO"
    val datiSedeKey = "DATISEDE"
    val allegatiKey = "ALLEGATI"
    val handlerDatiContrattoKey = "HANDLER_DATI_CONTRATTO"
    var params: HashMap<String?, String?>? = null
    var allegatiJson: String? = null
    var binding: CassettoBinding? = null
    val matricolaKey = "MATRICOLA"
    val ticketKey = "TICKET"
    val oggettoKey = "OGGETTO"
    /**
     * Holds "1" or "2" in the checks below and starts at "1". When a pick fails or is refused, "1"
     * disables the second attachment field and "2" disables the third.
     */
    var tipoAllegato: String? = "1"
    /**
     * The first call to showPermissionDialog sets this flag. Every later call skips the dialog and
     * opens the file chooser directly.
     */
    var dialogShown: Boolean = false
    /**
     * Set together with sizeLabel to the first slot once the storage permission is granted.
     */
    var selectedFileField: EditText? = null
    /**
     * 1024 * 3072 = 3,145,728 bytes, shared by all attachments. Example: a 2,000,000-byte file
     * leaves 1,145,728, so a following 1,500,000-byte file is refused.
     */
    var remainingBytes: Long = (1024 * 3072).toLong()
    var allegatiList: ArrayList<OggettoCassPrev> = ArrayList()
    var matricola: String? = ""
    var ticket: String? = ""
    var oggetto: String? = ""
    var nomeFile: String? = null
    var sizeLabel: AppCompatTextView? = null
    var loadTask: AsyncTask<*, *, *>? = null

    /**
     * One instance is shared by all three attachment fields, so it receives clicks from each of
     * them.
     */
    val clickListener: CassettoClickListener = CassettoClickListener(this, 3)
    /**
     * One instance is shared by all three attachment fields, like clickListener.
     */
    val focusListener: FieldFocusListener = FieldFocusListener(1, this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(this.TAG, "onCreate")
        initialize()
        val bundle = this.arguments
        if (bundle != null) {
            // Each of these reads uses !!, so every key except HANDLER_DATI_CONTRATTO must be
            // present in the arguments. A missing key throws NullPointerException during onCreate.
            matricola = bundle.getString(matricolaKey)!!
            ticket = bundle.getString(ticketKey)!!
            oggetto = bundle.getString(oggettoKey)!!
            invio = bundle.getString(invioKey)!!
            datiSede = bundle.getString(datiSedeKey)!!
            cookie = bundle.getString("KEY_Cookie")!!
            srcPortal = bundle.getString("KEY_SRC_PORTAL")!!
            versioneApp = bundle.getString("KEY_VERSIONE_APP")!!
            endpoint = bundle.getString("KEY_ENDPOINT")!!
            allegati = bundle.getString(allegatiKey)!!
            // This is the only argument allowed to be absent. Gson returns null for null JSON,
            // which leaves datiContratto null.
            handlerDatiContratto = bundle.getString(handlerDatiContrattoKey)

            // The anonymous TypeToken subclass captures the full generic type for Gson to
            // deserialize into.
            val dataType = object : TypeToken<ContactDataHandler>() {}.type
            this.datiContratto =
                Gson().fromJson<ContactDataHandler>(handlerDatiContratto, dataType) as ContactDataHandler?
            allegatiJson = ""
        }
        // Created whether or not arguments exist. showPermissionDialog and onActivityResult both
        // check it for null before use.
        fileUploader = AttachmentChooser(7, this)

        // The task gets a list of two strings and starts before any view exists. Its handle is
        // kept in loadTask.
        val taskArgs = arrayOf<String?>("", "false")
        loadTask =
            BackgroundTask(this, arrayListOf(*taskArgs), 12).execute()
    }

    /**
     * Looks up eighteen views in a fixed order and stops at the first one that is missing. Only
     * twelve of them end up in the binding. The three delete icons and the three clChiudi
     * containers are only checked for presence.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val constraintLayout = inflater.inflate(
            R.layout.cass_previ_rispondi,
            container,
            false
        )
        // id of the view being looked up, reported if it is missing
        var missingId: Int
        val idInvia: Int = R.id.Invia
        missingId = idInvia
        val buttonSend: Button? = constraintLayout.findViewById(idInvia)
        if (buttonSend != null) {
            val idBtnElimina: Int = R.id.btnElimina
            missingId = idBtnElimina
            val imageViewBtnDel: ImageView? =
                constraintLayout.findViewById(idBtnElimina)
            if (imageViewBtnDel != null) {
                val idBtnElimina2: Int = R.id.btnElimina2
                missingId = idBtnElimina2
                val imageViewBtnDel2: ImageView? =
                    constraintLayout.findViewById(idBtnElimina2)
                if (imageViewBtnDel2 != null) {
                    val idBtnElimina3: Int = R.id.btnElimina3
                    missingId = idBtnElimina3
                    val imageViewBtnDel3: ImageView? =
                        constraintLayout.findViewById(idBtnElimina3)
                    if (imageViewBtnDel3 != null) {
                        val idCancellaDati: Int = R.id.cancella_dati
                        missingId = idCancellaDati
                        val buttonEdData: Button? = constraintLayout.findViewById(idCancellaDati)
                        if (buttonEdData != null) {
                            val idClChiudi: Int = R.id.clChiudi
                            missingId = idClChiudi
                            val constraintLayoutClosure1: ConstraintLayout? =
                                constraintLayout.findViewById(idClChiudi)
                            if (constraintLayoutClosure1 != null) {
                                val idClChiudi2: Int = R.id.clChiudi2
                                missingId = idClChiudi2
                                val constraintLayoutClosure2: ConstraintLayout? =
                                    constraintLayout.findViewById(idClChiudi2)
                                if (constraintLayoutClosure2 != null) {
                                    val idClChiudi3: Int = R.id.clChiudi3
                                    missingId = idClChiudi3
                                    val constraintLayoutClosure3: ConstraintLayout? =
                                        constraintLayout.findViewById(idClChiudi3)
                                    if (constraintLayoutClosure3 != null) {
                                        val idEditAll1: Int = R.id.edit_all1
                                        missingId = idEditAll1
                                        val editTextAllegato1: EditText? =
                                            constraintLayout.findViewById(idEditAll1)
                                        if (editTextAllegato1 != null) {
                                            val idEditAll2: Int = R.id.edit_all2
                                            missingId = idEditAll2
                                            val editTextAllegato2: EditText? =
                                                constraintLayout.findViewById(idEditAll2)
                                            if (editTextAllegato2 != null) {
                                                val idEditAll3: Int = R.id.edit_all3
                                                missingId = idEditAll3
                                                val editTextAllegato3: EditText? =
                                                    constraintLayout.findViewById(idEditAll3)
                                                if (editTextAllegato3 != null) {
                                                    val idEditNoteOgg: Int = R.id.edit_note_ogg
                                                    missingId = idEditNoteOgg
                                                    val editTextNote: EditText? =
                                                        constraintLayout.findViewById(idEditNoteOgg)
                                                    if (editTextNote != null) {
                                                        val idEditOgg1: Int = R.id.edit_ogg1
                                                        missingId = idEditOgg1
                                                        val editTextOgg1: AppCompatTextView? =
                                                            constraintLayout.findViewById(idEditOgg1)
                                                        if (editTextOgg1 != null) {
                                                            val idEditOgg2: Int = R.id.edit_ogg2
                                                            missingId = idEditOgg2
                                                            val editTextOgg2: AppCompatTextView? =
                                                                constraintLayout.findViewById(
                                                                    idEditOgg2
                                                                )
                                                            if (editTextOgg2 != null) {
                                                                val idEditRichiesta: Int =
                                                                    R.id.edit_richiesta
                                                                missingId = idEditRichiesta
                                                                val editTextRequest: EditText? =
                                                                    constraintLayout.findViewById(
                                                                        idEditRichiesta
                                                                    )
                                                                if (editTextRequest != null) {
                                                                    val idTxAll1: Int = R.id.tx_all1
                                                                    missingId = idTxAll1
                                                                    val tvAllegato1: AppCompatTextView? =
                                                                        constraintLayout.findViewById(
                                                                            idTxAll1
                                                                        )
                                                                    if (tvAllegato1 != null) {
                                                                        val idTxAll2: Int = R.id.tx_all2
                                                                        missingId = idTxAll2
                                                                        val tvAllegato2: AppCompatTextView? =
                                                                            constraintLayout.findViewById(
                                                                                idTxAll2
                                                                            )
                                                                        if (tvAllegato2 != null) {
                                                                            val idTxAll3: Int = R.id.tx_all3
                                                                            missingId = idTxAll3
                                                                            val tvAllegato3: AppCompatTextView? =
                                                                                constraintLayout.findViewById(
                                                                                    idTxAll3
                                                                                )
                                                                            if (tvAllegato3 != null) {
                                                                                // The root of cass_previ_rispondi must be a
                                                                                // LinearLayout, otherwise this cast throws
                                                                                // ClassCastException.
                                                                                val rootLayout =
                                                                                    constraintLayout as LinearLayout
                                                                                val cassettoBinding =
                                                                                    CassettoBinding(0)
                                                                                cassettoBinding.invia = buttonSend
                                                                                cassettoBinding.cancellaDati = buttonEdData
                                                                                cassettoBinding.editAll1 = editTextAllegato1
                                                                                cassettoBinding.editAll2 = editTextAllegato2
                                                                                cassettoBinding.editAll3 = editTextAllegato3
                                                                                cassettoBinding.editNoteOgg = editTextNote
                                                                                cassettoBinding.editOgg1 = editTextOgg1
                                                                                cassettoBinding.editOgg2 = editTextOgg2
                                                                                cassettoBinding.editRichiesta = editTextRequest
                                                                                cassettoBinding.txAll1 = tvAllegato1
                                                                                cassettoBinding.txAll2 = tvAllegato2
                                                                                cassettoBinding.txAll3 = tvAllegato3
                                                                                this.binding =
                                                                                    cassettoBinding
                                                                                return rootLayout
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full
        // "package:type/name" form, which goes into the exception message.
        val resLabel = constraintLayout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resLabel))
    }

    /**
     * Handles only request code 0. Both the granted result and a fresh check of
     * READ_EXTERNAL_STORAGE must pass. A denial does nothing, so the slots keep their current
     * state.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == 0) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    requireActivity(),
                    "android.permission.READ_EXTERNAL_STORAGE"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The dialog is shown without blocking, so the first slot is selected and the
                // second field enabled before the user can answer it.
                showPermissionDialog()
                this.selectedFileField = binding!!.editAll1
                this.sizeLabel = binding!!.txAll1
                binding!!.editAll2.setEnabled(true)
            }
        }
    }

    /**
     * Assumes binding was set by onCreateView. Otherwise the first !! throws.
     */
    override fun onViewCreated(view: View) {
        // The three size labels share one listener instance.
        val attachmentClickListener = CassettoClickListener(this, 0)
        binding!!.txAll1.setOnClickListener(attachmentClickListener)
        binding!!.txAll2.setOnClickListener(attachmentClickListener)
        binding!!.txAll3.setOnClickListener(attachmentClickListener)
        // TYPE_NULL stops the soft keyboard from editing these fields, so they only react to
        // clicks and focus changes.
        binding!!.editAll1.setInputType(InputType.TYPE_NULL)
        binding!!.editAll1.setOnClickListener(this.clickListener)
        binding!!.editAll1.setOnFocusChangeListener(this.focusListener)
        binding!!.editAll2.setInputType(InputType.TYPE_NULL)
        binding!!.editAll2.setOnClickListener(this.clickListener)
        binding!!.editAll2.setOnFocusChangeListener(this.focusListener)
        binding!!.editAll3.setInputType(InputType.TYPE_NULL)
        binding!!.editAll3.setOnClickListener(this.clickListener)
        binding!!.editAll3.setOnFocusChangeListener(this.focusListener)
        // The send and clear buttons each get their own CassettoClickListener instance, built with
        // a different number.
        binding!!.invia.setOnClickListener(CassettoClickListener(this, 1))
        binding!!.cancellaDati.setOnClickListener(CassettoClickListener(this, 2))
    }

    /**
     * Reads the "_data" column for a content URI. Returns null when the query yields no cursor or
     * no rows. A null uri throws at the assertion, and a provider without the column also
     * yields null. The cursor is closed in every case.
     */
    fun getFilePathFromUri(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String?>?
    ): String? {
        val column = "_data" // MediaStore.Images.Media.DATA
        val projection = arrayOf<String?>(column)
        var cursor: Cursor? = null
        var path: String? = null
        try {
            // No sort order is given. Only the first row is read when the selection matches
            // several.
            cursor = context.getContentResolver().query(
                uri!!,
                projection,
                selection,
                selectionArgs,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex: Int = cursor.getColumnIndex(column)
                if (columnIndex >= 0) path = cursor.getString(columnIndex)
            }
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }
        return path
    }

    /**
     * Uses the window token of the currently focused view. When nothing has focus, the keyboard is
     * left as it is.
     */
    fun hideKeyboard() {
        val activity = this.requireActivity()
        val view = activity.getCurrentFocus()
        if (view != null) {
            val inputMethodManager = this.requireActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    /**
     * On the first call it shows a modal notice, whose OK button is handled by
     * DialogButtonListener. On later calls it opens the file chooser instead, and only when
     * fileUploader exists.
     */
    fun showPermissionDialog() {
        if (!this.dialogShown) {
            val context = this.requireActivity()
            val string = this.getString(R.string.attenzione)
            val message = this.getResources().getString(R.string.MessageDialogFileExplorer)
            val listener = DialogButtonListener(this, 0)
            val title = string ?: context.getString(R.string.attenzione)
            val msg = message ?: context.getString(R.string.MessageDialogError)
            val builder = AlertDialog.Builder(context)
            builder.setTitle(title)
            builder.setMessage(msg)
            // Cancelable is turned off on both the builder and the created dialog. The user
            // must press the positive button to close it.
            builder.setCancelable(false)
            builder.setPositiveButton(android.R.string.ok, listener)
            val alertDialog = builder.create()
            alertDialog.setCancelable(false)
            alertDialog.show()
            // The flag is set as soon as the dialog is shown, not when OK is pressed. Any call
            // made while the dialog is still open also goes to the chooser.
            this.dialogShown = true
        } else if (fileUploader != null) {
            fileUploader!!.openFileChooser()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code returns at once, without calling super.
        if (requestCode != 3) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            var path: String? = null
            val uri: Uri? = data!!.data
            if (uri != null) {
                val context = requireContext()
                // Document URIs are resolved by authority. A plain content URI is queried
                // directly, and a file URI uses its path as is. Any other scheme, or an unknown
                // document authority, leaves path null.
                if (DocumentsContract.isDocumentUri(context, uri)) {
                    // ExternalStorageProvider
                    if ("com.android.externalstorage.documents" == uri.authority) {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // Example: the id "primary:Download/a.pdf" splits into "primary" and
                        // "Download/a.pdf", which gives the external storage root plus
                        // "/Download/a.pdf". Any prefix other than primary gives null.
                        val split: MutableList<String> = "\\:".toRegex().split(docId).toMutableList()
                        val type = split[0]
                        if ("primary".equals(type, ignoreCase = true)) {
                            path =
                                Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        } else {
                            path = null
                        }
                    } else if ("com.android.providers.downloads.documents" == uri.authority) {
                        // Download document ids are parsed as numbers. A non-numeric id leaves
                        // the path null.
                        val id = DocumentsContract.getDocumentId(uri)
                        val numericId = id.toLongOrNull()
                        if (numericId != null) {
                            val contentUri: Uri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                numericId
                            )
                            path = this.getFilePathFromUri(context, contentUri, null, null)
                        }
                    } else if ("com.android.providers.media.documents" == uri.authority) {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // Example: "image:57" picks the Images collection and queries it with
                        // _id=? bound to "57".
                        val split: MutableList<String> = "\\:".toRegex().split(docId).toMutableList()
                        val type = split[0]
                        // A prefix other than image, video or audio leaves this null, and the path
                        // then stays null.
                        var contentUri: Uri? = null
                        if ("image" == type) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        } else if ("video" == type) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        } else if ("audio" == type) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                        val selection = "_id=?"
                        val selectionArgs = arrayOf<String?>(split[1])
                        path = if (contentUri != null) this.getFilePathFromUri(context, contentUri, selection, selectionArgs) else null
                    }
                } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                    path = this.getFilePathFromUri(context, uri, null, null)
                } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                    path = uri.path
                }
            }
            // The content is read before the path is checked for null, and it is read only when
            // fileUploader exists.
            val base64 =
                if (fileUploader != null) AttachmentChooser.readFileContent(path) else null
            // A null path disables the next attachment field and leaves onActivityResult without
            // touching the byte budget.
            val realPath = path ?: run {
                if (tipoAllegato == "1") {
                    binding!!.editAll2.setEnabled(false)
                }
                if (tipoAllegato == "2") {
                    binding!!.editAll3.setEnabled(false)
                }
                return
            }
            // The file name is the last "/" segment. Example: "/storage/emulated/0/Download/a.pdf"
            // gives "a.pdf".
            val tokens = realPath.split("/".toRegex()).toTypedArray()
            val fileName = tokens[tokens.size - 1]
            val file = File(realPath)
            val fileSize = file.length()
            // The comparison is strict, so a file exactly as large as the remaining budget is
            // accepted and leaves 0.
            if (fileSize > remainingBytes) {
                Toast.makeText(
                    requireContext(),
                    getResources().getString(R.string.mes_peso_superato),
                    Toast.LENGTH_SHORT
                ).show()
                // The refused file disables the next field the same way a null path does.
                if (tipoAllegato == "1") {
                    binding!!.editAll2.setEnabled(false)
                }
                if (tipoAllegato == "2") {
                    binding!!.editAll3.setEnabled(false)
                }
            } else {
                // The budget is reduced as soon as the size fits, before the confirmation dialog
                // is answered; No gives the size back.
                remainingBytes -= fileSize
                // !! here throws if the content read earlier came back null.
                val content = base64!!
                nomeFile = fileName
                AlertDialog.Builder(requireContext())
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setTitle(getResources().getString(R.string.conferma))
                    .setMessage(getResources().getString(R.string.carica_file) + " " + nomeFile + "?")
                    .setPositiveButton(
                        getString(R.string.cassetto_previdenziale_si),
                        UploadConfirmListener(2, this, content)
                    )
                    .setNegativeButton(
                        getString(R.string.cassetto_previdenziale_no)
                    ) { dialog, which ->
                        remainingBytes += fileSize
                        // After the size is given back, the click is passed on to
                        // DialogButtonListener.
                        DialogButtonListener(this, 1).onClick(dialog, which)
                    }
                    .show()
            }
        } else {
            // The picker was cancelled or failed. The next field is disabled the same way as for a
            // missing path.
            if (tipoAllegato == "1") {
                binding!!.editAll2.setEnabled(false)
            }
            if (tipoAllegato == "2") {
                binding!!.editAll3.setEnabled(false)
            }
        }
    }

    /**
     * The host activity must implement CassettoRispondiListener. A failed cast is rethrown with a
     * message that names the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val handler: CassettoRispondiListener?
        try {
            handler = context as CassettoRispondiListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context" +
                    " must implement OnCassettoPrevidenzialeRispondiListener"
            )
        }
        this.listener = handler
    }
}
