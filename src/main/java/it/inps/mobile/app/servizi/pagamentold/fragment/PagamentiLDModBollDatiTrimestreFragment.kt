/*
 * Shows one quarter's week-by-week status grid for the modificaBollettino object and sends that
 * object to a remote endpoint. onCreate rebuilds the period, detail, employer data and bollettino
 * objects from JSON strings in the fragment arguments, then copies identifying fields onto the
 * bollettino. onCreateView checks and binds the layout, and onViewCreated attaches click handlers
 * and paints each of the fifteen week icons from one character of the period's month strings.
 * ModificaBollettinoTask posts the bollettino JSON as a form field and parses the XML reply. It
 * then either passes the new detail objects to the host through
 * OnPagamentiLDModBollDatiTrimestreListener or shows a dialog chosen by its error flags.
 */
package it.inps.mobile.app.servizi.pagamentold.fragment

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentold.model.DatiDatoreLavoroDomestico
import it.inps.mobile.app.servizi.pagamentold.model.DettaglioPeriodo
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglio
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJsonModificaBollettino
import java.io.IOException
import java.util.HashMap
import ki.ActionDialogListener
import ri.AvantiClickListener
import com.google.gson.Gson
import xe.BaseFragment
import app.core.SegnalazioneHandler
import yi.CartActionListener
import yi.DatePickerOpener
import yi.NoOpClickListener
import yj.PagamentiDatiResult
import it.inps.mobile.app.servizi.activity.databinding.PagamentiLdModificaDatiTrimestreBinding
import zm.ProgressDialogHelper
import app.core.SessionExpiredException
import app.core.InpsHttpClient
import ee.DialogOkFragmentListener
import xj.DialogActionListener
import org.xml.sax.SAXException

/**
 * The host activity must implement OnPagamentiLDModBollDatiTrimestreListener, because onAttach
 * casts the context to it and fails otherwise. State flows one way: arguments go into fields in
 * onCreate, the fields drive the views in onViewCreated, and a successful task replaces the same
 * fields.
 */
class PagamentiLDModBollDatiTrimestreFragment : BaseFragment() {
    /**
     * The fragment's own logging and the inner task both use this tag, so every log line from the
     * screen can be filtered by the class's simple name.
     */
    val logTag = PagamentiLDModBollDatiTrimestreFragment::class.java.simpleName
    /**
     * Non-null only between onCreateView, which binds it, and onDestroyView, which clears it.
     * onViewCreated dereferences it with !!, so it relies on onCreateView having run first, which
     * the fragment lifecycle guarantees.
     */
    var binding: PagamentiLdModificaDatiTrimestreBinding? = null
    /**
     * Argument keys read in onCreate. DETTAGLIO_PERIODO, DETTAGLIO, DATI, PAGAMENTI_DETTAGLIO_JSON
     * and the bollettino key carry JSON text. TOKEN, ORE and RETRIBUZIONE are plain strings stored
     * unchanged.
     */
    val keyDettaglioPeriodo = "DETTAGLIO_PERIODO"
    val keyToken = "TOKEN"
    val keyPagamentiJson = "PAGAMENTI_DETTAGLIO_JSON"
    val keyModificaBollettino = "KEY_PAGAMENTI_DETTAGLIO_JSON_MODIFICA_BOLLETTINO"
    val keyOre = "ORE"
    val keyRetribuzione = "RETRIBUZIONE"
    val keyDettaglio = "DETTAGLIO"
    val keyDati = "DATI"
    /**
     * Status characters in the month strings of dettaglioPeriodo. In onViewCreated, '1' shows
     * check_active with tag "green" and '2' shows check with tag "blank". '4' shows
     * check_disattiva, makes the icon unclickable and sets tag "grey". Any other character leaves
     * the icon exactly as inflated.
     */
    val CHAR_ACTIVE = '1'
    val CHAR_BLANK = '2'
    val CHAR_DISABLED = '4'

    /**
     * Connection values read from the KEY_ENDPOINT, KEY_Cookie, KEY_VERSIONE_APP and
     * KEY_SRC_PORTAL arguments and passed as they are to InpsHttpClient.postForm. Each stays null
     * when its argument is absent.
     */
    var endpoint: String? = null
    var cookie: String? = null
    var versioneApp: String? = null
    var srcPortal: String? = null
    /**
     * Copied into modificaBollettino.token in onCreate through !!, so it must be present whenever
     * a bollettino JSON is supplied.
     */
    var token: String? = null

    /**
     * Assigned in onAttach from the host context. The task calls it only after a successful reply
     * that contains all three result objects.
     */
    var listener: OnPagamentiLDModBollDatiTrimestreListener? = null

    /**
     * Read from the RETRIBUZIONE argument and copied into
     * modificaBollettino.retribuzioneOrariaEffettiva with !!.
     */
    var retribuzioneOraria: String? = null

    /**
     * Drives the title guard and the whole icon grid in onViewCreated. onPostExecute overwrites it
     * with the parsed reply, which can be null.
     */
    var dettaglioPeriodo: DettaglioPeriodo? = null

    /**
     * Provides codicerapporto to the bollettino in onCreate. The task replaces it with the reply's
     * pagamentiDettaglio.
     */
    var dettaglio: PagamentiDettaglio? = null

    /**
     * Deserialised from the DATI argument. Only its codiceFiscale is used here, as the
     * bollettino's codiceFiscaleDatoreLavoro.
     */
    var datiDatoreLavoro: DatiDatoreLavoroDomestico? = null

    /**
     * A single NoOpClickListener instance is created in onViewCreated and shared by all fifteen
     * week icons.
     */
    var noOpClickListener: NoOpClickListener? = null

    /**
     * Its trimestre supplies the year and quarter number shown in textView3. A successful task
     * replaces it, and its new value is what is handed to onDatiCaricati.
     */
    var pagamentiDettaglioJson: PagamentiDettaglioJson? = null
    var pagamentiJsonString: String? = null

    /**
     * The object the task serialises with Gson. It arrives as JSON in the arguments and is
     * completed in onCreate with the token, the employer's fiscal code, the relationship code, the
     * hours and the hourly pay.
     */
    var modificaBollettino: PagamentiDettaglioJsonModificaBollettino? = null
    var modificaBollettinoJsonString: String? = null

    var isLoaded: Boolean = false


    /**
     * Fifteen slots, all null until filled. The task reads them as three groups of five (indices
     * 0–4, 5–9 and 10–14), matching the three months by five weeks of icons.
     */
    val segments = arrayOfNulls<String>(15)


