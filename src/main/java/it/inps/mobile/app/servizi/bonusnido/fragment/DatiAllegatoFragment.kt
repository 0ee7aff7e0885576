/*
 * Collects the data of one supporting document for the application identified by idDomanda, lets
 * the user pick one image or PDF file, checks the form with one web service call and then uploads
 * the form fields together with the file in Base64. Creation reads the launch arguments and starts
 * FetchTipologieTask, whose result fills the document-type spinner through setupForm; the view
 * setup also calls setupForm when the types are already known. The send button runs
 * SegnalazioneTask, and only a validation reply that has a risultato starts UploadAttachmentTask
 * for allegatoCorrente. A picked file goes from the content resolver into an AllegatoVO kept in
 * allegati and shown by AttachmentAdapter. The counters allegatiCaricati, allegatiRimanenti and
 * allegatiInviati, shared by the picker, the delete button and the upload task, decide which
 * buttons are enabled. All three tasks post to the same url with the same cookies, verApp and src,
 * and they share one progress dialog tag.
 */
package it.inps.mobile.app.servizi.bonusnido.fragment

import aa.c0_2
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.o_2
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.google.android.gms.internal.cast.c2_2
import com.google.gson.reflect.TypeToken
import databinding.DatiAllegatoBinding
import entity.Esito
import entity.MeseFrequenza
import entity.TipologiaDocumento
import errori.GestioneErroreWsHandler
import extensions.getValoreStringa
import handler.InvioAllegatoHandler
import handler.TipologieDocumentoHandler
import handler.ValidazioneHandler
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.bonusnido.model.AllegatoVO
import it.inps.mobile.app.utils.customcomponents.INPSTextInputView
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import messages.MessageUtils
import org.xml.sax.SAXException
import pp.n_2
import utils.ProgressDialogFragment
import app.core.SessionExpiredException
import app.core.InpsHttpClient

class DatiAllegatoFragment : BaseFragment() {

    /**
     * Tag for most Log calls in the fragment and its inner tasks; a few calls pass their own
     * literal tag instead.
     */
    val logTag: String = DatiAllegatoFragment::class.java.simpleName

    /**
     * Non-null only between O, which builds it, and Q, which clears it; the delete handler and the
     * date callbacks read it with safe calls, so they do nothing once it has been cleared.
     */
    var binding: DatiAllegatoBinding? = null

    /**
     * Connection values read from the arguments in M and passed unchanged to
     * InpsHttpClient.postForm by all three tasks. servizio is the Servizio field of every request,
     * while metodo, metodoValidazione and tipologieDoc are the Metodo of the upload, the
     * validation and the type fetch respectively.
     */
    var url : String? = null
    var servizio : String? = null
    var metodo : String? = null
    var metodoValidazione : String? = null
    var tipologieDoc : String? = null
    var verApp : String? = null
    var src : String? = null
    var cookies : String? = null
    /**
     * Sent only in the upload parameters as idDomanda; if the argument is missing, the string
     * template writes the text null.
     */
    var idDomanda : String? = null
    /**
     * Defaults to the empty string when the argument is absent, and is sent only when
     * isDichAutocertificazione is true.
     */
    var importoMensileFattura : String = ""
    /**
     * When true, the upload appends the monthly amount and this flag, which at that point always
     * prints as the text true.
     */
    var isDichAutocertificazione : Boolean = false

    //Adapter per la lista degli allegati
    var adapter: AttachmentAdapter? = null
    //ultima risposta ottenuta dal web service
    var esito: Esito? = null
    //Tipologie documento
    var tipologieDocumento: List<TipologiaDocumento>? = ArrayList()
    //Tipologie asilo
    var tipologieAsilo: Array<String>? = null
    //Listener per il touch sull'anteprima dell'allegato
    var listener: OnAttachmentSelectedListener? = null

    /**
     * Read from the VARIAZIONE argument. When false, c0 hides the asilo variation block and both
     * tasks send isDatiAsNidoVariati;false with every asilo value empty. When true, the tasks read
     * the asilo fields and the asilo type spinner.
     */
    var isVariazione : Boolean = false
    /**
     * Read from the SOGGETTO_DIVERSO argument. When false, c0 hides the issuing-subject block and
     * both tasks send isEmittenteDiverso;false with an empty name and VAT number.
     */
    var isSoggettoDiverso : Boolean = false

    //Lista dei mesi
    val nomiAllegati : ArrayList<String> = ArrayList()
    //Lista mesi bonus nido con uno almeno tipo di allegato già caricato.
    var listaStringMesi: ArrayList<String>? = ArrayList()

    /**
     * Holds the last task started: FetchTipologieTask from M, then SegnalazioneTask, then
     * UploadAttachmentTask. Each progress dialog is given the task that creates it.
     */
    var uploadTask : AsyncTask<Unit, Unit, Unit>? = null

    // Keeps the descriptors of the picked attachments open for the previews
    private val descrittoriAllegati: ArrayList<ParcelFileDescriptor> = ArrayList()

    /*
        Permission request contract
     */
    val filePickerLauncher: o_2 =
        g0(androidx.activity.result.b_2 { result ->
            if (result as Boolean) {
                // Open the file chooser
                openFilePicker()
            } else {
                // Permission denied, show alert dialog
                x8.b_2(i0()).apply {
                    // The permission result arrives as a Boolean; false leads to this alert, whose
                    // OK button only closes it, so the user must press the choose button again to
                    // retry.
                    s(R.string.attenzione)
                    m(R.string.premionascita_no_permesso_sd)
                    q(android.R.string.ok) { _, _ -> }
                    l()
                }
            }
        }, d.f_2()) as o_2

