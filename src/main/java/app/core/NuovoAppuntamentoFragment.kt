/*
 * Drives a form for requesting a new appointment. onCreate copies string arguments into fields and
 * starts a ScreenLoadTask, onCreateView finds every required view and packs them into an
 * AppuntamentoBinding, and onViewCreated wires the listeners and fills the spinners when posizioni
 * has entries. setEsito takes a result string, fills the position field and starts a
 * ServiceCallTask2 with the position's code. For attachments, a granted permission leads to a
 * one-time notice, and the picked file's URI arrives in onActivityResult, which resolves it to a
 * local path, checks it against the pesoMassimo byte budget and asks for confirmation. The cached
 * adapters, esitoPrecedente and the budget are plain fields shared by these callbacks and by the
 * helper listeners and tasks that receive this fragment.
 */
package app.core

import android.app.Activity
import android.app.AlertDialog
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
import android.content.ContentUris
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
import androidx.core.content.ContextCompat
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.PosizioneCFAgenda
import java.io.File

class NuovoAppuntamentoFragment : BaseFragment() {
    /**
     * Assigned only in onCreateView, so any method that uses it before the view exists fails with
     * an uninitialized-property error.
     */
    lateinit var binding: AppuntamentoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(logTag, "onCreate")

        // Tells the host this fragment adds entries to the options menu.
        this.setHasOptionsMenu(true)

        var args: Bundle? = null
        args = arguments
        // With no arguments bundle the lateinit string fields stay unset. When a bundle is
        // present, every key read below must hold a non-null string, or the `!!` throws a
        // NullPointerException.
        if (args != null) {
            endpoint = args.getString("KEY_ENDPOINT")!!
            cookie = args.getString("KEY_Cookie")!!
            srcPortal = args.getString("KEY_SRC_PORTAL")!!
            versioneApp = args.getString("KEY_VERSIONE_APP")!!
            contatto = args.getString(contattoKey)!!
            oggetti = args.getString(oggettiKey)!!
            invio = args.getString(invioKey)!!
            sede = args.getString(sedeKey)!!
            puntiIncontro = args.getString(puntiIncontroKey)!!
            aggiornamento = args.getString(updateKey)!!
            posizione = args.getString(posizioneKey)!!
            giorni = args.getString(giorniKey)!!
            // The search text starts empty on each creation that has arguments. It is set here
            // rather than read from the bundle.
            testoRicerca = ""
        }