    /**
     * This reference, not the running task instance, is what onPreExecute hands to
     * ProgressDialogHelper.newInstance.
     */
    var loadTask: AsyncTask<Unit?, Unit?, Unit?>? = null
    /**
     * Raw JSON strings from the arguments, kept next to the objects deserialised from them.
     */
    var dettaglioJsonString: String? = null
    var datiDatoreJsonString: String? = null
    var periodoJsonString: String? = null
    var oreRetribuzione: String? = null

    /**
     * Callbacks the host activity must provide; onAttach casts the context to this interface.
     */
    interface OnPagamentiLDModBollDatiTrimestreListener {
        /**
         * Called from onPostExecute with the detail, period and JSON objects parsed from the
         * reply, only when none of the three is null.
         */
        fun onDatiCaricati(
            dettaglio: PagamentiDettaglio,
            dettaglioPeriodo: DettaglioPeriodo,
            pagamentiDettaglioJson: PagamentiDettaglioJson
        )

        fun onBollettinoCancelled()
    }


    /**
     * Captures the host as the listener so that the task can report results to it later.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Casting to the nullable interface type still throws when the context does not
            // implement it. That ClassCastException is replaced by one whose message names the
            // context and the required interface.
            listener = context as OnPagamentiLDModBollDatiTrimestreListener?
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString() + " must implement OnPagamentiLDModBollDatiTrimestreListener"
            )
        }
    }

    /**
     * Reads every argument and rebuilds the model objects before any view exists, so onViewCreated
     * can paint from the fields directly.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
        // The base class's initialize runs before the arguments are read.
        this.initialize()
        val args = this.arguments
        // Without arguments every model field stays null. onViewCreated then skips the title and
        // the grid because dettaglioPeriodo is null.
        if (args != null) {
            endpoint = args.getString("KEY_ENDPOINT")
            cookie = args.getString("KEY_Cookie")
            srcPortal = args.getString("KEY_SRC_PORTAL")
            versioneApp = args.getString("KEY_VERSIONE_APP")

            // ORE and RETRIBUZIONE are kept as the raw strings received and are not parsed as
            // numbers here.
            oreRetribuzione = args.getString(keyOre)
            retribuzioneOraria = args.getString(keyRetribuzione)

            this.periodoJsonString = args.getString(keyDettaglioPeriodo)
            // The anonymous TypeToken subclass captures the target type for Gson. Gson returns
            // null for a null string, so a missing key leaves the field null, while malformed JSON
            // throws and aborts onCreate.
            val typereport: TypeToken<DettaglioPeriodo?> =
                object : TypeToken<DettaglioPeriodo?>() {
                }
            this.dettaglioPeriodo =
                Gson().fromJson(
                    this.periodoJsonString,
                    typereport.type
                ) as DettaglioPeriodo?

            this.dettaglioJsonString = args.getString(keyDettaglio)
            // Same pattern for the payment detail read from the DETTAGLIO argument.
            val typereport2: TypeToken<PagamentiDettaglio?> =
                object : TypeToken<PagamentiDettaglio?>() {
                }
            this.dettaglio =
                Gson().fromJson(
                    this.dettaglioJsonString,
                    typereport2.type
                ) as PagamentiDettaglio?

            this.datiDatoreJsonString = args.getString(keyDati)
            // Same pattern for the employer data read from the DATI argument.
            val typereport3: TypeToken<DatiDatoreLavoroDomestico?> =
                object : TypeToken<DatiDatoreLavoroDomestico?>() {
                }
            this.datiDatoreLavoro =
                Gson().fromJson(
                    this.datiDatoreJsonString,
                    typereport3.type
                ) as DatiDatoreLavoroDomestico?

            this.pagamentiJsonString = args.getString(keyPagamentiJson)
            // Same pattern for the JSON model whose trimestre supplies the title text.
            val typereport4: TypeToken<PagamentiDettaglioJson?> =
                object : TypeToken<PagamentiDettaglioJson?>() {
                }
            this.pagamentiDettaglioJson =
                Gson().fromJson(
                    this.pagamentiJsonString,
                    typereport4.type
                ) as PagamentiDettaglioJson?

            this.token = args.getString(this.keyToken)

            // The bollettino JSON is optional as far as these guards go: each copy below runs only
            // when the bollettino deserialised to a non-null object.
            this.modificaBollettinoJsonString = args.getString(this.keyModificaBollettino)
            val typereport5: TypeToken<PagamentiDettaglioJsonModificaBollettino?> =
                object : TypeToken<PagamentiDettaglioJsonModificaBollettino?>() {
                }
            this.modificaBollettino =
                Gson().fromJson(
                    this.modificaBollettinoJsonString,
                    typereport5.type
                ) as PagamentiDettaglioJsonModificaBollettino?

            if (this.modificaBollettino != null) {
                // Each copy has its own null guard but uses !! on its source. With a bollettino
                // present, TOKEN, ORE and RETRIBUZIONE must be set, and the DATI and DETTAGLIO
                // JSON must carry codiceFiscale and codicerapporto. Otherwise onCreate throws
                // NullPointerException.
                this.modificaBollettino!!.token = this.token!!
            }
            if (this.modificaBollettino != null) {
                // The ?. followed by !! throws when either datiDatoreLavoro or its codiceFiscale
                // is null.
                this.modificaBollettino!!.codiceFiscaleDatoreLavoro =
                    this.datiDatoreLavoro?.codiceFiscale!!
            }
            if (this.modificaBollettino != null) {
                // codicerapporto comes from the detail passed in DETTAGLIO, not from the
                // bollettino's own JSON, so any value already in the bollettino is overwritten.
                this.modificaBollettino!!.codiceRapporto = this.dettaglio?.codicerapporto!!
            }
            if (this.modificaBollettino != null) {
                this.modificaBollettino!!.oreRetribuzione = this.oreRetribuzione!!
            }
            if (this.modificaBollettino != null) {
                this.modificaBollettino!!.retribuzioneOrariaEffettiva =
                    this.retribuzioneOraria!!
            }
            // True only when importoQuotaAssociativa is exactly the string "0". For example
            // "0.00", "00" and "" give false. The result is null when the bollettino or its
            // importo is null.
            val isQuotaAssociativaVuota = this.modificaBollettino?.importoQuotaAssociativa?.let {
                it == "0"
            }
            // The !! requires the flag to be non-null. When the amount is "0" it is set to null,
            // and Gson, which skips null fields by default, then leaves it out of the task's
            // jsonInput.
            if (isQuotaAssociativaVuota!!) {
                this.modificaBollettino?.importoQuotaAssociativa = null
            }
        }
    }

    /**
     * Inflates the layout without attaching it, checks that every required view id exists, and
     * binds the view binding to the same root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.pagamenti_ld_modifica_dati_trimestre, container, false)
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        val rootLayout = view as RelativeLayout
        // Each lookup throws NullPointerException carrying the missing view's resource name. A
        // layout that lacks any of these ids therefore fails here with a readable message before
        // bind is reached.
        val linearLayout01 = view.findViewById<LinearLayout?>(R.id.LinearLayout01)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.LinearLayout01)}"
            )
        val linearLayout02 = view.findViewById<LinearLayout?>(R.id.LinearLayout02)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.LinearLayout02)}"
            )
        val linearLayout03 = view.findViewById<LinearLayout?>(R.id.LinearLayout03)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.LinearLayout03)}"
            )
        val linearLayout04 = view.findViewById<LinearLayout?>(R.id.LinearLayout04)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.LinearLayout04)}"
            )
        val linearLayout05 = view.findViewById<LinearLayout?>(R.id.LinearLayout05)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.LinearLayout05)}"
            )
        val linearLayout06 = view.findViewById<LinearLayout?>(R.id.LinearLayout06)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.LinearLayout06)}"
            )
        val linearLayout07 = view.findViewById<LinearLayout?>(R.id.LinearLayout07)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.LinearLayout07)}"
            )
        val linearLayout08 = view.findViewById<LinearLayout?>(R.id.LinearLayout08)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.LinearLayout08)}"
            )
        val linearLayout09 = view.findViewById<LinearLayout?>(R.id.LinearLayout09)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.LinearLayout09)}"
            )
        val linearLayout10 = view.findViewById<LinearLayout?>(R.id.LinearLayout10)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.LinearLayout10)}"
            )
        val linearLayout11 = view.findViewById<LinearLayout?>(R.id.LinearLayout11)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.LinearLayout11)}"
            )
        val linearLayout12 = view.findViewById<LinearLayout?>(R.id.LinearLayout12)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.LinearLayout12)}"
            )
        val linearLayout13 = view.findViewById<LinearLayout?>(R.id.LinearLayout13)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.LinearLayout13)}"
            )
        val linearLayout14 = view.findViewById<LinearLayout?>(R.id.LinearLayout14)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.LinearLayout14)}"
            )
        val textView01 = view.findViewById<AppCompatTextView?>(R.id.TextView01)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.TextView01)}"
            )
        val textView02 = view.findViewById<AppCompatTextView?>(R.id.TextView02)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.TextView02)}"
            )
        val textView03 = view.findViewById<AppCompatTextView?>(R.id.TextView03)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.TextView03)}"
            )
        val textView05 = view.findViewById<AppCompatTextView?>(R.id.TextView05)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.TextView05)}"
            )
        val textView06 = view.findViewById<AppCompatTextView?>(R.id.TextView06)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.TextView06)}"
            )
        val textView07 = view.findViewById<AppCompatTextView?>(R.id.TextView07)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.TextView07)}"
            )
        val textView08 = view.findViewById<AppCompatTextView?>(R.id.TextView08)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.TextView08)}"
            )
        val textView09 = view.findViewById<AppCompatTextView?>(R.id.TextView09)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.TextView09)}"
            )
        val textView10 = view.findViewById<AppCompatTextView?>(R.id.TextView10)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.TextView10)}"
            )
        val textView11 = view.findViewById<AppCompatTextView?>(R.id.TextView11)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.TextView11)}"
            )
        val textView12 = view.findViewById<AppCompatTextView?>(R.id.TextView12)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.TextView12)}"
            )
        val textView13 = view.findViewById<AppCompatTextView?>(R.id.TextView13)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.TextView13)}"
            )
        val textView14 = view.findViewById<AppCompatTextView?>(R.id.TextView14)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.TextView14)}"
            )
        val textView15 = view.findViewById<AppCompatTextView?>(R.id.TextView15)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.TextView15)}"
            )
        val textView16 = view.findViewById<AppCompatTextView?>(R.id.TextView16)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.TextView16)}"
            )
        val textView17 = view.findViewById<AppCompatTextView?>(R.id.TextView17)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.TextView17)}"
            )
        val button1 = view.findViewById<MaterialButton?>(R.id.button1)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.button1)}"
            )
        // Fifteen week icons named imgSettimanaXmeseY, where X is the position in a month string
        // plus one and Y is the month. onViewCreated maps them to the characters of primomese,
        // secondomese and terzomese.
        val imgSettimana1mese1 = view.findViewById<ImageView?>(R.id.img_settimana1mese1)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.img_settimana1mese1)}"
            )
        val imgSettimana1mese2 = view.findViewById<ImageView?>(R.id.img_settimana1mese2)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.img_settimana1mese2)}"
            )
        val imgSettimana1mese3 = view.findViewById<ImageView?>(R.id.img_settimana1mese3)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.img_settimana1mese3)}"
            )
        val imgSettimana2mese1 = view.findViewById<ImageView?>(R.id.img_settimana2mese1)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.img_settimana2mese1)}"
            )
        val imgSettimana2mese2 = view.findViewById<ImageView?>(R.id.img_settimana2mese2)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.img_settimana2mese2)}"
            )
        val imgSettimana2mese3 = view.findViewById<ImageView?>(R.id.img_settimana2mese3)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.img_settimana2mese3)}"
            )
        val imgSettimana3mese1 = view.findViewById<ImageView?>(R.id.img_settimana3mese1)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.img_settimana3mese1)}"
            )
        val imgSettimana3mese2 = view.findViewById<ImageView?>(R.id.img_settimana3mese2)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.img_settimana3mese2)}"
            )
        val imgSettimana3mese3 = view.findViewById<ImageView?>(R.id.img_settimana3mese3)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.img_settimana3mese3)}"
            )
        val imgSettimana4mese1 = view.findViewById<ImageView?>(R.id.img_settimana4mese1)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.img_settimana4mese1)}"
            )
        val imgSettimana4mese2 = view.findViewById<ImageView?>(R.id.img_settimana4mese2)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.img_settimana4mese2)}"
            )
        val imgSettimana4mese3 = view.findViewById<ImageView?>(R.id.img_settimana4mese3)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.img_settimana4mese3)}"
            )
        val imgSettimana5mese1 = view.findViewById<ImageView?>(R.id.img_settimana5mese1)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.img_settimana5mese1)}"
            )
        val imgSettimana5mese2 = view.findViewById<ImageView?>(R.id.img_settimana5mese2)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.img_settimana5mese2)}"
            )
        val imgSettimana5mese3 = view.findViewById<ImageView?>(R.id.img_settimana5mese3)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.img_settimana5mese3)}"
            )
        val linearLayout1 = view.findViewById<LinearLayout?>(R.id.linearLayout1)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.linearLayout1)}"
            )
        val relativeContainer = view.findViewById<RelativeLayout?>(R.id.relative_container)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.relative_container)}"
            )
        val ricalcola = view.findViewById<MaterialButton?>(R.id.ricalcola)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.ricalcola)}"
            )
        val row1 = view.findViewById<RelativeLayout?>(R.id.row1)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.row1)}"
            )
        val row2 = view.findViewById<RelativeLayout?>(R.id.row2)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.row2)}"
            )
        val row3 = view.findViewById<RelativeLayout?>(R.id.row3)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.row3)}"
            )
        val row4 = view.findViewById<RelativeLayout?>(R.id.row4)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.row4)}"
            )
        val row5 = view.findViewById<RelativeLayout?>(R.id.row5)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.row5)}"
            )
        val row6 = view.findViewById<RelativeLayout?>(R.id.row6)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.row6)}"
            )
        val scrollView1 = view.findViewById<ScrollView?>(R.id.scrollView1)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.scrollView1)}"
            )
        val selezionaTutto = view.findViewById<MaterialButton?>(R.id.seleziona_tutto)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.seleziona_tutto)}"
            )
        val textView3 = view.findViewById<AppCompatTextView?>(R.id.textView3)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.textView3)}"
            )
        val tvTitolo = view.findViewById<AppCompatTextView?>(R.id.tvTitolo)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.tvTitolo)}"
            )
        val txSettimana2mese1 = view.findViewById<AppCompatTextView?>(R.id.tx_settimana2mese1)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.tx_settimana2mese1)}"
            )
        val txSettimana3mese1 = view.findViewById<AppCompatTextView?>(R.id.tx_settimana3mese1)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(R.id.tx_settimana3mese1)}"
            )
        // Binding to the same root that was just checked gives the binding field references to the
        // views above, which is how onViewCreated reaches them.
        binding = PagamentiLdModificaDatiTrimestreBinding.bind(
            rootLayout
        )

        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree while the fragment instance may live on. Any
        // code that runs after this point must not dereference binding with !!.
        binding = null
    }

    /**
     * Wires the buttons and icons, then, when a period is available, writes the quarter title and
     * paints the grid from the three month strings.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each listener is built with this fragment and an integer code; what each code selects is
        // decided inside the listener class.
        binding!!.button1.setOnClickListener(AvantiClickListener(this, 16))
        binding!!.ricalcola.setOnClickListener(CartActionListener(5, this))
        binding!!.selezionaTutto.setOnClickListener(DatePickerOpener(this, 9))

        // Attaching a click listener makes a View clickable, so the listeners must be set before
        // the status pass below. Greyed weeks then stay unclickable; attaching them afterwards
        // would turn those weeks clickable again.
        noOpClickListener = NoOpClickListener(1)
        binding!!.imgSettimana1mese1.setOnClickListener(noOpClickListener)
        binding!!.imgSettimana2mese1.setOnClickListener(noOpClickListener)
        binding!!.imgSettimana3mese1.setOnClickListener(noOpClickListener)

        binding!!.imgSettimana4mese1.setOnClickListener(noOpClickListener)
        binding!!.imgSettimana5mese1.setOnClickListener(noOpClickListener)
        binding!!.imgSettimana1mese2.setOnClickListener(noOpClickListener)
        binding!!.imgSettimana2mese2.setOnClickListener(noOpClickListener)
        binding!!.imgSettimana3mese2.setOnClickListener(noOpClickListener)

        binding!!.imgSettimana4mese2.setOnClickListener(noOpClickListener)
        binding!!.imgSettimana5mese2.setOnClickListener(noOpClickListener)
        binding!!.imgSettimana1mese3.setOnClickListener(noOpClickListener)
        binding!!.imgSettimana2mese3.setOnClickListener(noOpClickListener)
        binding!!.imgSettimana3mese3.setOnClickListener(noOpClickListener)

        binding!!.imgSettimana4mese3.setOnClickListener(noOpClickListener)
        binding!!.imgSettimana5mese3.setOnClickListener(noOpClickListener)

        // Only the presence of dettaglioPeriodo is checked here. Its three month strings are then
        // dereferenced with !!, so each must be non-null, though any of them may be empty.
        if (this.dettaglioPeriodo != null) {
            // The text comes from pagamentiDettaglioJson, not from dettaglioPeriodo, and a null
            // trimestre prints as "null". For example, year Y and quarter Q give
            // "<pagamentild_anno> Y <pagamentild_meno_trimestre>  Q", with two spaces before Q.
            binding!!.textView3.text =
                getString(R.string.pagamentild_anno) + " " + this.pagamentiDettaglioJson?.trimestre?.anno + " " + getString(
                    R.string.pagamentild_meno_trimestre
                ) + "  " + pagamentiDettaglioJson?.trimestre?.numeroTrimestre


            // Logs the three raw month strings, which is the quickest way to compare the painted
            // grid with the data it came from.
            Log.d(
                PagamentiLDModBollDatiTrimestreFragment::class.java.simpleName,
                "ARRAY TRIMESTRE: " + this.dettaglioPeriodo?.primomese + " " + this.dettaglioPeriodo?.secondomese + " " + this.dettaglioPeriodo?.terzomese
            )

            // primo mese: un carattere per settimana

            if (this.dettaglioPeriodo!!.primomese!!.isNotEmpty()) {
                // Character i of primomese sets imgSettimana(i+1)mese1. For example, "1142" gives
                // weeks 1 and 2 green, week 3 grey and week 4 blank. Week 5 turns grey because the
                // length check for index 4 fails.
                if (this.dettaglioPeriodo!!.primomese!![0] == this.CHAR_ACTIVE) {
                    binding!!.imgSettimana1mese1.setImageResource(R.drawable.check_active)
                    binding!!.imgSettimana1mese1.tag = "green"
                }
                // The three checks are separate ifs rather than else-if branches, but the status
                // characters differ, so at most one applies. A character such as '3' matches none
                // and leaves the icon's drawable, tag and clickability unchanged.
                if (this.dettaglioPeriodo!!.primomese!![0] == this.CHAR_DISABLED) {
                    binding!!.imgSettimana1mese1.setImageResource(R.drawable.check_disattiva)
                    binding!!.imgSettimana1mese1.isClickable = false
                    binding!!.imgSettimana1mese1.tag = "grey"
                }
                if (this.dettaglioPeriodo!!.primomese!![0] == this.CHAR_BLANK) {
                    binding!!.imgSettimana1mese1.setImageResource(R.drawable.check)
                    binding!!.imgSettimana1mese1.tag = "blank"
                }
            } else {
                // An empty month string greys the first week here, and every later length check
                // also fails, so all five weeks of that month end up grey and unclickable.
                binding!!.imgSettimana1mese1.setImageResource(R.drawable.check_disattiva)
                binding!!.imgSettimana1mese1.isClickable = false
                binding!!.imgSettimana1mese1.tag = "grey"
            }
            // Each length check guards the index read below it. A string shorter than the week
            // position greys that week instead of throwing StringIndexOutOfBoundsException.
            if (this.dettaglioPeriodo!!.primomese!!.length >= 2) {
                if (this.dettaglioPeriodo!!.primomese!![1] == this.CHAR_ACTIVE) {
                    binding!!.imgSettimana2mese1.setImageResource(R.drawable.check_active)
                    binding!!.imgSettimana2mese1.tag = "green"
                }
                if (this.dettaglioPeriodo!!.primomese!![1] == this.CHAR_DISABLED) {
                    binding!!.imgSettimana2mese1.setImageResource(R.drawable.check_disattiva)
                    binding!!.imgSettimana2mese1.isClickable = false
                    binding!!.imgSettimana2mese1.tag = "grey"
                }
                if (this.dettaglioPeriodo!!.primomese!![1] == this.CHAR_BLANK) {
                    binding!!.imgSettimana2mese1.setImageResource(R.drawable.check)
                    binding!!.imgSettimana2mese1.tag = "blank"
                }
            } else {
                binding!!.imgSettimana2mese1.setImageResource(R.drawable.check_disattiva)
                binding!!.imgSettimana2mese1.isClickable = false
                binding!!.imgSettimana2mese1.tag = "grey"
            }
            // Index 2 needs a length of at least 3; otherwise the third week of the first month is
            // greyed.
            if (this.dettaglioPeriodo!!.primomese!!.length >= 3) {
                if (this.dettaglioPeriodo!!.primomese!![2] == this.CHAR_ACTIVE) {
                    binding!!.imgSettimana3mese1.setImageResource(R.drawable.check_active)
                    binding!!.imgSettimana3mese1.tag = "green"
                }
                if (this.dettaglioPeriodo!!.primomese!![2] == this.CHAR_DISABLED) {
                    binding!!.imgSettimana3mese1.setImageResource(R.drawable.check_disattiva)
                    binding!!.imgSettimana3mese1.isClickable = false
                    binding!!.imgSettimana3mese1.tag = "grey"
                }
                if (this.dettaglioPeriodo!!.primomese!![2] == this.CHAR_BLANK) {
                    binding!!.imgSettimana3mese1.setImageResource(R.drawable.check)
                    binding!!.imgSettimana3mese1.tag = "blank"
                }
            } else {
                binding!!.imgSettimana3mese1.setImageResource(R.drawable.check_disattiva)
                binding!!.imgSettimana3mese1.isClickable = false
                binding!!.imgSettimana3mese1.tag = "grey"
            }

            // Index 3 needs a length of at least 4; a three-character string greys week 4 here and
            // week 5 below.
            if (this.dettaglioPeriodo!!.primomese!!.length >= 4) {
                if (this.dettaglioPeriodo!!.primomese!![3] == this.CHAR_ACTIVE) {
                    binding!!.imgSettimana4mese1.setImageResource(R.drawable.check_active)
                    binding!!.imgSettimana4mese1.tag = "green"
                }
                if (this.dettaglioPeriodo!!.primomese!![3] == this.CHAR_DISABLED) {
                    binding!!.imgSettimana4mese1.setImageResource(R.drawable.check_disattiva)
                    binding!!.imgSettimana4mese1.isClickable = false
                    binding!!.imgSettimana4mese1.tag = "grey"
                }
                if (this.dettaglioPeriodo!!.primomese!![3] == this.CHAR_BLANK) {
                    binding!!.imgSettimana4mese1.setImageResource(R.drawable.check)
                    binding!!.imgSettimana4mese1.tag = "blank"
                }
            } else {
                binding!!.imgSettimana4mese1.setImageResource(R.drawable.check_disattiva)
                binding!!.imgSettimana4mese1.isClickable = false
                binding!!.imgSettimana4mese1.tag = "grey"
            }
            // The fifth icon reads index 4, the last position the grid shows. Characters beyond
            // the fifth are never read.
            if (this.dettaglioPeriodo!!.primomese!!.length >= 5) {
                if (this.dettaglioPeriodo!!.primomese!![4] == this.CHAR_ACTIVE) {
                    binding!!.imgSettimana5mese1.setImageResource(R.drawable.check_active)
                    binding!!.imgSettimana5mese1.tag = "green"
                }
                if (this.dettaglioPeriodo!!.primomese!![4] == this.CHAR_DISABLED) {
                    binding!!.imgSettimana5mese1.setImageResource(R.drawable.check_disattiva)
                    binding!!.imgSettimana5mese1.isClickable = false
                    binding!!.imgSettimana5mese1.tag = "grey"
                }
                if (this.dettaglioPeriodo!!.primomese!![4] == this.CHAR_BLANK) {
                    binding!!.imgSettimana5mese1.setImageResource(R.drawable.check)
                    binding!!.imgSettimana5mese1.tag = "blank"
                }
            } else {
                binding!!.imgSettimana5mese1.setImageResource(R.drawable.check_disattiva)
                binding!!.imgSettimana5mese1.isClickable = false
                binding!!.imgSettimana5mese1.tag = "grey"
            }

            // secondo mese

            if (this.dettaglioPeriodo!!.secondomese!!.isNotEmpty()) {
                // Same mapping for secondomese onto the mese2 icons: character i sets
                // imgSettimana(i+1)mese2, and missing positions are greyed. For example, "2"
                // leaves week 1 blank and greys weeks 2 to 5.
                if (this.dettaglioPeriodo!!.secondomese!![0] == this.CHAR_ACTIVE) {
                    binding!!.imgSettimana1mese2.setImageResource(R.drawable.check_active)
                    binding!!.imgSettimana1mese2.tag = "green"
                }
                if (this.dettaglioPeriodo!!.secondomese!![0] == this.CHAR_DISABLED) {
                    binding!!.imgSettimana1mese2.setImageResource(R.drawable.check_disattiva)
                    binding!!.imgSettimana1mese2.isClickable = false
                    binding!!.imgSettimana1mese2.tag = "grey"
                }
                if (this.dettaglioPeriodo!!.secondomese!![0] == this.CHAR_BLANK) {
                    binding!!.imgSettimana1mese2.setImageResource(R.drawable.check)
                    binding!!.imgSettimana1mese2.tag = "blank"
                }
            } else {
                binding!!.imgSettimana1mese2.setImageResource(R.drawable.check_disattiva)
                binding!!.imgSettimana1mese2.isClickable = false
                binding!!.imgSettimana1mese2.tag = "grey"
            }
            // Index 1 of secondomese: a one-character string greys the second week of month two.
            if (this.dettaglioPeriodo!!.secondomese!!.length >= 2) {
                if (this.dettaglioPeriodo!!.secondomese!![1] == this.CHAR_ACTIVE) {
                    binding!!.imgSettimana2mese2.setImageResource(R.drawable.check_active)
                    binding!!.imgSettimana2mese2.tag = "green"
                }
                if (this.dettaglioPeriodo!!.secondomese!![1] == this.CHAR_DISABLED) {
                    binding!!.imgSettimana2mese2.setImageResource(R.drawable.check_disattiva)
                    binding!!.imgSettimana2mese2.isClickable = false
                    binding!!.imgSettimana2mese2.tag = "grey"
                }
                if (this.dettaglioPeriodo!!.secondomese!![1] == this.CHAR_BLANK) {
                    binding!!.imgSettimana2mese2.setImageResource(R.drawable.check)
                    binding!!.imgSettimana2mese2.tag = "blank"
                }
            } else {
                binding!!.imgSettimana2mese2.setImageResource(R.drawable.check_disattiva)
                binding!!.imgSettimana2mese2.isClickable = false
                binding!!.imgSettimana2mese2.tag = "grey"
            }
            if (this.dettaglioPeriodo!!.secondomese!!.length >= 3) {
                if (this.dettaglioPeriodo!!.secondomese!![2] == this.CHAR_ACTIVE) {
                    binding!!.imgSettimana3mese2.setImageResource(R.drawable.check_active)
                    binding!!.imgSettimana3mese2.tag = "green"
                }
                if (this.dettaglioPeriodo!!.secondomese!![2] == this.CHAR_DISABLED) {
                    binding!!.imgSettimana3mese2.setImageResource(R.drawable.check_disattiva)
                    binding!!.imgSettimana3mese2.isClickable = false
                    binding!!.imgSettimana3mese2.tag = "grey"
                }
                if (this.dettaglioPeriodo!!.secondomese!![2] == this.CHAR_BLANK) {
                    binding!!.imgSettimana3mese2.setImageResource(R.drawable.check)
                    binding!!.imgSettimana3mese2.tag = "blank"
                }
            } else {
                binding!!.imgSettimana3mese2.setImageResource(R.drawable.check_disattiva)
                binding!!.imgSettimana3mese2.isClickable = false
                binding!!.imgSettimana3mese2.tag = "grey"
            }

            // Index 3 of secondomese, guarded by a length of at least 4.
            if (this.dettaglioPeriodo!!.secondomese!!.length >= 4) {
                if (this.dettaglioPeriodo!!.secondomese!![3] == this.CHAR_ACTIVE) {
                    binding!!.imgSettimana4mese2.setImageResource(R.drawable.check_active)
                    binding!!.imgSettimana4mese2.tag = "green"
                }
                if (this.dettaglioPeriodo!!.secondomese!![3] == this.CHAR_DISABLED) {
                    binding!!.imgSettimana4mese2.setImageResource(R.drawable.check_disattiva)
                    binding!!.imgSettimana4mese2.isClickable = false
                    binding!!.imgSettimana4mese2.tag = "grey"
                }
                if (this.dettaglioPeriodo!!.secondomese!![3] == this.CHAR_BLANK) {
                    binding!!.imgSettimana4mese2.setImageResource(R.drawable.check)
                    binding!!.imgSettimana4mese2.tag = "blank"
                }
            } else {
                binding!!.imgSettimana4mese2.setImageResource(R.drawable.check_disattiva)
                binding!!.imgSettimana4mese2.isClickable = false
                binding!!.imgSettimana4mese2.tag = "grey"
            }
            // Index 4 of secondomese: the fifth week of month two is greyed unless the string has
            // at least five characters.
            if (this.dettaglioPeriodo!!.secondomese!!.length >= 5) {
                if (this.dettaglioPeriodo!!.secondomese!![4] == this.CHAR_ACTIVE) {
                    binding!!.imgSettimana5mese2.setImageResource(R.drawable.check_active)
                    binding!!.imgSettimana5mese2.tag = "green"
                }
                if (this.dettaglioPeriodo!!.secondomese!![4] == this.CHAR_DISABLED) {
                    binding!!.imgSettimana5mese2.setImageResource(R.drawable.check_disattiva)
                    binding!!.imgSettimana5mese2.isClickable = false
                    binding!!.imgSettimana5mese2.tag = "grey"
                }
                if (this.dettaglioPeriodo!!.secondomese!![4] == this.CHAR_BLANK) {
                    binding!!.imgSettimana5mese2.setImageResource(R.drawable.check)
                    binding!!.imgSettimana5mese2.tag = "blank"
                }
            } else {
                binding!!.imgSettimana5mese2.setImageResource(R.drawable.check_disattiva)
                binding!!.imgSettimana5mese2.isClickable = false
                binding!!.imgSettimana5mese2.tag = "grey"
            }

            // terzo mese

            if (this.dettaglioPeriodo!!.terzomese!!.isNotEmpty()) {
                // Same mapping for terzomese onto the mese3 icons. A string such as "4444" greys
                // the first four weeks through CHAR_DISABLED and the fifth through the length
                // check.
                if (this.dettaglioPeriodo!!.terzomese!![0] == this.CHAR_ACTIVE) {
                    binding!!.imgSettimana1mese3.setImageResource(R.drawable.check_active)
                    binding!!.imgSettimana1mese3.tag = "green"
                }
                if (this.dettaglioPeriodo!!.terzomese!![0] == this.CHAR_DISABLED) {
                    binding!!.imgSettimana1mese3.setImageResource(R.drawable.check_disattiva)
                    binding!!.imgSettimana1mese3.isClickable = false
                    binding!!.imgSettimana1mese3.tag = "grey"
                }
                if (this.dettaglioPeriodo!!.terzomese!![0] == this.CHAR_BLANK) {
                    binding!!.imgSettimana1mese3.setImageResource(R.drawable.check)
                    binding!!.imgSettimana1mese3.tag = "blank"
                }
            } else {
                binding!!.imgSettimana1mese3.setImageResource(R.drawable.check_disattiva)
                binding!!.imgSettimana1mese3.isClickable = false
                binding!!.imgSettimana1mese3.tag = "grey"
            }
            // Index 1 of terzomese, guarded by a length of at least 2.
            if (this.dettaglioPeriodo!!.terzomese!!.length >= 2) {
                if (this.dettaglioPeriodo!!.terzomese!![1] == this.CHAR_ACTIVE) {
                    binding!!.imgSettimana2mese3.setImageResource(R.drawable.check_active)
                    binding!!.imgSettimana2mese3.tag = "green"
                }
                if (this.dettaglioPeriodo!!.terzomese!![1] == this.CHAR_DISABLED) {
                    binding!!.imgSettimana2mese3.setImageResource(R.drawable.check_disattiva)
                    binding!!.imgSettimana2mese3.isClickable = false
                    binding!!.imgSettimana2mese3.tag = "grey"
                }
                if (this.dettaglioPeriodo!!.terzomese!![1] == this.CHAR_BLANK) {
                    binding!!.imgSettimana2mese3.setImageResource(R.drawable.check)
                    binding!!.imgSettimana2mese3.tag = "blank"
                }
            } else {
                binding!!.imgSettimana2mese3.setImageResource(R.drawable.check_disattiva)
                binding!!.imgSettimana2mese3.isClickable = false
                binding!!.imgSettimana2mese3.tag = "grey"
            }
            // Index 2 of terzomese, guarded by a length of at least 3.
            if (this.dettaglioPeriodo!!.terzomese!!.length >= 3) {
                if (this.dettaglioPeriodo!!.terzomese!![2] == this.CHAR_ACTIVE) {
                    binding!!.imgSettimana3mese3.setImageResource(R.drawable.check_active)
                    binding!!.imgSettimana3mese3.tag = "green"
                }
                if (this.dettaglioPeriodo!!.terzomese!![2] == this.CHAR_DISABLED) {
                    binding!!.imgSettimana3mese3.setImageResource(R.drawable.check_disattiva)
                    binding!!.imgSettimana3mese3.isClickable = false
                    binding!!.imgSettimana3mese3.tag = "grey"
                }
                if (this.dettaglioPeriodo!!.terzomese!![2] == this.CHAR_BLANK) {
                    binding!!.imgSettimana3mese3.setImageResource(R.drawable.check)
                    binding!!.imgSettimana3mese3.tag = "blank"
                }
            } else {
                binding!!.imgSettimana3mese3.setImageResource(R.drawable.check_disattiva)
                binding!!.imgSettimana3mese3.isClickable = false
                binding!!.imgSettimana3mese3.tag = "grey"
            }
            // Index 3 of terzomese, guarded by a length of at least 4.
            if (this.dettaglioPeriodo!!.terzomese!!.length >= 4) {
                if (this.dettaglioPeriodo!!.terzomese!![3] == this.CHAR_ACTIVE) {
                    binding!!.imgSettimana4mese3.setImageResource(R.drawable.check_active)
                    binding!!.imgSettimana4mese3.tag = "green"
                }
                if (this.dettaglioPeriodo!!.terzomese!![3] == this.CHAR_DISABLED) {
                    binding!!.imgSettimana4mese3.setImageResource(R.drawable.check_disattiva)
                    binding!!.imgSettimana4mese3.isClickable = false
                    binding!!.imgSettimana4mese3.tag = "grey"
                }
                if (this.dettaglioPeriodo!!.terzomese!![3] == this.CHAR_BLANK) {
                    binding!!.imgSettimana4mese3.setImageResource(R.drawable.check)
                    binding!!.imgSettimana4mese3.tag = "blank"
                }
            } else {
                binding!!.imgSettimana4mese3.setImageResource(R.drawable.check_disattiva)
                binding!!.imgSettimana4mese3.isClickable = false
                binding!!.imgSettimana4mese3.tag = "grey"
            }

            // Index 4 of terzomese: this is the last icon painted, and it completes the
            // fifteen-icon grid.
            if (this.dettaglioPeriodo!!.terzomese!!.length >= 5) {
                if (this.dettaglioPeriodo!!.terzomese!![4] == this.CHAR_ACTIVE) {
                    binding!!.imgSettimana5mese3.setImageResource(R.drawable.check_active)
                    binding!!.imgSettimana5mese3.tag = "green"
                }
                if (this.dettaglioPeriodo!!.terzomese!![4] == this.CHAR_DISABLED) {
                    binding!!.imgSettimana5mese3.setImageResource(R.drawable.check_disattiva)
                    binding!!.imgSettimana5mese3.isClickable = false
                    binding!!.imgSettimana5mese3.tag = "grey"
                }
                if (this.dettaglioPeriodo!!.terzomese!![4] == this.CHAR_BLANK) {
                    binding!!.imgSettimana5mese3.setImageResource(R.drawable.check)
                    binding!!.imgSettimana5mese3.tag = "blank"
                }
            } else {
                binding!!.imgSettimana5mese3.setImageResource(R.drawable.check_disattiva)
                binding!!.imgSettimana5mese3.isClickable = false
                binding!!.imgSettimana5mese3.tag = "grey"
            }
        }
    }

    // Invia il bollettino modificato al servizio e gestisce la risposta
    inner class ModificaBollettinoTask : AsyncTask<Unit, Unit, Unit>() {
        /**
         * Outcome flags set in doInBackground and read in onPostExecute in the order isError,
         * isSessionExpired, isSaxError, with success as the last case.
         */
        var isError = false
        var isSaxError = false
        var isSessionExpired = false
        /**
         * Raw reply body from postForm. It is set to "" on I/O and generic failures and, in the
         * SAX branch, parsed a second time for a segnalazione.
         */
        var response: String? = null
        /**
         * Filled by parseXml on a successful reply. onPreExecute replaces it with a fresh instance
         * before the background work starts.
         */
        var parserResult = PagamentiDatiResult()
        /**
         * Replaced only in the SAX branch; on every other path it stays the instance created with
         * the task.
         */
        var segnalazione = Segnalazione()
        /**
         * Serialised when the task object is constructed, so it captures modificaBollettino as it
         * is at that moment, not when the task runs. A null bollettino serialises to the text
         * "null".
         */
        val jsonInput = Gson().toJson(modificaBollettino)