    /**
     * Builds the form once the document types are known. The list must be non-null and every
     * descrizione non-null, and list order becomes spinner order, which is how the tasks turn
     * selectedItemPosition back into a codice. It needs tipologieAsilo, set in c0, to fill the
     * asilo spinner, and it trims nomiAllegati in place. Both callers pass a non-empty list: c0
     * when the fetch has already finished, and FetchTipologieTask when it returns types.
     */
    fun setupForm(list: List<TipologiaDocumento>?) {
        // Disable the choose button and enable the send button if attachments have already been loaded
        if (allegatiCaricati > 0) {
            binding!!.btnAllegaDocumento.apply {
                isEnabled = false
                alpha = 0.4f // Gray out the button
            }
            binding!!.btnCaricaAllegato.apply {
                isEnabled = true
                alpha = 1.0f
            }
        }

        // The adapter wraps the allegati list itself rather than a copy, so the adds from the
        // picker and the removes from the delete button are what the RecyclerView shows.
        adapter = AttachmentAdapter(allegati)
        binding!!.recyclerViewListaAllegati.setAdapter(adapter)

        // Set up click listener on the send button
        binding!!.btnCaricaAllegato.setOnClickListener {
            // Sending starts with validation only. The file upload is launched from
            // SegnalazioneTask's completion, and uploadTask is overwritten at each step.
            uploadTask = SegnalazioneTask().execute()
        }

        // Tipologie Allegato
        //
        val tipologieTitoli = ArrayList<String>()
        // Titles are added in list order, so spinner position i maps back to the codice of element
        // i in the tasks; a null descrizione throws here.
        list!!.forEach { tipologieTitoli.add(it.descrizione!!) }
        val adapterTipo = ArrayAdapter<String>(i0(), android.R.layout.simple_spinner_dropdown_item, tipologieTitoli)
        adapterTipo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spinnerTipologiaDocumento.adapter = adapterTipo

        // Tipologie Asilo
        //
        tipologieAsilo?.let {
            // Without tipologieAsilo the asilo spinner gets no adapter. When isVariazione is true,
            // the tasks look up tipologieAsilo at the same spinner position.
            val adapterAsilo = ArrayAdapter<String>(i0(),
                android.R.layout.simple_spinner_dropdown_item,
                it)
            adapterAsilo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding!!.spinnerTipologiaAsilo.adapter = adapterAsilo
        }

        // Riduco la lista dei mesi
        //
        //Recupero i mesi per cui ho l'allegato già caricato
        listaStringMesi?.let {
            //Rimuovo tutti i mesi per cui ho già l'allegato
            for (item in it)
                // remove drops only the first equal entry, so a month listed twice in nomiAllegati
                // keeps one copy, and a second setupForm call removes nothing more. Example:
                // months A, B and C with B already loaded leave A and C in the spinner.
                nomiAllegati.remove(item)
        }
        //Copio la lista per evitare modifiche alla sorgente dati
        ArrayAdapter<String>(i0(),
            android.R.layout.simple_spinner_dropdown_item,
            ArrayList(nomiAllegati))
            .let {
                it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // The month spinner therefore lists only the months that have no attachment yet;
                // both tasks send its selected text as mese.
                binding!!.spinnerMeseFrequenza.adapter = it
            }

        // Restores the chosen file's name and its label whenever nomeFileCorrente is still set at
        // the time the form is built.
        if (nomeFileCorrente != null) {
            binding!!.nomeFileInputText.text = nomeFileCorrente
            binding!!.labelFileInputText.visibility = View.VISIBLE
        }

        // The autorizzazione, del and adottataDa fields are visible only while the lowercased
        // asilo selection passes the "privato" check, and are GONE otherwise, so switching back to
        // another type hides them again. When isVariazione is true, the tasks still read their
        // text whatever their visibility.
        binding!!.spinnerTipologiaAsilo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                Log.i("tipologia asilo", "-> ${binding!!.spinnerTipologiaAsilo.selectedItem}")
                val selectedItem = binding!!.spinnerTipologiaAsilo.selectedItem.toString().lowercase(Locale.getDefault())
                val visibility = if (n_2.I0(selectedItem, "privato", false)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding!!.autorizzazioneInputText.visibility = visibility
                binding!!.delInputText.visibility = visibility
                binding!!.adottataDaInputText.visibility = visibility
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    fun openFilePicker() {
        Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
            .let {
                startActivityForResult(it, 1993)
            }
    }

    /**
     * Turns a picked document into an attachment. It returns unless the result is RESULT_OK with a
     * Uri, then reads name and size from the resolver and refuses files that are over the size
     * limit, have no MIME type or are neither image nor PDF. It adds a missing extension from the
     * MIME type, reads the whole content into Base64 and refuses a name already in
     * BaseFragment.nomiFileCaricati. Only then does it update counters, buttons, allegatoCorrente
     * and the list. Each refusal shows an alert and leaves the counters as they were.
     */
    override fun J(requestCode: Int, resultCode: Int, data: Intent?) {
        super.J(requestCode, resultCode, data)

        // Shared alert for the two cases where the resolver gives nothing usable: no MIME type, or
        // no input stream.
        fun showFileChooserError() {
            x8.b_2(i0()).apply {
                s(R.string.attenzione)
                m(R.string.bonusnido_msg_err_filechooser)
                q(android.R.string.ok) { _, _ -> }
                l()
            }
        }

        if (resultCode != Activity.RESULT_OK) return
        val intentData = data?.data ?: return

        // Takes persistent read permission on the Uri before any read, so the same Uri can still
        // be opened later, as the preview does when a row binds its image from the stored uri.
        i0().contentResolver.takePersistableUriPermission(intentData, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // use closes the cursor, and every check below leaves through return@use, so nothing after
        // a failed check runs. A null cursor skips the whole block without any message.
        i0().contentResolver.query(intentData, null, null, null, null)
            ?.use { cursor ->
                val nameIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
                cursor.moveToFirst()
                // The display name is lowercased first, so the extension test and the
                // duplicate-name check both see lowercase names.
                var fileName: String = pp.j_2.F0(cursor.getString(nameIndex).lowercase(), " ", "")
                // The size reported by the cursor drives both the limit check and the length of
                // the buffer allocated below.
                val dimensioneFile = cursor.getLong(sizeIndex)

                // File size check
                if (dimensioneFile > 1153434L) {
                    // Files larger than 1153434 bytes are refused before anything is read; a file
                    // of exactly that size is accepted, while one of 1153435 bytes is refused.
                    x8.b_2(i0()).apply {
                        s(R.string.attenzione)
                        m(R.string.bonusnido_allegato_pesante)
                        q(android.R.string.ok) { _, _ -> }
                        l()
                    }
                    return@use
                }

                //Se il nome file non contiene un'estensione valida controllo il mime type
                var needsFilenameFix = false
                // The set holds pdf, png, jpg, jpeg and tiff. A name that fails this test is only
                // marked here; its suffix is added after the MIME type is known and accepted.
                if (!(n_2.i1(fileName, ".", "") in c0_2.N("pdf", "png", "jpg", "jpeg", "tiff"))) {
                    needsFilenameFix = true
                    Log.i(logTag, "Nome file: $fileName")
                    Log.i(logTag, "Necessita fix filename")
                }

                // MIME TYPE
                val mimeType = i0().contentResolver.getType(intentData)
                // Without a MIME type the content can't be checked, so the file is refused with
                // the generic chooser error.
                if (mimeType == null) {
                    showFileChooserError()
                    return@use
                }

                Log.i(logTag, "MIME TYPE file: $mimeType")

                // Only types that pass the "image/" or "application/pdf" test go on; any other
                // type gets the unsupported-attachment alert.
                if (!(n_2.I0(mimeType, "image/", false)
                            ||
                            n_2.I0(mimeType, "application/pdf", false)
                            )) {
                    x8.b_2(i0()).apply {
                        s(R.string.attenzione)
                        m(R.string.allegato_non_supportato)
                        q(android.R.string.ok) { _, _ -> }
                        l()
                    }
                    return@use
                }

                // FILENAME FIX
                if (needsFilenameFix) {
                    // Example: a name "scan" with MIME type image/png becomes "scan.png";
                    // image/jpg and image/jpeg both give ".jpeg", image/tiff-fx gives ".tiff", and
                    // any other accepted type, such as image/gif, adds nothing.
                    fileName += when (mimeType) {
                        "image/png" -> ".png"
                        "image/jpeg" -> ".jpeg"
                        "image/jpg" -> ".jpeg"
                        "image/tiff" -> ".tiff"
                        "image/tiff-fx" -> ".tiff"
                        "application/pdf" -> ".pdf"
                        else -> ""
                    }
                }

                // FILE CONTENT
                val inputStream = i0().contentResolver.openInputStream(intentData)
                // A null stream is refused in the same way as a missing MIME type.
                if (inputStream == null) {
                    showFileChooserError()
                    return@use
                }
                // The buffer is sized from the reported size, so the Base64 text always encodes
                // exactly that many bytes.
                val byteArray = ByteArray(dimensioneFile.toInt())
                // Legge il file per intero: una singola read può restituire meno byte
                var offset = 0
                // Example: a 300000-byte file read in 8192-byte chunks takes 37 calls, with offset
                // growing by each count. A -1 from read ends the loop early and leaves the rest of
                // the buffer filled with zeros.
                while (offset < byteArray.size) {
                    val letti = inputStream.read(byteArray, offset, byteArray.size - offset)
                    if (letti < 0) break
                    offset += letti
                }
                inputStream.close()
                // Base64.DEFAULT inserts line breaks into the text; this string is what the upload
                // later sends after file; in its parameters.
                val base64 = Base64.encodeToString(byteArray, Base64.DEFAULT)

                // SAME FILENAME CHECK
                if (fileName in BaseFragment.nomiFileCaricati) {
                    // The lowercased, extension-fixed name is compared with
                    // BaseFragment.nomiFileCaricati. The delete button removes names from that
                    // list, so a deleted file can be picked again.
                    x8.b_2(i0()).apply {
                        s(R.string.attenzione)
                        m(R.string.bonusnido_allegato_presente)
                        q(android.R.string.ok) { _, _ -> }
                        l()
                    }
                    return@use
                }

                // Enable the send button when at least one attachment is loaded
                allegatiCaricati += 1
                if (allegatiCaricati >= 1) {
                    binding!!.btnCaricaAllegato.apply {
                        isEnabled = true
                        alpha = 1.0f
                    }
                }

                // The attachment is added only once the maximum number is reached
                if (allegatiCaricati != maxAllegati) return@use

                // Disable and gray out the choose button
                binding!!.btnAllegaDocumento.apply {
                    isEnabled = false
                    alpha = 0.4f // Gray out the button
                }

                // The AllegatoVO keeps the name, the Uri, the Base64 content and a raw file
                // descriptor. Its ParcelFileDescriptor is held in descrittoriAllegati so the
                // descriptor stays open for the orientation read when the row binds.
                val value = AllegatoVO()
                // Update the label with the file name
                binding!!.nomeFileInputText.text = fileName
                // nomeFileCorrente lets setupForm restore the label, and the upload task takes the
                // file name it sends from this label's text.
                nomeFileCorrente = fileName

                with(value) {
                    nome = fileName
                    uri = intentData
                    this.base64 = base64
                    fileDescriptor = i0()
                        .contentResolver
                        .openFileDescriptor(intentData, "r")?.also { descrittoriAllegati.add(it) }?.fileDescriptor
                }

                // allegatoCorrente is the attachment that SegnalazioneTask later hands to
                // UploadAttachmentTask, so each send uploads only the most recently added file.
                allegatoCorrente = value
                // Add the attachment and notify the adapter
                allegati.add(value)
                // Registering the name here is what the duplicate check above compares against.
                BaseFragment.nomiFileCaricati.add(allegatoCorrente!!.nome!!)

                adapter?.let { it.a.d(allegati.size - 1, 1) }

                // allegatiRimanenti counts attachments added but not yet sent; a successful upload
                // lowers it and disables sending when it reaches zero.
                allegatiRimanenti += 1

                // Show the RecyclerView and the label
                binding!!.recyclerViewListaAllegati.visibility = View.VISIBLE
                binding!!.nomeFileInputText.visibility = View.VISIBLE
                binding!!.labelFileInputText.visibility = View.VISIBLE
            }
    }

    // Interface for communicating with the activity on attachment touch
    interface OnAttachmentSelectedListener {
        /**
         * Called with the attachment's Uri when an image preview is tapped; the bind step sets no
         * click listener on PDF rows.
         */
        fun onFileSelected(uri: Uri?)
    }

    /**
     * Requires the context to implement OnAttachmentSelectedListener and stores it as listener.
     * Any other context throws ClassCastException, so the hosting activity must implement the
     * interface.
     */
    override fun L(context: Context) {
        super.L(context)
        context.let {
            listener = if (it is OnAttachmentSelectedListener)
                it
            else
                throw ClassCastException("$it must implement OnEventListener")
        }
    }

    /**
     * Shows one row per AllegatoVO in the given list, which is the fragment's allegati; each row's
     * delete button edits that list and the fragment counters directly.
     */
    inner class AttachmentAdapter(
        val listaAllegati: ArrayList<AllegatoVO>
    ) : RecyclerView.e() {

        /**
         * Inflates one row without attaching it to the parent; the holder looks up its preview and
         * delete views once.
         */
        override fun f(parent: RecyclerView, viewType: Int): RecyclerView.b0_2 {
            val itemView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.bonusnido_lista_allegati_row, parent, false)
            return AttachmentViewHolder(itemView)
        }

        /**
         * Names that fail the ".pdf" test are treated as images: the Uri is shown as the preview,
         * rotated by the orientation read from the stored file descriptor, cropped to fill and
         * made clickable. PDF rows show a fixed icon instead.
         */
        override fun e(holder: RecyclerView.b0_2, position: Int) {
            val viewHolder = holder as AttachmentViewHolder

            if (!n_2.I0(listaAllegati[position].nome!!, ".pdf", false)) {
                // Show the image thumbnail
                viewHolder.imagePreview.setImageURI(listaAllegati[position].uri)
                // orientation starts at 1 and keeps that value, which maps to no rotation, when
                // the attribute is missing or is not a number.
                var orientation = 1
                // Crop the width
                viewHolder.imagePreview.adjustViewBounds = true
                //Fix della rotazione dell'immagine
                var rotationDegrees: Int
                val fileDescriptor = listaAllegati[position].fileDescriptor
                if (fileDescriptor != null) {
                    try {
                        // Reading uses the descriptor opened in J, not the Uri; any IOException
                        // falls back to no rotation.
                        val exif = e4.a_2(fileDescriptor)
                        val orientationAttribute = exif.c("Orientation")
                        if (orientationAttribute != null) {
                            try {
                                orientation = orientationAttribute.f(exif.e)
                            } catch (e: NumberFormatException) {
                            }
                        }

                        // Orientations 3, 6 and 8 give 180, 90 and 270 degrees, and every other
                        // value gives 0. Example: a photo stored with orientation 6 is shown
                        // rotated by 90 degrees.
                        rotationDegrees = when (orientation) {
                            3 -> 180
                            6 -> 90
                            8 -> 270
                            else -> 0
                        }
                        Log.i(logTag, "Correct rotation: $rotationDegrees")
                    } catch (e: IOException) {
                        Log.e(logTag, "Fallback to rotation 0", e)
                        rotationDegrees = 0
                    }
                } else {
                    Log.e(logTag, "FileDescriptor is NULL, fallback to rotation 0")
                    rotationDegrees = 0
                }

                // The rotation is set on the view rather than on the image data.
                viewHolder.imagePreview.rotation = rotationDegrees.toFloat()

                viewHolder.imagePreview.scaleType = ImageView.ScaleType.CENTER_CROP
                // The click reads the attachment at position as captured when this row was bound.
                viewHolder.imagePreview.setOnClickListener {
                    listener?.onFileSelected(listaAllegati[position].uri)
                }
            } else {
                //Set pdf icon as image
                viewHolder.imagePreview.setImageResource(R.drawable.ic_24_pdf_anonimo)
            }

            // position is the index at bind time. The handler decrements allegatiCaricati, forgets
            // the name so it can be picked again, removes the row, and clears the file label and
            // nomeFileCorrente. It then recomputes the buttons: choosing is enabled below
            // maxAllegati, and sending is disabled at zero.
            viewHolder.deleteButton.setOnClickListener {
                allegatiCaricati--
                BaseFragment.nomiFileCaricati.remove(listaAllegati[position].nome)
                listaAllegati.removeAt(position)

                this@AttachmentAdapter.d()

                //Reset del nome del file in etichetta
                binding?.nomeFileInputText?.text = ""
                nomeFileCorrente = null

                binding?.labelFileInputText?.visibility = View.GONE

                // Re-enable the choose button when below the maximum
                if (allegatiCaricati < maxAllegati) {
                    binding?.btnAllegaDocumento?.apply {
                        isEnabled = true
                        alpha = 1.0f
                    }
                }

                // Gray out the send button if there are no attachments
                if (allegatiCaricati == 0) {
                    binding?.btnCaricaAllegato?.apply {
                        isEnabled = false
                        alpha = 0.4f // Gray out the button
                    }
                }
            }
            when {
                listaAllegati[position].isTrasmesso -> {
                    //Allegato trasmesso, chiamata completata
                }
                listaAllegati[position].isErrore -> {
                    //Chiamata completata con errori
                }
                else -> {
                }
            }
        }

        override fun a(): Int {
            return listaAllegati.size
        }

        /**
         * Caches the preview and delete views of one row so binding does not search the layout
         * again.
         */
        inner class AttachmentViewHolder(view: View) : RecyclerView.b0_2(view) {
            val imagePreview: AppCompatImageView = view.findViewById(R.id.anteprima_allegato)
            val deleteButton: AppCompatImageView = view.findViewById(R.id.elimina_allegato)
        }
    }

    /**
     * Reads the launch arguments into the fragment fields, builds the month list and starts the
     * document-type fetch before any view exists. Both c0 and the fetch's completion can call
     * setupForm, depending on whether the types are already loaded when the view is set up.
     */
    override fun M(savedInstanceState: Bundle?) {
        super.M(savedInstanceState)
        r0()

        // Recupero argomenti - START
        val arguments: Bundle? = this.p
        // Without arguments every field keeps its default and the month list stays empty, but the
        // fetch still starts.
        arguments?.let { bundle ->
            //Mesi per il quale è già caricato almeno 1 tipo di allegato
            listaStringMesi = bundle.getStringArrayList("LIST_STRING_MESI")
            url = bundle.getString("URL")
            servizio = bundle.getString("SERVIZIO")
            metodo = bundle.getString("METODO")
            metodoValidazione = bundle.getString("METODO_VALIDAZIONE")
            tipologieDoc = bundle.getString("TIPOLOGIE_DOC")
            verApp = bundle.getString("VER_APP")
            src = bundle.getString("SRC")
            cookies = bundle.getString("COOKIES")
            isVariazione = bundle.getBoolean("VARIAZIONE")
            isSoggettoDiverso = bundle.getBoolean("SOGGETTO_DIVERSO")
            idDomanda = bundle.getString("ID_DOMANDA")
            importoMensileFattura = bundle.getString("IMPORTO_MENSILE_FATTURA", "")
            isDichAutocertificazione = bundle.getBoolean("IS_DICH_AUTOCERTIFICAZIONE")

            // LISTA is decoded as a list of MeseFrequenza using the TypeToken's type. A null
            // result is skipped by the safe call; otherwise each entry's mese, which must not be
            // null, is appended to nomiAllegati for setupForm to trim.
            val lista = bundle.getString("LISTA")
            val listType = object : TypeToken<List<MeseFrequenza>>() {}.b
            val listaAllegati = ub.i_2().d(lista, listType) as List<MeseFrequenza>?
            listaAllegati?.forEach {
                nomiAllegati.add(it.mese!!)
            }
        }
        // Recupero argomenti - END

        uploadTask = FetchTipologieTask().execute()
    }

    /**
     * Inflates the layout and looks up each view the binding needs, throwing NullPointerException
     * with the resource name when one is missing. The root must be a NestedScrollView, because the
     * binding takes it as one.
     */
    override fun O(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.bonusnido_dati_allegato, container, false)

        // Errore per una view obbligatoria assente nel layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adottataDaInputText = c2_2.o(view, R.id.adottataDaInputText) as INPSTextInputView?
            ?: throw missingView(R.id.adottataDaInputText)
        val autorizzazioneInputText = c2_2.o(view, R.id.autorizzazioneInputText) as INPSTextInputView?
            ?: throw missingView(R.id.autorizzazioneInputText)
        val btnAllegaDocumento = c2_2.o(view, R.id.btnAllegaDocumento) as Button?
            ?: throw missingView(R.id.btnAllegaDocumento)
        val btnCaricaAllegato = c2_2.o(view, R.id.btnCaricaAllegato) as LinearLayout?
            ?: throw missingView(R.id.btnCaricaAllegato)
        val dataDocumentoInputText = c2_2.o(view, R.id.dataDocumentoInputText) as INPSTextInputView?
            ?: throw missingView(R.id.dataDocumentoInputText)
        val delInputText = c2_2.o(view, R.id.delInputText) as INPSTextInputView?
            ?: throw missingView(R.id.delInputText)
        val denominazioneAsiloInputText = c2_2.o(view, R.id.denominazioneAsiloInputText) as INPSTextInputView?
            ?: throw missingView(R.id.denominazioneAsiloInputText)
        val denominazioneEnteInputText = c2_2.o(view, R.id.denominazioneEnteInputText) as INPSTextInputView?
            ?: throw missingView(R.id.denominazioneEnteInputText)
        val descrizioneInputText = c2_2.o(view, R.id.descrizioneInputText) as INPSTextInputView?
            ?: throw missingView(R.id.descrizioneInputText)
        val labelFileInputText = c2_2.o(view, R.id.labelFileInputText) as AppCompatTextView?
            ?: throw missingView(R.id.labelFileInputText)
        val layoutSoggettoDiverso = c2_2.o(view, R.id.layoutSoggettoDiverso) as LinearLayout?
            ?: throw missingView(R.id.layoutSoggettoDiverso)
        val layoutVariazione = c2_2.o(view, R.id.layoutVariazione) as LinearLayout?
            ?: throw missingView(R.id.layoutVariazione)
        val nomeFileInputText = c2_2.o(view, R.id.nomeFileInputText) as AppCompatTextView?
            ?: throw missingView(R.id.nomeFileInputText)
        val numeroDocumentoInputText = c2_2.o(view, R.id.numeroDocumentoInputText) as INPSTextInputView?
            ?: throw missingView(R.id.numeroDocumentoInputText)
        val partitaIvaAsiloInputText = c2_2.o(view, R.id.partitaIvaAsiloInputText) as INPSTextInputView?
            ?: throw missingView(R.id.partitaIvaAsiloInputText)
        val partitaIvaInputText = c2_2.o(view, R.id.partitaIvaInputText) as INPSTextInputView?
            ?: throw missingView(R.id.partitaIvaInputText)
        val recyclerViewListaAllegati = c2_2.o(view, R.id.recyclerViewListaAllegati) as RecyclerView?
            ?: throw missingView(R.id.recyclerViewListaAllegati)
        val spinnerMeseFrequenza = c2_2.o(view, R.id.spinnerMeseFrequenza) as AppCompatSpinner?
            ?: throw missingView(R.id.spinnerMeseFrequenza)
        val spinnerTipologiaAsilo = c2_2.o(view, R.id.spinnerTipologiaAsilo) as AppCompatSpinner?
            ?: throw missingView(R.id.spinnerTipologiaAsilo)
        val spinnerTipologiaDocumento = c2_2.o(view, R.id.spinnerTipologiaDocumento) as AppCompatSpinner?
            ?: throw missingView(R.id.spinnerTipologiaDocumento)
        // Checked for presence only; the binding has no field for this view.
        c2_2.o(view, R.id.tvAllegaDocumento) as AppCompatTextView?
            ?: throw missingView(R.id.tvAllegaDocumento)
        val tvLabelSoggettoDiverso = c2_2.o(view, R.id.tvLabelSoggettoDiverso) as AppCompatTextView?
            ?: throw missingView(R.id.tvLabelSoggettoDiverso)
        val tvLabelVariazioneAsilo = c2_2.o(view, R.id.tvLabelVariazioneAsilo) as AppCompatTextView?
            ?: throw missingView(R.id.tvLabelVariazioneAsilo)

        binding = DatiAllegatoBinding(
            view as NestedScrollView,
            adottataDaInputText,
            autorizzazioneInputText,
            btnAllegaDocumento,
            btnCaricaAllegato,
            dataDocumentoInputText,
            delInputText,
            denominazioneAsiloInputText,
            denominazioneEnteInputText,
            descrizioneInputText,
            labelFileInputText,
            layoutSoggettoDiverso,
            layoutVariazione,
            nomeFileInputText,
            numeroDocumentoInputText,
            partitaIvaAsiloInputText,
            partitaIvaInputText,
            recyclerViewListaAllegati,
            spinnerMeseFrequenza,
            spinnerTipologiaAsilo,
            spinnerTipologiaDocumento,
            tvLabelSoggettoDiverso,
            tvLabelVariazioneAsilo
        )
        return view
    }

    /**
     * Drops the binding; callbacks that run later and use safe calls on it, such as the delete
     * button and the date pickers, then have no effect.
     */
    override fun Q() {
        P = true
        binding = null
    }

    /**
     * Configures the views: mandatory markers, asilo types from resources, the optional sections,
     * the permission-gated choose button, a disabled send button and two date pickers, then the
     * form itself if the types are already loaded. tipologieAsilo is set here, after M has started
     * the fetch, and setupForm reads it.
     */
    override fun c0(view: View, savedInstanceState: Bundle?) {

        //Forzo la scritta campo obbligatorio dopo aver impostato il label se non l'ho settato da xml.
        binding!!.denominazioneEnteInputText.setCampoObbligatorio(binding!!.denominazioneEnteInputText.context)
        binding!!.partitaIvaInputText.setCampoObbligatorio(binding!!.partitaIvaInputText.context)
        binding!!.denominazioneAsiloInputText.setCampoObbligatorio(binding!!.denominazioneAsiloInputText.context)
        binding!!.partitaIvaAsiloInputText.setCampoObbligatorio(binding!!.partitaIvaAsiloInputText.context)
        binding!!.dataDocumentoInputText.setCampoObbligatorio(binding!!.dataDocumentoInputText.context)
        binding!!.descrizioneInputText.setCampoObbligatorio(binding!!.descrizioneInputText.context)
        binding!!.numeroDocumentoInputText.setCampoObbligatorio(binding!!.numeroDocumentoInputText.context)
        binding!!.autorizzazioneInputText.setCampoObbligatorio(binding!!.autorizzazioneInputText.context)
        binding!!.delInputText.setCampoObbligatorio(binding!!.delInputText.context)
        binding!!.adottataDaInputText.setCampoObbligatorio(binding!!.adottataDaInputText.context)

        //Tipologie asilo
        tipologieAsilo = w().getStringArray(R.array.bonus_nido_tipologie_asilo)

        // Sections the arguments don't ask for are hidden. The tasks read their fields only under
        // the same flags, so hidden sections are never sent.
        if(!isSoggettoDiverso) {
            binding!!.layoutSoggettoDiverso.visibility = View.GONE
            binding!!.tvLabelSoggettoDiverso.visibility = View.GONE
        }

        if(!isVariazione) {
            binding!!.tvLabelVariazioneAsilo.visibility = View.GONE
            binding!!.layoutVariazione.visibility = View.GONE
        }

        // The choose button never opens the picker directly. It requests READ_EXTERNAL_STORAGE
        // through filePickerLauncher, whose callback opens the picker on a true result and shows
        // the no-permission alert otherwise.
        binding!!.btnAllegaDocumento.setOnClickListener {
            filePickerLauncher.a("android.permission.READ_EXTERNAL_STORAGE")
        }
        // Sending starts disabled; the picker enables it once a file is accepted, and setupForm
        // enables it when attachments are already counted.
        binding!!.btnCaricaAllegato.isEnabled = false
        binding!!.btnCaricaAllegato.alpha = 0.4f // Gray out the button

        // Recupero la data attuale
        val calendar = Calendar.getInstance()
        // Today's date is the starting selection of both pickers.
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        //Data Documento
        binding!!.dataDocumentoInputText.viewCampo.isFocusable = false
        // The field was made non-focusable just above, so a tap reaches the click listener instead
        // of starting text entry. The dialog is built once and reused for every tap. The picker's
        // month is zero-based while the format prints it one-based, so index 2 appears as 03.
        // maxDate is the current time, so no future day can be chosen.
        DatePickerDialog(
            i0(),
            { _, y, m, d ->
                val dataScelta = Calendar.getInstance()
                dataScelta.set(y, m, d)
                (binding?.dataDocumentoInputText?.viewCampo as? TextView)?.text =
                    SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(dataScelta.time)
            },
            year, month, day
        ).apply {
            datePicker.maxDate = System.currentTimeMillis()

            binding!!.dataDocumentoInputText.viewCampo.setOnClickListener {
                show()
            }
        }
        //Data Rilascio asilo
        binding!!.delInputText.viewCampo.isFocusable = false
        // Same picker for the asilo authorization date in delInputText, also limited to today or
        // earlier.
        DatePickerDialog(
            i0(),
            { _, y, m, d ->
                val dataScelta = Calendar.getInstance()
                dataScelta.set(y, m, d)
                (binding?.delInputText?.viewCampo as? TextView)?.text =
                    SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(dataScelta.time)
            },
            year, month, day
        ).apply {
            datePicker.maxDate = System.currentTimeMillis()

            binding!!.delInputText.viewCampo.setOnClickListener {
                show()
            }
        }

        // tipologieDocumento starts as an empty list, so this runs setupForm only when the fetch
        // has already stored a non-empty result; otherwise FetchTipologieTask's completion does
        // it.
        if (tipologieDocumento != null && !tipologieDocumento!!.isEmpty())
            setupForm(tipologieDocumento)
    }

    // Task to handle API call and update UI
    @SuppressLint("StaticFieldLeak")
    inner class UploadAttachmentTask(
        val allegato : AllegatoVO?
    ) : AsyncTask<Unit, Unit, Unit>() {

        /**
         * Sends a snapshot of the form plus allegato's Base64 content with Metodo metodo and
         * records the outcome on allegato and the counters. These flags are set in doInBackground
         * and read in onPostExecute in the order hasIoError, sessionExpired, hasSaxError. A SAX
         * failure whose fallback parse also fails sets hasIoError too, so the generic error dialog
         * wins.
         */
        var hasIoError = false
        var hasSaxError = false

        /**
         * Set when the request throws SessionExpiredException; completion then shows the
         * session-ended dialog, whose OK goes back.
         */
        var sessionExpired = false

        /**
         * Chooses between the final Esito dialog and the attachment-errors dialog once all loaded
         * attachments have been sent.
         */
        var hasAttachmentErrors = false

        // Response from WS
        var responseXml: String? = null
        /**
         * Created fresh in onPreExecute and filled by parseXml; onPostExecute reads its esito.
         */
        var response: InvioAllegatoHandler? = null
        var segnalazione: Segnalazione = Segnalazione()

        //dati di input all'invio
        var mese: String? = null
        /**
         * Filled from the views in onPreExecute on the main thread, so doInBackground builds the
         * request from plain strings without touching any view.
         */
        var tipoDoc: String? = null
        var numDoc: String? = null
        var dataDoc: String? = null
        var isVariation: String? = null
        var dataProvAn: String? = null
        var denomAn: String? = null
        var enteProvAn: String? = null
        var isPrivatoAn: String? = null
        var isPubblicoAn: String? = null
        var numProvAn: String? = null
        var pIvaAn: String? = null
        var isEmittenteDiverso: String? = null
        var denomSogEmi: String? = null
        var pIvaSogEmi: String? = null
        var nomeFile: String? = null
        var descFile: String? = null

        /**
         * Shows a progress dialog tied to this task under the shared tag, then takes the snapshot.
         * The month is the spinner's selected text, and the document type is the codice at the
         * spinner position in tipologieDocumento.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")

            q()?.let {
                ProgressDialogFragment.newInstance(
                    it,
                    this,
                    x(R.string.caricamento),
                    true
                ).B0(
                    it.v3(),
                    "progressDialogFragmentForTask"
                )
            }

            //Recupero dati
            //
            mese = binding!!.spinnerMeseFrequenza.selectedItem.toString()
            val posTipoDoc = binding!!.spinnerTipologiaDocumento.selectedItemPosition
            val posTipoAsilo = binding!!.spinnerTipologiaAsilo.selectedItemPosition
            tipoDoc = tipologieDocumento!![posTipoDoc].codice
            numDoc = binding!!.numeroDocumentoInputText.getValoreStringa()
            dataDoc = binding!!.dataDocumentoInputText.getValoreStringa()

            // With a variation, the asilo fields are read and exactly one of isPrivatoAn and
            // isPubblicoAn is "true": a "Pubblico" match on the asilo type at the selected
            // position gives pubblico, and anything else gives privato. Without a variation, every
            // asilo value is an empty string.
            if(isVariazione) {
                isVariation = "true"
                denomAn = binding!!.denominazioneAsiloInputText.getValoreStringa()
                dataProvAn = binding!!.delInputText.getValoreStringa()
                enteProvAn = binding!!.adottataDaInputText.getValoreStringa()
                if (pp.j_2.B0("Pubblico", tipologieAsilo!![posTipoAsilo], true)) {
                    isPrivatoAn = "false"
                    isPubblicoAn = "true"
                } else {
                    isPrivatoAn = "true"
                    isPubblicoAn = "false"
                }
                numProvAn = binding!!.autorizzazioneInputText.getValoreStringa()
                pIvaAn = binding!!.partitaIvaAsiloInputText.getValoreStringa()
            } else {
                isVariation = "false"
                dataProvAn = ""
                denomAn = ""
                enteProvAn = ""
                isPrivatoAn = ""
                isPubblicoAn = ""
                numProvAn = ""
                pIvaAn = ""
            }

            // A different issuing subject sends its name and VAT number; otherwise both are empty
            // and isEmittenteDiverso is "false".
            if(isSoggettoDiverso) {
                isEmittenteDiverso = "true"
                denomSogEmi = binding!!.denominazioneEnteInputText.getValoreStringa()
                pIvaSogEmi = binding!!.partitaIvaInputText.getValoreStringa()
            } else {
                isEmittenteDiverso = "false"
                denomSogEmi = ""
                pIvaSogEmi = ""
            }

            //Rimuovo i caratteri "-", "_" e gli spazi dal nome del file
            nomeFile = binding!!.nomeFileInputText.text.toString()
                .let {
                    // The file name sent here is the label text set by J, not allegato.nome, and
                    // it is lowercased after these replacements.
                    pp.j_2.F0(it, "-", "")
                }.let {
                    pp.j_2.F0(it, "_", "")
                }.let {
                    pp.j_2.F0(it, " ", "")
                }.lowercase(Locale.getDefault())

            descFile = binding!!.descrizioneInputText.getValoreStringa()

            Log.i("nome file", "-> $nomeFile")
            response = InvioAllegatoHandler()
        }

        /**
         * Builds Parametri as key;value pairs joined by |, posts it with Servizio and Metodo, and
         * parses the XML reply into response. Nothing is sent once the task is cancelled. Example:
         * mese "X" and tipoDoc "Y" start the string with "mese;X|tipoDoc;Y|numDoc;". A null value
         * prints as the text null, so a null allegato gives "file;null".
         */
        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(logTag, "doInBackground")

            try {
               if (!isCancelled) {
                   //Invio anche il file in base64
                   var parMessaggiPianoLavoro = "mese;$mese|tipoDoc;$tipoDoc|numDoc;$numDoc|dataDoc;$dataDoc|isDatiAsNidoVariati;$isVariation|"
                       .plus("dataProvAn;$dataProvAn|denomAn;$denomAn|enteProvAn;$enteProvAn|isPrivatoAn;$isPrivatoAn|")
                       .plus("isPubblicoAn;$isPubblicoAn|numProvAn;$numProvAn|pIvaAn;$pIvaAn|isEmittenteDiverso;$isEmittenteDiverso|")
                       .plus("denomSogEmi;$denomSogEmi|pIvaSogEmi;$pIvaSogEmi|idDomanda;$idDomanda|")
                       .plus("file;${allegato?.base64}|nomeFile;$nomeFile|descFile;$descFile")
                   // Example: with the flag set and an amount of "100", the string ends with
                   // "|importoMensileFattura;100|isDichAutocertificazione;true"; without the flag
                   // it ends at the descFile pair.
                   if(isDichAutocertificazione)
                       parMessaggiPianoLavoro = parMessaggiPianoLavoro
                           .plus("|importoMensileFattura;$importoMensileFattura|isDichAutocertificazione;$isDichAutocertificazione")

                    val arguments = HashMap<String, String?>()
                    arguments["Servizio"] = servizio
                    arguments["Metodo"] = metodo
                    arguments["Parametri"] = parMessaggiPianoLavoro

                    // responseXml is assigned before parsing, so a SAXException from parseXml
                    // leaves the raw reply available for the error parse below.
                    responseXml =
                        InpsHttpClient
                            .postForm(url, arguments, cookies, verApp, src)
                    InpsHttpClient.parseXml( responseXml, response )
                    // The call to pingEndpoint with its fixed key runs only after a successful
                    // parse; any earlier exception skips it.
                    InpsHttpClient.pingEndpoint(
                        q(),
                        "piwik_bonusnido_allegadoc"
                    )
                }
            } catch (e: IOException) {
                // On a network failure responseXml is cleared, and completion shows the generic
                // error dialog.
                responseXml = ""
                hasIoError = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                // The reply was not the expected document, so it is parsed again as a service
                // error to get segnalazione, whose descrizione becomes the dialog text. If that
                // parse also fails, hasIoError is set and the generic message is shown instead.
                hasSaxError = true
                try {
                    val gestioneErroreWs = GestioneErroreWsHandler()
                    InpsHttpClient.parseXml( responseXml, gestioneErroreWs )
                    segnalazione = gestioneErroreWs.segnalazione
                } catch (e1: Exception) {
                    hasIoError = true
                    Log.e(logTag, "Exception", e1)
                }
                Log.e(logTag, "SAXException", e)
            } catch(ex: SessionExpiredException) {
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                // Any other exception is handled like an I/O error.
                responseXml = ""
                hasIoError = true
                Log.e(logTag, "Exception", e)
            }
            return Unit
        }

        override fun onCancelled() {
            Log.d(logTag, "onCancelled")
            super.onCancelled()
        }

        /**
         * Removes the progress dialog by its shared tag, then shows one outcome: generic error,
         * session ended, service error, or the reply's esito. A successful esito marks allegato as
         * transmitted, counts it as sent and disables sending when none remain; otherwise allegato
         * is marked in error. Afterwards, once allegatiInviati equals allegatiCaricati, the final
         * dialog appears.
         */
        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(logTag, "onPostExecute")
            super.onPostExecute(result)

            q()?.let { activity ->
                val fragmentManager = activity.v3()
                val transaction = androidx.activity.q.c(fragmentManager, fragmentManager)
                val prev = activity.v3().E("progressDialogFragmentForTask")
                // Removal runs only when a fragment with the tag exists; all three tasks use this
                // tag, so it finds whichever of their dialogs is showing.
                if (prev != null) {
                    transaction.l(prev)
                    transaction.h()
                }

                // Its OK only dismisses, so the form stays filled and sending can be retried.
                if (hasIoError) {
                    val dialog = x8.b_2(activity)
                    val params = dialog.a
                    params.d = activity.getString(R.string.attenzione)
                    params.f = activity.getString(R.string.MessageDialogError)
                    params.m = false
                    dialog.r("Ok") { it, _ ->
                        it.dismiss()
                    }
                    dialog.a().show()
                } else if(sessionExpired) {
                    //Visualizzazione sessione scaduta.
                    val dialog = androidx.appcompat.app.d_2.a_2(i0(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                    dialog.k(R.string.attenzione)
                    dialog.c(R.string.sessione_utente_terminata)
                    dialog.h(android.R.string.ok) { _, _ ->
                        activity.onBackPressed()
                    }
                    dialog.l()
                } else if (hasSaxError) {
                    // Shows the service's own descrizione; its OK leaves the screen through
                    // onBackPressed.
                    val dialog = androidx.appcompat.app.d_2.a_2(activity, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                    dialog.k(R.string.attenzione)
                    dialog.a.f = segnalazione.descrizione
                    dialog.b()
                    dialog.h(android.R.string.ok) { _, _ ->
                        activity.onBackPressed()
                    }
                    showDialog(dialog.a())
                } else if (sessionExpired) {
                    val dialog = androidx.appcompat.app.d_2.a_2(i0(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                    dialog.k(R.string.attenzione)
                    dialog.c(R.string.sessione_utente_terminata)
                    dialog.h(android.R.string.ok) { _, _ ->
                        activity.onBackPressed()
                    }
                    dialog.l()
                } else {
                    // esito is also stored on the fragment, because the final dialog below reads
                    // esito?.messaggio.
                    val esitoInvio = response!!.esito
                    esito = esitoInvio
                    // When the reply has no esito, a generic error is shown; the dialog can't be
                    // cancelled and its OK also goes back.
                    if (esitoInvio == null) {

                        val titolo = x(R.string.attenzione)
                        val msg = w().getString(R.string.msg_errore_generico)

                        val dialog = x8.b_2(activity)
                        val params = dialog.a
                        params.d = titolo ?: activity.getString(R.string.attenzione)
                        params.f = msg ?: activity.getString(R.string.MessageDialogError)
                        params.m = false

                        dialog.r("Ok") { it, _ ->
                            it.dismiss()
                            activity.onBackPressed()
                        }
                        dialog.a().apply {
                            setCancelable(false)
                        }.show()

                    } else {
                        // The outcome rests on esitoVuoto: when it is false the attachment counts
                        // as sent, and when it is true the attachment is marked in error and the
                        // counters stay as they were.
                        val esitoVuoto = pp.j_2.B0(esitoInvio.messaggio, "", true)

                        //Se esito non è vuoto la chiamata è andata bene...
                        if(!esitoVuoto) {
                            //Chiamata andata bene
                            allegato?.apply {
                                isTrasmesso = true
                                isErrore = false
                            }
                            adapter?.d()
                            allegatiInviati+=1
                            // Example: adding one file sets allegatiRimanenti to 1; its successful
                            // upload brings it to 0, which disables the send button, and raises
                            // allegatiInviati to 1.
                            allegatiRimanenti-=1

                            if(allegatiRimanenti == 0) {
                                binding!!.btnCaricaAllegato.apply {
                                    isEnabled = false
                                    alpha = 0.4f
                                }
                            }
                        } else {
                            //Chiamata andata male.
                            allegato?.apply {
                                isTrasmesso = false
                                isErrore = true
                            }
                            adapter?.d()
                        }
                    }
                }
            }
            // Runs even when no activity is attached. Example: after one successful upload,
            // allegatiCaricati and allegatiInviati are both 1, so the Esito dialog shows the
            // stored message formatted by MessageUtils, and its OK goes back.
            if(allegatiInviati == allegatiCaricati) {
                //Chiamate completate
                if(!hasAttachmentErrors) {
                    //Chiamate terminate senza errori, mostro esito
                    val dialog = androidx.appcompat.app.d_2.a_2(i0(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                    val params = dialog.a
                    params.d = "Esito"
                    params.m = false
                    params.f = MessageUtils.format(null, esito?.messaggio)
                    dialog.h(android.R.string.ok) { _, _ ->
                        q()?.onBackPressed()
                    }
                    showDialog(dialog.a())

                    // Reaching maxAllegati sent attachments also keeps sending disabled.
                    if(allegatiInviati == maxAllegati) {
                        //Disabilito l'invio raggiunto il numero massimo di allegati inviati
                        binding!!.btnCaricaAllegato.apply {
                            isEnabled = false
                            alpha = 0.4f
                        }
                    }

                } else {
                    //Mostro messaggio errore
                    val dialog = androidx.appcompat.app.d_2.a_2(i0(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                    dialog.k(R.string.attenzione)
                    dialog.b()
                    dialog.a.f = x(R.string.bonusnido_errori_allegati)
                    dialog.h(android.R.string.ok) { _, _ -> }
                    showDialog(dialog.a())
                }
            }
        }
    }

    /**
     * Fetches the document types with Metodo tipologieDoc and, on a non-empty result, stores them
     * and builds the form. An empty or missing list, like a service error, ends in a dialog whose
     * OK goes back, while an I/O error only shows a dismissable alert.
     */
    @SuppressLint("StaticFieldLeak")
    inner class FetchTipologieTask : AsyncTask<Unit, Unit, Unit>() {

        /**
         * hasIoError wins over hasSaxError in onPostExecute because it is checked first; a failed
         * error-document parse sets both.
         */
        var hasIoError = false
        var hasSaxError = false

        // Response from WS
        var responseXml: String? = null
        var response: TipologieDocumentoHandler? = null
        var segnalazione: Segnalazione = Segnalazione()

        override fun onPreExecute() {
            Log.d(logTag, "onPreExecute")
            super.onPreExecute()

            q()?.let {
                ProgressDialogFragment.newInstance(
                    it,
                    this,
                    x(R.string.caricamento),
                    true
                ).B0(
                    it.v3(),
                    "progressDialogFragmentForTask"
                )
            }
            response = TipologieDocumentoHandler()
        }

        /**
         * Sends only Servizio and Metodo, with no Parametri; the reply is parsed into response,
         * whose tipologie list completion reads.
         */
        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(logTag, "doInBackground")

            try {
                if (!isCancelled) {
                    val arguments = HashMap<String, String?>()
                    arguments["Servizio"] = servizio
                    arguments["Metodo"] = tipologieDoc

                    responseXml =
                        InpsHttpClient
                            .postForm(url, arguments, cookies, verApp, src)
                    InpsHttpClient.parseXml( responseXml, response )
                }
            } catch (e: IOException) {
                responseXml = ""
                hasIoError = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                // As in the upload, the raw reply kept in responseXml is parsed again as a service
                // error.
                hasSaxError = true
                try {
                    val gestioneErroreWs = GestioneErroreWsHandler()
                    InpsHttpClient.parseXml( responseXml, gestioneErroreWs )
                    segnalazione = gestioneErroreWs.segnalazione
                } catch (e1: Exception) {
                    hasIoError = true
                    Log.e(logTag, "Exception", e1)
                }
                Log.e(logTag, "SAXException", e)
            } catch (e: Exception) {
                responseXml = ""
                hasIoError = true
                Log.e(logTag, "Exception", e)
            }
            return Unit
        }

        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(logTag, "onPostExecute")

            val activity = q()
            if (activity != null) {
                val fragmentManager = activity.v3()
                val transaction = androidx.activity.q.c(fragmentManager, fragmentManager)
                val prev = activity.v3().E("progressDialogFragmentForTask")
                if (prev != null) {
                    transaction.l(prev)
                    transaction.h()
                }

                // After an I/O error setupForm is not called, so the spinners stay empty while the
                // screen remains open.
                if (hasIoError) {
                    val dialog = x8.b_2(activity)
                    val params = dialog.a
                    params.d = activity.getString(R.string.attenzione)
                    params.f = activity.getString(R.string.MessageDialogError)
                    params.m = false
                    dialog.r("Ok") { it, _ ->
                        it.dismiss()
                    }
                    dialog.a().show()
                } else if (hasSaxError) {
                    // A null descrizione falls back to the generic error text.
                    val msg: String? = segnalazione.descrizione

                    val dialog = x8.b_2(activity)
                    val params = dialog.a
                    params.d = activity.getString(R.string.attenzione)
                    params.f = msg ?: activity.getString(R.string.MessageDialogError)
                    params.m = false

                    dialog.r("Ok") { it, _ ->
                        it.dismiss()
                        activity.onBackPressed()
                    }
                    dialog.a().show()
                } else {
                    //Inizializzare il form con i valori recuperati
                    val tipologie = response!!.tipologie
                    // tipologieDocumento is stored even when empty, so c0 then finds it empty and
                    // does not call setupForm with it.
                    tipologieDocumento = tipologie
                    if (tipologie != null && !tipologie.isEmpty()) {
                        setupForm(tipologieDocumento)
                    } else {
                        // An empty or null list shows the empty-list message; the dialog can't be
                        // cancelled and its OK goes back.
                        val titolo = x(R.string.attenzione)
                        val msg = w().getString(R.string.inpsrisponde_msg_lista_vuota)

                        val dialog = x8.b_2(activity)
                        val params = dialog.a
                        params.d = titolo ?: activity.getString(R.string.attenzione)
                        params.f = msg ?: activity.getString(R.string.MessageDialogError)
                        params.m = false

                        dialog.r("Ok") { it, _ ->
                            it.dismiss()
                            activity.onBackPressed()
                        }
                        dialog.a().apply {
                            setCancelable(false)
                        }.show()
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
     * Checks the form before any upload. It sends the same field string as the upload up to
     * pIvaSogEmi, without idDomanda, file, name or description, using metodoValidazione. A reply
     * with a risultato starts UploadAttachmentTask for allegatoCorrente; every other outcome ends
     * in a dialog and no upload.
     */
    @SuppressLint("StaticFieldLeak")
    inner class SegnalazioneTask : AsyncTask<Unit, Unit, Unit>() {

        /**
         * Unlike the other tasks, a failed error-document parse here sets no extra flag, so the
         * service-error dialog appears with the fallback text when descrizione is missing.
         */
        var hasIoError = false
        var hasSaxError = false

        // Response from WS
        var responseXml: String? = null
        var response: ValidazioneHandler? = null
        var segnalazione: Segnalazione = Segnalazione()

        //dati di input all'invio
        var mese: String? = null
        /**
         * Filled on the main thread in onPreExecute, exactly as in UploadAttachmentTask; the
         * upload reads the views again in its own onPreExecute.
         */
        var tipoDoc: String? = null
        var numDoc: String? = null
        var dataDoc: String? = null
        var isVariation: String? = null
        var dataProvAn: String? = null
        var denomAn: String? = null
        var enteProvAn: String? = null
        var isPrivatoAn: String? = null
        var isPubblicoAn: String? = null
        var numProvAn: String? = null
        var pIvaAn: String? = null
        var isEmittenteDiverso: String? = null
        var denomSogEmi: String? = null
        var pIvaSogEmi: String? = null

        /**
         * Takes the same snapshot as the upload, minus the file name and the description.
         */
        override fun onPreExecute() {
            Log.d(logTag, "onPreExecute")
            super.onPreExecute()

            q()?.let {
                ProgressDialogFragment.newInstance(
                    it,
                    this,
                    x(R.string.caricamento),
                    true
                ).B0(
                    it.v3(),
                    "progressDialogFragmentForTask"
                )
            }

            //Recupero dati
            //
            mese = binding!!.spinnerMeseFrequenza.selectedItem.toString()
            val posTipoDoc = binding!!.spinnerTipologiaDocumento.selectedItemPosition
            val posTipoAsilo = binding!!.spinnerTipologiaAsilo.selectedItemPosition
            tipoDoc = tipologieDocumento!![posTipoDoc].codice
            numDoc = binding!!.numeroDocumentoInputText.getValoreStringa()
            dataDoc = binding!!.dataDocumentoInputText.getValoreStringa()

            if(isVariazione) {
                isVariation = "true"
                denomAn = binding!!.denominazioneAsiloInputText.getValoreStringa()
                dataProvAn = binding!!.delInputText.getValoreStringa()
                enteProvAn = binding!!.adottataDaInputText.getValoreStringa()
                // Same rule as the upload: a "Pubblico" match sets isPubblicoAn to "true", and
                // anything else sets isPrivatoAn.
                if (pp.j_2.B0("Pubblico", tipologieAsilo!![posTipoAsilo], true)) {
                    isPrivatoAn = "false"
                    isPubblicoAn = "true"
                } else {
                    isPrivatoAn = "true"
                    isPubblicoAn = "false"
                }
                numProvAn = binding!!.autorizzazioneInputText.getValoreStringa()
                pIvaAn = binding!!.partitaIvaAsiloInputText.getValoreStringa()
            } else {
                isVariation = "false"
                dataProvAn = ""
                denomAn = ""
                enteProvAn = ""
                isPrivatoAn = ""
                isPubblicoAn = ""
                numProvAn = ""
                pIvaAn = ""
            }

            if(isSoggettoDiverso) {
                isEmittenteDiverso = "true"
                denomSogEmi = binding!!.denominazioneEnteInputText.getValoreStringa()
                pIvaSogEmi = binding!!.partitaIvaInputText.getValoreStringa()
            } else {
                isEmittenteDiverso = "false"
                denomSogEmi = ""
                pIvaSogEmi = ""
            }

            response = ValidazioneHandler()
        }

        /**
         * Example: with no variation and no different subject, the string reads
         * "mese;X|tipoDoc;Y|numDoc;N|dataDoc;D|isDatiAsNidoVariati;false|dataProvAn;|denomAn;|"
         * and continues with empty values, ending at "pIvaSogEmi;".
         */
        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(logTag, "doInBackground")

            try {
                if (!isCancelled) {
                    val parMessaggiPianoLavoro = "mese;$mese|tipoDoc;$tipoDoc|numDoc;$numDoc|dataDoc;$dataDoc|isDatiAsNidoVariati;$isVariation|"
                        .plus("dataProvAn;$dataProvAn|denomAn;$denomAn|enteProvAn;$enteProvAn|isPrivatoAn;$isPrivatoAn|")
                        .plus("isPubblicoAn;$isPubblicoAn|numProvAn;$numProvAn|pIvaAn;$pIvaAn|isEmittenteDiverso;$isEmittenteDiverso|")
                        .plus("denomSogEmi;$denomSogEmi|pIvaSogEmi;$pIvaSogEmi")

                    val arguments = HashMap<String, String?>()
                    arguments["Servizio"] = servizio
                    arguments["Metodo"] = metodoValidazione
                    arguments["Parametri"] = parMessaggiPianoLavoro

                    responseXml =
                        InpsHttpClient
                            .postForm(url, arguments, cookies, verApp, src)
                    InpsHttpClient.parseXml( responseXml, response )
                }
            } catch (e: IOException) {
                responseXml = ""
                hasIoError = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                hasSaxError = true

                Log.i("segnalazione", "ko")

                // A failure of this fallback parse is only logged, so hasSaxError alone decides
                // the dialog.
                try {
                    val gestioneErroreWs = GestioneErroreWsHandler()
                    InpsHttpClient.parseXml( responseXml, gestioneErroreWs )
                    segnalazione = gestioneErroreWs.segnalazione
                } catch (e1: Exception) {
                    Log.e(logTag, "Exception", e1)
                }
                Log.e(logTag, "SAXException", e)
            } catch (e: Exception) {
                responseXml = ""
                hasIoError = true
                Log.e(logTag, "Exception", e)
            }
            return Unit
        }

        override fun onCancelled() {
            Log.d(logTag, "onCancelled")
            super.onCancelled()
        }

        /**
         * Removes this task's progress dialog first, so the upload started below can show its own
         * under the same tag. The error dialogs here only dismiss, so the form can be corrected
         * and sent again.
         */
        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(logTag, "onPostExecute")

            q()?.let { activity ->
                val fragmentManager = activity.v3()
                val transaction = androidx.activity.q.c(fragmentManager, fragmentManager)
                val prev = activity.v3().E("progressDialogFragmentForTask")
                if (prev != null) {
                    transaction.l(prev)
                    transaction.h()
                }

                if (hasIoError) {
                    val dialog = x8.b_2(activity)
                    val params = dialog.a
                    params.d = activity.getString(R.string.attenzione)
                    params.f = activity.getString(R.string.MessageDialogError)
                    params.m = false
                    dialog.r("Ok") { it, _ ->
                        it.dismiss()
                    }
                    dialog.a().show()
                } else if (hasSaxError) {
                    val messageError = segnalazione.descrizione

                    val dialog = x8.b_2(activity)
                    val params = dialog.a
                    params.d = activity.getString(R.string.attenzione)
                    params.f = messageError ?: activity.getString(R.string.MessageDialogError)
                    params.m = false
                    dialog.r("Ok") { it, _ ->
                        it.dismiss()
                    }
                    dialog.a().show()
                } else {
                    // The value of risultato is not inspected: any non-null risultato counts as a
                    // passed validation.
                    if(response!!.risultato == null) {

                        val titolo = x(R.string.attenzione)
                        val msg = w().getString(R.string.msg_errore_generico)

                        val dialog = x8.b_2(activity)
                        val params = dialog.a
                        params.d = titolo ?: activity.getString(R.string.attenzione)
                        params.f = msg ?: activity.getString(R.string.MessageDialogError)
                        params.m = false

                        dialog.r("Ok") { it, _ ->
                            it.dismiss()
                            activity.onBackPressed()
                        }
                        dialog.a().apply {
                            setCancelable(false)
                        }.show()
                    } else {
                       // allegatoCorrente is the last file accepted by J; uploadTask now refers to
                       // the upload.
                       uploadTask = UploadAttachmentTask(allegatoCorrente).execute()
                    }
                }
            }
        }
    }
}