        // The load task starts in onCreate, before the view exists. Its handle goes into
        // taskCorrente, and setEsito later overwrites that handle.
        taskCorrente = ScreenLoadTask(this, 5).execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.cass_previ_nuovo_appuntmento, container, false)
        // `i` always holds the ID of the view being looked up. When a lookup returns null, the
        // nested ifs fall out to the throw below with `i` still naming that missing view.
        var i = R.id.Invia
        val button = view.findViewById<Button>(R.id.Invia)
        if (button != null) {
            i = R.id.btnElimina
            // The delete icons and the clChiudi layouts are only checked for presence. They are
            // not passed to the binding.
            if (view.findViewById<ImageView>(R.id.btnElimina) != null) {
                i = R.id.btnElimina2
                if (view.findViewById<ImageView>(R.id.btnElimina2) != null) {
                    i = R.id.btnElimina3
                    if (view.findViewById<ImageView>(R.id.btnElimina3) != null) {
                        i = R.id.cancella_dati
                        val button2 = view.findViewById<Button>(R.id.cancella_dati)
                        if (button2 != null) {
                            i = R.id.clChiudi
                            if (view.findViewById<ConstraintLayout>(R.id.clChiudi) != null) {
                                i = R.id.clChiudi2
                                if (view.findViewById<ConstraintLayout>(R.id.clChiudi2) != null) {
                                    i = R.id.clChiudi3
                                    if (view.findViewById<ConstraintLayout>(R.id.clChiudi3) != null) {
                                        i = R.id.edit_all1
                                        val editText = view.findViewById<EditText>(R.id.edit_all1)
                                        if (editText != null) {
                                            i = R.id.edit_all2
                                            val editText2 = view.findViewById<EditText>(R.id.edit_all2)
                                            if (editText2 != null) {
                                                i = R.id.edit_all3
                                                val editText3 = view.findViewById<EditText>(R.id.edit_all3)
                                                if (editText3 != null) {
                                                    i = R.id.edit_CF_cassetto
                                                    val spinner = view.findViewById<Spinner>(R.id.edit_CF_cassetto)
                                                    if (spinner != null) {
                                                        i = R.id.edit_dataora
                                                        val editText4 = view.findViewById<EditText>(R.id.edit_dataora)
                                                        if (editText4 != null) {
                                                            i = R.id.edit_note_ogg
                                                            val editText5 = view.findViewById<EditText>(R.id.edit_note_ogg)
                                                            if (editText5 != null) {
                                                                i = R.id.edit_ogg1
                                                                val spinner2 =
                                                                    view.findViewById<Spinner>(R.id.edit_ogg1)
                                                                if (spinner2 != null) {
                                                                    i = R.id.edit_ogg2
                                                                    val spinner3 =
                                                                        view.findViewById<Spinner>(R.id.edit_ogg2)
                                                                    if (spinner3 != null) {
                                                                        i = R.id.edit_pos_con
                                                                        val editText6 = view.findViewById<EditText>(R.id.edit_pos_con)
                                                                        if (editText6 != null) {
                                                                            i = R.id.spin_collocazione
                                                                            val spinner4 =
                                                                                view.findViewById<Spinner>(R.id.spin_collocazione)
                                                                            if (spinner4 != null) {
                                                                                i = R.id.spin_punto_incontro
                                                                                val spinner5 =
                                                                                    view.findViewById<Spinner>(R.id.spin_punto_incontro)
                                                                                if (spinner5 != null) {
                                                                                    i = R.id.spin_unita
                                                                                    val spinner6 =
                                                                                        view.findViewById<Spinner>(R.id.spin_unita)
                                                                                    if (spinner6 != null) {
                                                                                        i = R.id.tx_all1
                                                                                        val appCompatTextView =
                                                                                            view.findViewById<AppCompatTextView>(
                                                                                                R.id.tx_all1
                                                                                            )
                                                                                        if (appCompatTextView != null) {
                                                                                            i = R.id.tx_all2
                                                                                            val textView2 =
                                                                                                view.findViewById<AppCompatTextView>(
                                                                                                    R.id.tx_all2
                                                                                                )
                                                                                            if (textView2 != null) {
                                                                                                i = R.id.tx_all3
                                                                                                val textView3 =
                                                                                                    view.findViewById<AppCompatTextView>(
                                                                                                        R.id.tx_all3
                                                                                                    )
                                                                                                if (textView3 != null) {
                                                                                                    // The layout root must be a LinearLayout, or this
                                                                                                    // cast throws a ClassCastException.
                                                                                                    val linearLayout: LinearLayout =
                                                                                                        view as LinearLayout
                                                                                                    // The argument order must match
                                                                                                    // AppuntamentoBinding's constructor, because several
                                                                                                    // arguments share the types EditText and Spinner and
                                                                                                    // a swap would still compile.
                                                                                                    binding =
                                                                                                        AppuntamentoBinding(
                                                                                                            linearLayout,
                                                                                                            button,
                                                                                                            button2,
                                                                                                            editText,
                                                                                                            editText2,
                                                                                                            editText3,
                                                                                                            spinner,
                                                                                                            editText4,
                                                                                                            editText5,
                                                                                                            spinner2,
                                                                                                            spinner3,
                                                                                                            editText6,
                                                                                                            spinner4,
                                                                                                            spinner5,
                                                                                                            spinner6,
                                                                                                            appCompatTextView,
                                                                                                            textView2,
                                                                                                            textView3
                                                                                                        )
                                                                                                    return linearLayout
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
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup above returned null. The exception message carries
        // the full resource name of the view that was missing.
        val resourceName: String = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only request code 0 is handled. Any other code, an empty result array or a denied first
        // permission leaves the form unchanged.
        if (requestCode == 0) {
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Checks the read-storage permission again with ContextCompat. The method returns
                // without doing anything unless that permission is granted too.
                if (ContextCompat.checkSelfPermission(
                        this.requireActivity(),
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                // The notice or the chooser is requested first, and then the first attachment
                // field and its label are marked as the current target. The second attachment
                // field is also enabled.
                mostraAvvisoFileExplorer()
                campoAllegato = binding.editAll1
                testoAllegato = binding.txAll1
                binding.editAll2.setEnabled(true)
                return
            }
        }
    }

    override fun onViewCreated(view: View) {
        // The attachment chooser is created with the code 7 and this fragment. Until this runs,
        // uploader is null, and mostraAvvisoFileExplorer and onActivityResult skip it.
        uploader = AttachmentChooser(7, this)
        // One handler in mode 0 serves all three attachment labels. Modes 1 and 2 go to the send
        // and clear buttons below.
        var clickHandler = ContactClickHandler(this, 0)
        binding.txAll1.setOnClickListener(clickHandler)
        binding.txAll2.setOnClickListener(clickHandler)
        binding.txAll3.setOnClickListener(clickHandler)
        // All six spinners share the single listenerSpinner instance, so that listener serves
        // every one of them.
        binding.spinCfCassetto.setOnItemSelectedListener(listenerSpinner)
        binding.spinOgg1.setOnItemSelectedListener(listenerSpinner)
        binding.spinOgg2.setOnItemSelectedListener(listenerSpinner)
        binding.spinCollocazione.setOnItemSelectedListener(listenerSpinner)
        binding.spinPuntoIncontro.setOnItemSelectedListener(this.listenerSpinner)
        binding.spinUnita.setOnItemSelectedListener(this.listenerSpinner)

        // Attachment fields open the file chooser instead of the keyboard
        binding.editAll1.setInputType(InputType.TYPE_NULL)
        binding.editAll1.setOnClickListener(clickListenerDati)
        // The position field and the date-time field share clickListenerCf, which is a
        // ContactClickHandler in mode 4.
        binding.editPosCon.setOnClickListener(clickListenerCf)
        binding.editDataora.setOnClickListener(clickListenerCf)
        binding.editAll2.setInputType(InputType.TYPE_NULL)
        binding.editAll2.setOnClickListener(clickListenerDati)
        binding.editAll3.setInputType(InputType.TYPE_NULL)
        binding.editAll3.setOnClickListener(clickListenerDati)

        clickHandler = ContactClickHandler(this, 1)
        binding.invia.setOnClickListener(clickHandler)
        clickHandler = ContactClickHandler(this, 2)
        binding.cancellaDati.setOnClickListener(clickHandler)

        // The spinners are filled only when posizioni already holds at least one entry. When it is
        // null or empty they keep whatever adapters they had.
        val list = posizioni
        if (list != null && list.size > 0) {
            this.setupSpinners()
        }
    }

    /**
     * Returns the "_data" column of the first row, or null when there is no cursor or no row. A
     * null uri throws on uri!!, and a provider without the column also gives null. The cursor is
     * closed in finally on every path.
     */
    fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String?>?
    ): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf<String?>(column)
        try {
            cursor = context.getContentResolver().query(
                uri!!, projection, selection, selectionArgs,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                val column_index = cursor.getColumnIndex(column)
                if (column_index >= 0) return cursor.getString(column_index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Stores the value first so setupSpinners can replay it after the view is rebuilt. The two
     * empty markers reset the fiscal-code spinner to index 0, which is the prompt label.
     */
    fun setEsito(esito: String) {
        esitoPrecedente = esito
        if (esito == "") {
            binding.spinCfCassetto.setSelection(0)
            return
        } else {
            if (esito == "vuoto_no_data") {
                binding.spinCfCassetto.setSelection(0)
                return
            }
            binding.editPosCon.setText(esito)
            binding.editPosCon.setEnabled(true)
            // Once the meeting-point adapter exists, only the position text is updated. No spinner
            // is reset and no new request starts.
            if (adapterPuntiIncontro != null) {
                return
            }
            // Each spinner is reset to its first item only when it has items, because
            // setSelection(0) is not applied to an empty adapter here.
            if (binding.spinCollocazione.getCount() > 0) {
                binding.spinCollocazione.setSelection(0)
                binding.spinCollocazione.setEnabled(false)
            }
            if (binding.spinUnita.getCount() > 0) {
                binding.spinUnita.setSelection(0)
                binding.spinUnita.setEnabled(false)
            }
            if (binding.spinPuntoIncontro.getCount() > 0) {
                binding.spinPuntoIncontro.setSelection(0)
                binding.spinPuntoIncontro.setEnabled(false)
            }
            // Whatever its count was, the meeting-point spinner ends up clickable and enabled.
            binding.spinPuntoIncontro.setClickable(true)
            binding.spinPuntoIncontro.setEnabled(true)
            // The position text is "code - name": only the code is sent
            val posizioneEspl = binding.editPosCon.getText().toString().trim()
            // Worked example: "X1 - Y" splits into "X1 " and " Y", and the code is trimmed to
            // "X1" before it is sent. Text without "-" is sent
            // whole, and a code that itself contains "-" is cut at its first dash.
            val indScindi = posizioneEspl.split(Regex("-")).toTypedArray()
            // split always returns at least one element, so index 0 exists. If the trimmed text is
            // empty, the task receives an empty code.
            this.taskCorrente = ServiceCallTask2(this, arrayListOf(indScindi[0].trim())).execute()
            return
        }
    }

    fun setupSpinners() {
        // The labels are rebuilt from scratch on each call. A null posizioni throws at the `!!` in
        // the loop.
        this.cfLabels = ArrayList()
        for (posizioneCF: PosizioneCFAgenda in this.posizioni!!) {
            this.cfLabels.add("${posizioneCF.cf} - ${posizioneCF.denominazione}")
        }
        // The prompt goes in at index 0. Example: two positions give [prompt, "cf1 - name1", "cf2
        // - name2"], so the adapter count is 3.
        this.cfLabels.add(0, this.messaggioSelezioneCf)
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.multiline_spinner_dropdown_item,
            cfLabels
        )
        binding.spinCfCassetto.setAdapter(adapter)
        // A count below 2 means only the prompt exists, that is, no positions. A non-cancelable
        // error dialog with AlertDismissListener mode 1 then appears, but the code below still
        // runs.
        if (adapter.getCount() < 2) {
            val title = getString(R.string.attenzione)
            val message = resources.getString(R.string.msg_errore_generico)
            val actionListener = AlertDismissListener(this, 1)
            val titolo = if (title != null) title else activity!!.getString(R.string.attenzione)
            val messaggio = message ?: activity!!.getString(R.string.MessageDialogError)
            val builder = AlertDialog.Builder(activity)
            val alertParams = builder
            alertParams.setTitle(titolo)
            alertParams.setMessage(messaggio)
            alertParams.setCancelable(false)
            builder.setPositiveButton(android.R.string.ok, actionListener)
            val show = builder.create()
            show.setCancelable(false)
            show.show()
        }

        // A RequestTask starts on every call, whether or not the error dialog was shown.
        RequestTask(this).execute()

        binding.spinOgg1.setClickable(true)

        // The objects adapter is loaded through ScreenLoadTask(this, 6) only when it is not cached
        // yet. A cached adapter is attached directly.
        if (this.adapterOggetti == null) {
            ScreenLoadTask(this, 6).execute()
        } else {
            binding.spinOgg1.setAdapter(adapterOggetti)
        }
        // The other adapters are attached only if they were built before. Spinners whose adapter
        // is still null keep their current contents.
        if (adapterSedi != null) {
            binding.spinOgg2.setAdapter(adapterSedi)
        }
        if (adapterPuntiIncontro != null) {
            binding.spinPuntoIncontro.setAdapter(adapterPuntiIncontro)
        }
        if (adapterCollocazione != null) {
            binding.spinCollocazione.setAdapter(adapterCollocazione)
        }
        if (adapterUnita != null) {
            binding.spinUnita.setAdapter(adapterUnita)
        }
        // Replays the last result so a rebuilt view shows the same position state. The call stores
        // the same value back into esitoPrecedente.
        if (this.esitoPrecedente != "") {
            this.setEsito(esitoPrecedente)
        }
    }

    /**
     * The first call shows the notice, whose OK opens the chooser, and sets the flag, so later calls
     * open the chooser at once.
     * The flag is a plain field, so a new fragment instance shows the notice again.
     */
    fun mostraAvvisoFileExplorer() {
        if (!this.avvisoMostrato) {
            val title = getString(R.string.attenzione)
            val message = resources.getString(R.string.MessageDialogFileExplorer)
            // AlertDismissListener mode 2 handles the OK button of this notice.
            val actionListener = AlertDismissListener(this, 2)
            val titolo = if (title != null) title else activity!!.getString(R.string.attenzione)
            val messaggio = message ?: activity!!.getString(R.string.MessageDialogError)
            val builder = AlertDialog.Builder(activity)
            val alertParams = builder
            alertParams.setTitle(titolo)
            alertParams.setMessage(messaggio)
            alertParams.setCancelable(false)
            builder.setPositiveButton(android.R.string.ok, actionListener)
            val show = builder.create()
            show.setCancelable(false)
            show.show()
            this.avvisoMostrato = true
            return
        }
        // On later calls the chooser opens without the notice, and `?.` skips the call while
        // uploader is still null.
        uploader?.openFileChooser()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Three request codes are handled: richiestaAllegato (33), 3 for a picked attachment, and
        // 7, whose OK result pops this fragment off the back stack.
        if (requestCode == richiestaAllegato) {
            if (resultCode == Activity.RESULT_OK) {
                // The field receives the literal "null null" and is enabled. The returned intent
                // is not read here.
                binding.editDataora.setText("null null")
                binding.editDataora.setEnabled(true)
                binding.editDataora.setClickable(true)
                Log.d("Ora e data scelta", "null---null")
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // Whenever the result is OK, the intent must be non-null, or the `!!` throws.
                val uri = intent!!.getData()
                // Resolve the local path of the chosen file from its URI
                var path: String?
                if (uri != null) {
                    if (DocumentsContract.isDocumentUri(context, uri)) {
                        // Example: the document ID "primary:Download/a.pdf" gives the external
                        // storage directory followed by "/Download/a.pdf". A volume other than
                        // "primary" yields a null path.
                        if ("com.android.externalstorage.documents".equals(uri.authority)) {
                            val docId = DocumentsContract.getDocumentId(uri)
                            val doc = docId.split(Regex(":"))
                            if ("primary".equals(doc[0], ignoreCase = true)) {
                                path = "${Environment.getExternalStorageDirectory()}/${doc[1]}"
                            } else {
                                path = null
                            }
                        } else {
                            if ("com.android.providers.downloads.documents".equals(uri.authority)) {
                                // The download document ID must parse as a Long. A non-numeric ID
                                // leaves the path null.
                                path = DocumentsContract.getDocumentId(uri).toLongOrNull()?.let {
                                    this.getDataColumn(
                                        requireContext(), ContentUris.withAppendedId(
                                            Uri.parse("content://downloads/public_downloads"), it
                                        ), null, null
                                    )
                                }
                            } else {
                                // Example: "image:42" selects the Images collection with _id =
                                // "42". A type other than image, video or audio leaves contentUri
                                // null, and the path then stays null.
                                if ("com.android.providers.media.documents".equals(uri.authority)) {
                                    val docId2: String = DocumentsContract.getDocumentId(uri)
                                    val split = docId2.split(Regex(":"))
                                    var contentUri: Uri? = null
                                    val type = split[0]
                                    if ("image" == type) {
                                        contentUri =
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                    } else if ("video" == type) {
                                        contentUri =
                                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                    } else if ("audio" == type) {
                                        contentUri =
                                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                    }
                                    path = if (contentUri == null) null else getDataColumn(
                                        requireContext(),
                                        contentUri,
                                        "_id=?",
                                        arrayOf<String?>(split[1])
                                    )
                                } else {
                                    path = null
                                }

                            }
                        }
                    } else {
                        // A URI that is not a document URI is resolved by its scheme. A "content"
                        // URI is queried for its `_data` column, a "file" URI gives its own path,
                        // and any other scheme gives null.
                        if ("content".equals(uri.scheme!!, ignoreCase = true)) {
                            path =  getDataColumn(requireContext(), uri, null, null)
                        } else {
                            path = if ("file".equals(uri.scheme!!, ignoreCase = true)) {
                                uri.path
                            } else {
                                null
                            }
                        }
                    }
                } else {
                    path = null
                }
                // The content stays null when uploader is null. In that case the `file64!!`
                // further down throws if the size check is passed.
                var file64 = null as String?
                if (this.uploader != null) {
                    file64 = AttachmentChooser.readFileContent(path)
                }
                // An unresolvable URI leaves path null, which is reported here and ends handling.
                // readFileContent has already received that same path before this point.
                val risposta = path ?: run {
                    Toast.makeText(context, resources.getString(R.string.msg_errore_generico), Toast.LENGTH_SHORT).show()
                    return
                }
                // The name shown in the dialog is the last "/" segment. Example:
                // "/storage/x/a.pdf" gives "a.pdf", and a path without "/" is used whole.
                val nomeFile2 = risposta.split(Regex("/")).toTypedArray()
                val nomeFile3 = nomeFile2[nomeFile2.size - 1]
                // java.io.File.length returns 0 for a path that does not exist, so such a path
                // passes the size check.
                val peso = File(risposta).length()
                Log.d("peso del file--->", "$peso")
                // The check is strictly greater-than. A file exactly as large as the remaining
                // budget is accepted and leaves pesoMassimo at 0.
                if (peso > pesoMassimo) {
                    Toast.makeText(context, resources.getString(R.string.mes_peso_superato), Toast.LENGTH_SHORT).show()
                    // When the file is too big, the next attachment field is disabled, as for a
                    // cancelled pick. Mode "1" disables the second field, mode "2" the third, and
                    // any other mode changes nothing.
                    if (this.modalitaAllegato == "1") {
                        binding.editAll2.setEnabled(false)
                    }
                    if (this.modalitaAllegato == "2") {
                        binding.editAll3.setEnabled(false)
                    }
                } else {
                    // The remaining budget is reduced as soon as the confirmation dialog opens,
                    // and No gives the size back. Example: 3145728 at start, a 1000000-byte file
                    // leaves 2145728, so a following 2500000-byte file is rejected.
                    this.pesoMassimo -= peso
                    // The confirm listener in mode 1 receives the file content read above.
                    val dialogClickListener: UploadConfirmListener =
                        UploadConfirmListener(1, this, file64!!)
                    // The name is stored in a field before the dialog opens, and the dialog
                    // message reads it from there.
                    this.nomeFile = nomeFile3
                    val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                    builder.setIcon(android.R.drawable.ic_dialog_info)
                        .setTitle(resources.getString(R.string.conferma))
                        .setMessage(resources.getString(R.string.carica_file) + " " + this.nomeFile + "?")
                        .setPositiveButton(getString(R.string.cassetto_previdenziale_si), dialogClickListener)
                        .setNegativeButton(getString(R.string.cassetto_previdenziale_no)) { _, _ -> pesoMassimo += peso }.show()
                }
                // This return keeps an OK result from falling through to the disabling step below,
                // which runs only for results other than OK.
                return
            }
            // A cancelled or failed pick disables the next attachment field, using the same mode
            // mapping as the oversize case.
            if (this.modalitaAllegato == "1") {
                binding.editAll2.setEnabled(false)
            }
            if (this.modalitaAllegato == "2") {
                binding.editAll3.setEnabled(false)
            }
        } else if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            this.requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement NuovoAppuntamentoListener. A failed cast is
            // rethrown with a message that names the host's toString.
            listener = context as NuovoAppuntamentoListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString() + " must implement OnCassettoPrevidenzialeNuovoAppuntamentoListener"
            )
        }

    }


    @JvmField
    val logTag: String = NuovoAppuntamentoFragment::class.java.simpleName
    var endpoint: String? = null
    var cookie: String? = null
    var srcPortal: String? = null
    var versioneApp: String? = null
    /**
     * These bundle keys are read in onCreate. They are property initializers, so they exist before
     * any lifecycle callback runs.
     */
    val contattoKey: String = "CONTATTO"
    val oggettiKey: String = "OGGETTI"
    val invioKey: String = "INVIO"
    val posizioneKey: String = "POS"
    val sedeKey: String = "SEDE"
    val puntiIncontroKey: String = "PUNTI_INCONTRO"
    val updateKey: String = "UPDATE"
    val giorniKey: String = "GIORNI"
    lateinit var contatto: String
    lateinit var oggetti: String
    lateinit var invio: String
    lateinit var posizione: String
    lateinit var sede: String
    lateinit var puntiIncontro: String
    lateinit var aggiornamento: String
    lateinit var giorni: String
    var listener: NuovoAppuntamentoListener? = null
    /**
     * This request code is compared in onActivityResult, where an OK result fills the date-time
     * field.
     */
    val richiestaAllegato: Int = 33
    /**
     * Shown at index 0 of the fiscal-code spinner. setEsito resets the spinner to this label for
     * empty results.
     */
    val messaggioSelezioneCf: String = "Seleziona un codice fiscale"
    /**
     * Holds "1" or "2" and selects which attachment field is disabled after a cancelled or
     * oversized pick. Other values disable nothing.
     */
    var modalitaAllegato: String = "1"
    /**
     * The byte budget shared by all attachments. It drops when the confirm dialog opens and rises
     * again on No.
     */
    var pesoMassimo: Long = 3145728
    var nomeFile: String = ""
    /**
     * Holds the most recently started task. onCreate sets it first and setEsito replaces it.
     */
    var taskCorrente: AsyncTask<*, *, *>? = null
    var testoRicerca: String? = null
    lateinit var cfLabels: ArrayList<String>
    lateinit var unitaList: ArrayList<*>
    lateinit var elencoSedi: ArrayList<*>
    /**
     * Must be non-null and non-empty before onViewCreated, or setupSpinners is skipped there.
     * setupSpinners also reads it with `!!`.
     */
    var posizioni: ArrayList<PosizioneCFAgenda>? = null


    lateinit var luoghi: ArrayList<*>
    lateinit var orari: ArrayList<*>
    lateinit var collocazioni: ArrayList<*>
    var statoCaricamento: Int = 0
    var ultimaData: String? = null
    var listaSelezionate: ArrayList<*> = ArrayList<Any?>()
    var contatoreCf: Int = 0
    var contatoreUnita: Int = 0
    var contatoreAllegati: Int = 0
    var contatoreLuogo: Int = 0
    var presenter: ContactDataHandler? = null
    var ultimoCodice: String? = null
    lateinit var cache: HashMap<*, *>
    /**
     * These cached adapters survive view rebuilds. A null adapter is left unattached, except the
     * objects adapter, which setupSpinners loads when it is null.
     */
    var adapterOggetti: ArrayAdapter<*>? = null
    var adapterSedi: ArrayAdapter<*>? = null
    /**
     * Besides caching, a non-null value makes setEsito return early without resetting the spinners
     * or starting a request.
     */
    var adapterPuntiIncontro: ArrayAdapter<*>? = null
    var adapterCollocazione: ArrayAdapter<*>? = null
    var adapterUnita: ArrayAdapter<*>? = null
    /**
     * Set to the first attachment field and its label when read access is granted.
     */
    var campoAllegato: EditText? = null
    lateinit var testoAllegato: AppCompatTextView
    var valoreOra: String? = ""
    var valoreData : String? = ""
    /**
     * "" means there is no result to replay. setupSpinners passes any other value back to
     * setEsito.
     */
    var esitoPrecedente: String = ""
    var uploader: AttachmentChooser? = null
    /** The contribution positions of the chosen fiscal code, offered by the position field. */
    var datiForm: ArrayList<String?>? = null
    /**
     * These listeners are built once per fragment instance at construction and passed this
     * fragment. onViewCreated attaches them to the spinners and fields.
     */
    val listenerSpinner = SpinnerSelectionListener(1, this)
    val clickListenerDati = ContactClickHandler(this, 3)
    val clickListenerCf = ContactClickHandler(this, 4)
    /**
     * Starts false on each new instance, so each new fragment shows the file-chooser notice once.
     */
    var avvisoMostrato: Boolean = false
}