        /**
         * Runs off the main thread. It never touches views, and it records its outcome only in the
         * task's fields.
         */
        override fun doInBackground(vararg params: Unit): Unit {
            val fragment = this@PagamentiLDModBollDatiTrimestreFragment
            Log.d(fragment.logTag, "doInBackground")
            try {
                // A task cancelled before it starts sends nothing. AsyncTask then calls
                // onCancelled instead of onPostExecute.
                if (isCancelled) {
                    return Unit
                }
                val map = HashMap<String, String>()
                // Builds comma-terminated strings from the three groups of segments. For example,
                // entries "a" to "e" give "a,b,c,d,e,", and a null entry contributes "null,".
                var primoGruppo = ""
                for (i in 0 until 5) {
                    primoGruppo = primoGruppo + fragment.segments[i] + ","
                }
                var secondoGruppo = ""
                for (i in 5 until 10) {
                    secondoGruppo = secondoGruppo + fragment.segments[i] + ","
                }
                var terzoGruppo = ""
                for (i in 10 until 15) {
                    terzoGruppo = terzoGruppo + fragment.segments[i] + ","
                }
                // The form carries a single field, jsonInput, holding the serialised bollettino.
                map["jsonInput"] = jsonInput
                // Endpoint, cookie, app version and portal come from the fragment fields filled in
                // onCreate, and are passed even when null.
                response = InpsHttpClient.postForm(
                    fragment.endpoint,
                    map,
                    fragment.cookie,
                    fragment.versioneApp,
                    fragment.srcPortal
                )
                // If cancellation arrives during the request, the reply is not parsed, but
                // pingEndpoint below still runs.
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, parserResult)
                }
                // Called with the fragment's current activity and a fixed label after the post,
                // whether or not the reply was parsed.
                InpsHttpClient.pingEndpoint(fragment.activity, "piwik_pagamenti_ld_modificabollettino")
            } catch (e: IOException) {
                // On I/O failure the body is cleared and isError routes onPostExecute to the
                // generic error dialog.
                response = ""
                isError = true
                Log.e(fragment.logTag, "IOException", e)
            } catch (e: SAXException) {
                // When the try block throws SAXException, response may already hold the body. It
                // is parsed again with SegnalazioneHandler to obtain a segnalazione whose
                // descrizione becomes the dialog message.
                isSaxError = true
                try {
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, segnalazioneHandler)
                    segnalazione = segnalazioneHandler.segnalazione
                } catch (e1: Exception) {
                    // If that second parse also fails, isError is set as well. Because
                    // onPostExecute tests isError first, the generic error dialog is shown instead
                    // of the segnalazione text.
                    isError = true
                    Log.e(fragment.logTag, "Exception1", e1)
                }
                Log.e(fragment.logTag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                // Only this flag is set, so onPostExecute shows the session-ended dialog.
                isSessionExpired = true
                Log.e(fragment.logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                // Any other exception is handled like an I/O failure: empty body and the generic
                // error dialog.
                response = ""
                isError = true
                Log.e(fragment.logTag, "Exception", e)
            }
            // Unit is returned on every path, so the outcome reaches onPostExecute only
            // through the flags and fields above.
            return Unit
        }

        /**
         * AsyncTask calls this on the UI thread instead of onPostExecute once the task has been
         * cancelled. Here it only logs.
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.d(this@PagamentiLDModBollDatiTrimestreFragment.logTag, "onCancelled")
        }

        /**
         * Runs on the UI thread. It closes the progress dialog and then chooses exactly one
         * outcome by the flags' priority.
         */
        override fun onPostExecute(voidResult: Unit?) {
            super.onPostExecute(voidResult)
            val fragment = this@PagamentiLDModBollDatiTrimestreFragment
            Log.d(fragment.logTag, "onPostExecute")
            val activity = fragment.activity
            // When the fragment is no longer attached to an activity, no dialog is shown and no
            // field or listener is updated.
            if (activity != null) {
                val transaction = activity.supportFragmentManager.beginTransaction()
                // The lookup uses the same tag that onPreExecute passed to show.
                // commitAllowingStateLoss lets the removal go through even after the activity has
                // saved its state.
                val progressDialog =
                    activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (progressDialog != null) {
                    transaction.remove(progressDialog)
                    transaction.commitAllowingStateLoss()
                }
                if (isError) {
                    // Generic error dialog: it cannot be dismissed by back or outside taps, so the
                    // Ok button, handled by DialogActionListener with code 0, is the only way out.
                    val dialogListener = DialogActionListener(activity, fragment, 0)
                    val titolo = activity.getString(R.string.attenzione)
                    val messaggio = activity.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(titolo)
                    builder.setMessage(messaggio)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", dialogListener)
                    builder.create().show()
                } else if (isSessionExpired) {
                    // Uses the fragment's context with a dedicated dialog theme. The Ok button is
                    // handled by ActionDialogListener with code 19 and this fragment.
                    val builder = AlertDialog.Builder(
                        fragment.requireContext(),
                        R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )
                    builder.setTitle(R.string.attenzione)
                    builder.setMessage(R.string.sessione_utente_terminata)
                    builder.setPositiveButton(android.R.string.ok, ActionDialogListener(19, fragment))
                    builder.show()
                } else if (isSaxError) {
                    // In the SAX case the message is the segnalazione's descrizione when non-null,
                    // otherwise the generic error text. DialogOkFragmentListener with code 26
                    // handles Ok.
                    val descrizione = segnalazione.descrizione
                    val dialogListener = DialogOkFragmentListener(activity, 26, fragment)
                    val titolo = activity.getString(R.string.attenzione)
                    val messaggio = descrizione ?: activity.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(titolo)
                    builder.setMessage(messaggio)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", dialogListener)
                    builder.create().show()
                } else {
                    // Success path. The three fragment fields are overwritten before the null
                    // check, so a partial reply still replaces them, including with null values.
                    val risultato = parserResult
                    val nuovoDettaglio = risultato.pagamentiDettaglio
                    fragment.dettaglio = nuovoDettaglio
                    val nuovoPeriodo = risultato.dettaglioPeriodo
                    fragment.dettaglioPeriodo = nuovoPeriodo
                    val nuovoJson = risultato.pagamentiDettaglioJson
                    fragment.pagamentiDettaglioJson = nuovoJson
                    // The host is notified only when all three objects are present, and nothing
                    // happens if no listener was attached.
                    if (nuovoDettaglio != null && nuovoPeriodo != null && nuovoJson != null) {
                        fragment.listener?.onDatiCaricati(
                            nuovoDettaglio,
                            nuovoPeriodo,
                            fragment.pagamentiDettaglioJson!!
                        )
                    } else {
                        // This branch is reached after a parse without exceptions, so segnalazione
                        // is still the task's initial instance. Its descrizione, or the generic
                        // error text when null, becomes the message, and DialogActionListener uses
                        // code 1.
                        val titolo: String? = fragment.getString(R.string.attenzione)
                        val descrizione = segnalazione.descrizione
                        val dialogListener = DialogActionListener(activity, fragment, 1)
                        val titoloDialog = titolo ?: activity.getString(R.string.attenzione)
                        val messaggio = descrizione ?: activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(titoloDialog)
                        builder.setMessage(messaggio)
                        builder.setCancelable(false)
                        builder.setPositiveButton("Ok", dialogListener)
                        val dialog = builder.create()
                        // Non-cancelable on both the builder and the created dialog, so only Ok
                        // closes it.
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
            }
        }

        /**
         * Runs on the UI thread before doInBackground. It shows a non-cancelable-flagged progress
         * dialog and resets the parse result.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            val fragment = this@PagamentiLDModBollDatiTrimestreFragment
            Log.d(fragment.logTag, "onPreExecute")
            val activity = fragment.activity
            if (activity != null) {
                val messaggio = fragment.getString(R.string.caricamento)
                // The tag must stay identical to the one onPostExecute searches for, or the
                // progress dialog would not be found and removed.
                ProgressDialogHelper.newInstance(activity, fragment.loadTask, messaggio, false)
                    .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            // A fresh result object ensures that parsing in doInBackground starts from an empty
            // PagamentiDatiResult.
            parserResult = PagamentiDatiResult()
        }
    }

}
