/*
 * Shows a form that collects a user's pension details and residence. onCreate reads connection
 * settings, request method names and JSON-encoded province and state lists from the arguments,
 * then starts DatiPensioneLoadTask, which posts a form request and parses the XML reply into a
 * DatiPensioneBean. populateView fills the form only once both the view binding and the bean
 * exist, so it runs from whichever of onViewCreated or the task's onPostExecute comes second. The
 * three residence spinners form a cascade: the state spinner picks province mode or foreign-state
 * mode, and choosing a province starts ProvinciaLoadTask to fetch its municipalities. Both tasks
 * show a progress dialog under a shared tag, remove it when done and report failures in alert
 * dialogs; the nested date picker talks to the fragment only through companion-object statics.
 */
package it.inps.mobile.app.servizi.apesocial.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import ce.CalendarNavigationListener
import androidx.viewbinding.ViewBindings
import com.google.gson.reflect.TypeToken
import app.core.DialogOkListener
import ri.SegnalazioneListener
import ff.ImageClickListener
import gf.ComuneItem
import gf.DatiPensioneBean
import gf.DatiPensioneHolder
import gf.ProvinciaItem
import gf.StatoItem
import hf.DatiPensioneResponseHolder
import hf.ResponseHolder
import i9.ButtonClickListener
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import java.io.IOException
import java.util.Calendar
import org.xml.sax.SAXException
import com.google.gson.Gson
import xe.BaseFragment
import app.core.SegnalazioneHandler
import it.inps.mobile.app.servizi.activity.databinding.ApeITuoiDatiBinding
import zm.DateUtils
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import app.core.SessionExpiredException

class ITuoiDatiFragment : BaseFragment() {
    /**
     * Tag used for log output by the fragment and by both nested tasks.
     */
    val logTag = ITuoiDatiFragment::class.java.simpleName
    /**
     * Holds the task most recently returned by execute(); each new load overwrites it.
     */
    var loadTask: AsyncTask<Unit, Unit, Unit>? = null
    /**
     * Connection settings read from the arguments in onCreate and passed to every
     * InpsHttpClient.postForm call made by the two tasks.
     */
    var endpointUrl: String? = null
    var sessionCookie: String? = null
    var nomeServizio: String? = null
    /**
     * Values for the "Metodo" request parameter: metodoListaComuni is used by ProvinciaLoadTask
     * and metodoTuoiDati by DatiPensioneLoadTask.
     */
    var metodoListaComuni: String? = null
    var metodoTuoiDati: String? = null
    var appVersion: String? = null
    var srcPortal: String? = null
    /**
     * Set in onViewCreated from the text of the radio button checked in
     * radioProseguireFinanziamento.
     */
    var radioChoice: String? = null
    /**
     * sesso, importoPensione, dataNascita and gestione are copied from the arguments and joined
     * into the "Parametri" string of the pension-data request.
     */
    var sesso: String? = null
    var importoPensione: String? = null
    var dataNascita: String? = null
    var gestione: String? = null
    /**
     * Copied from the bean in populateView and forwarded to the host listener when non-null.
     */
    var dataDecorrenza: String? = null
    var dataPresentazione: String? = null
    /**
     * Optional texts from the arguments; onViewCreated puts them into textIntro and
     * textInfoCalcolaRata only when non-null.
     */
    var informativaIntestazione: String? = null
    var informativaCalcolaRata: String? = null
    /**
     * Argument keys for this fragment; the connection keys live in the companion object.
     */
    val metodoListaComuniKey = "METODO_LISTA_COMUNI"
    val metodoTuoiDatiKey = "METODO_I_TUOI_DATI"
    val provinciaListKey = "KEYLISTAPROVINCIA"
    val statiListKey = " KEYLISTASTATI"
    val informativaIntestazioneKey = "INFORMATIVA_INTESTAZIONE"
    val informativaCalcolaRataKey = "INFORMATIVA_CALCOLA_RATA"
    val sessoKey = "KEY_SESSO"
    val importoPensioneKey = "KEY_IMPORTO_PENSIONE"
    val dataNascitaKey = "KEY_DATA_NASCITA"
    val gestioneKey = "KEY_GESTIONE"
    /**
     * provinciaList and statiList are decoded from JSON in onCreate; comuniList is replaced by
     * ProvinciaLoadTask each time a province is fetched.
     */
    var provinciaList: List<ProvinciaItem>? = null
    var statiList: List<StatoItem>? = null
    var comuniList: List<ComuneItem>? = null
    /**
     * Adapters are kept in fields so populateView can attach them again when the view is recreated
     * while the fragment instance survives.
     */
    var statoNamesAdapter: ArrayAdapter<String>? = null
    var provinciaAdapter: ArrayAdapter<String>? = null
    var comuneAdapter: ArrayAdapter<String>? = null
    var statiResidenzaAdapter: ArrayAdapter<String>? = null
    /**
     * Index in spStatoResidenza that selects province mode; index 0 disables both dependent
     * spinners.
     */
    val PROVINCIA_SELECTION = 1

    /**
     * Index in spStatoResidenza that selects foreign-state mode, where the municipality spinner
     * lists state names instead.
     */
    val STATO_SELECTION = 2
    /**
     * Last handled positions; the selection listener ignores a callback whose position equals the
     * stored one, which filters out repeat callbacks.
     */
    var selectedStatoPosition = 0
    var selectedProvinciaPosition = 0
    /**
     * Stays null until DatiPensioneLoadTask reaches its success branch; populateView does nothing
     * while it is null.
     */
    var datiPensione: DatiPensioneBean? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the many !! dereferences mean those
     * methods must run inside that window.
     */
    var binding: ApeITuoiDatiBinding? = null
    /**
     * Host activity, cast in onAttach; it receives the decorrenza and presentazione dates.
     */
    var listener: ITuoiDatiListener? = null
    /**
     * Set in onCreate and cleared at the end of onViewCreated, so the dependent spinners start
     * disabled only on the first view creation after onCreate.
     */
    var suppressSelection = false
    /**
     * Drives the residence cascade. Both spinners share this listener and are told apart by view
     * id; the stored positions are updated at the end, so the checks above compare against the
     * previous selection.
     */
    val itemSelectedListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
            // Runs only for a real change on the state spinner; reselecting the same position does
            // nothing.
            if (parent != null && parent.id == R.id.spStatoResidenza && pos != selectedStatoPosition) {
                if (pos == 0) {
                    // Position 0 resets the province position and disables both dependent
                    // spinners, so no stale province or municipality stays selectable.
                    selectedProvinciaPosition = 0
                    binding!!.spProvinciaResidenza.setSelection(0)
                    binding!!.spProvinciaResidenza.setEnabled(false)

                    binding!!.spComuneResidenza.setSelection(0)
                    binding!!.spComuneResidenza.setEnabled(false)


                } else if (pos == PROVINCIA_SELECTION) {
                    // In province mode the municipality spinner is cleared and disabled until a
                    // province is chosen and its list has loaded.
                    binding!!.spComuneResidenza.setSelection(0)
                    binding!!.spComuneResidenza.setEnabled(false)
                    val provinceNames = ArrayList<String>()
                    // The leading empty entry shifts every name by one, so spinner position p maps
                    // to provinciaList[p - 1]; ProvinciaLoadTask depends on this offset. With
                    // three provinces the spinner holds four items.
                    provinceNames.add("")
                    for (provincia in provinciaList!!) {
                        provinceNames.add(provincia.nome)
                    }
                    provinciaAdapter = ArrayAdapter(
                        requireActivity(),
                        R.layout.multiline_spinner_dropdown_item,
                        provinceNames
                    )
                    binding!!.spProvinciaResidenza.setAdapter(provinciaAdapter)
                    // Reset before setSelection(0) so the callback for the blank entry matches the
                    // stored position and does not start a fetch.
                    selectedProvinciaPosition = 0
                    binding!!.spProvinciaResidenza.setSelection(0)
                    binding!!.spProvinciaResidenza.setEnabled(true)


                } else if (pos == STATO_SELECTION) {
                    // In foreign-state mode the province spinner is reset and disabled, and the
                    // municipality spinner is reused to list state names.
                    selectedProvinciaPosition = 0
                    binding!!.spProvinciaResidenza.setSelection(0)
                    binding!!.spProvinciaResidenza.setEnabled(false)

                    val statiNames = ArrayList<String>()
                    // Same leading blank entry as the province list, so state names start at
                    // position 1.
                    statiNames.add("")
                    for (stato in statiList!!) {
                        statiNames.add(stato.nome)
                    }
                    statiResidenzaAdapter = ArrayAdapter(
                        requireActivity(),
                        R.layout.multiline_spinner_dropdown_item,
                        statiNames
                    )
                    // The states adapter replaces any municipality adapter on this spinner;
                    // populateView restores the same choice from selectedStatoPosition.
                    binding!!.spComuneResidenza.setAdapter(statiResidenzaAdapter)
                    binding!!.spComuneResidenza.setEnabled(true)

                }
            } else if (parent != null && parent.id == R.id.spProvinciaResidenza && pos != selectedProvinciaPosition) {
                // Clearing the province empties and disables the municipality spinner without any
                // network call.
                if (pos == 0) {
                    binding!!.spComuneResidenza.setSelection(0)
                    binding!!.spComuneResidenza.setEnabled(false)

                } else {
                    // Any non-blank province starts a municipality fetch; the task reads the
                    // selected position from the spinner itself, not from pos.
                    loadTask = ProvinciaLoadTask(this@ITuoiDatiFragment).execute()
                }
            }
            // Positions are stored after the branches above, for both spinners, whether or not a
            // branch ran.
            when (parent?.id) {
                R.id.spStatoResidenza -> {
                    selectedStatoPosition = pos

                }

                R.id.spProvinciaResidenza -> {
                    selectedProvinciaPosition = pos
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
        }
    }
    /**
     * Attached to the submission-date field in onViewCreated; the integer code is passed unchanged
     * to CalendarNavigationListener.
     */
    val dateClickListener = CalendarNavigationListener(this, 3)

    /**
     * Requires a non-null binding; the bean check makes it a no-op until data has arrived, and it
     * may run again after a view recreation, attaching the kept adapters each time.
     */
    fun populateView() {
        if (datiPensione != null) {
            Log.d(
                "I TUOI DATI",
                "dataDecorrenzaVecchiaia -> " + datiPensione?.dataDecorrenzaVecchiaia
            )
            // Only the text "false", in any case, hides the question and its radio group; any
            // other value, null included, leaves them visible.
            if (datiPensione?.flagProseguireFinanziamento.equals("false", ignoreCase = true)) {
                binding!!.textView3.setVisibility(View.GONE)
                binding!!.radioProseguireFinanziamento.setVisibility(View.GONE)
            }
            // The info text is replaced only when the bean provides one; otherwise the layout text
            // stays.
            if (datiPensione?.infoDataPresentazione != null) binding!!.textInfoDataPresentazioneDomanda.setText(
                datiPensione?.infoDataPresentazione
            )

            // Stored in companion statics because DatePickerFragment has no reference to this
            // instance and reads its bounds from there.
            minDateText = datiPensione?.dataMinimaPresentazione
            maxDateText = datiPensione?.dataMassimaPresentazione

            dataDecorrenza = datiPensione?.dataDecorrenzaVecchiaia
            dataPresentazione = datiPensione?.dataPresentazione

            // The host is told each date only when the bean has it; a null date sends no call.
            if (dataDecorrenza != null) {
                listener?.onDecorrenzaSet(dataDecorrenza as String)
            }
            if (dataPresentazione != null) {
                listener?.onPresentazioneSet(dataPresentazione as String)
            }

            // The integer codes passed to ButtonClickListener and ImageClickListener are used as
            // given; onViewCreated attaches ImageClickListener with code 0 to a different image.
            binding!!.btnAvanti.setOnClickListener(ButtonClickListener(6, this))

            binding!!.imgInfoDebitoErariale.setOnClickListener(ImageClickListener(this, 1))

            // The state spinner's entries come from a string array resource, so positions 0, 1 and
            // 2 follow that array's order.
            statoNamesAdapter = ArrayAdapter(
                requireActivity(),
                R.layout.multiline_spinner_dropdown_item,
                resources.getStringArray(R.array.ape_ituoidati_stato_residenza_list)
            )

            binding!!.spStatoResidenza.setAdapter(statoNamesAdapter)
            binding!!.spStatoResidenza.setAdapter(statoNamesAdapter)
            // Restores the dependent spinners to match the remembered mode: foreign-state mode
            // reattaches the states list, otherwise the province and municipality adapters are
            // attached, which may still be null if nothing was chosen.
            if (selectedStatoPosition == STATO_SELECTION) {
                binding!!.spComuneResidenza.setAdapter(statiResidenzaAdapter)
            } else {
                binding!!.spProvinciaResidenza.setAdapter(provinciaAdapter)
                binding!!.spComuneResidenza.setAdapter(comuneAdapter)

            }
            // Listeners are attached after the adapters, and the municipality spinner gets none,
            // so choosing a municipality changes no state here.
            binding!!.spStatoResidenza.setOnItemSelectedListener(itemSelectedListener)
            binding!!.spProvinciaResidenza.setOnItemSelectedListener(itemSelectedListener)
            // Foreign-state mode keeps the province spinner disabled after a view recreation as
            // well.
            if (selectedStatoPosition == STATO_SELECTION) {
                binding!!.spProvinciaResidenza.setSelection(0)
                binding!!.spProvinciaResidenza.setEnabled(false)


            }
        }
    }

    /**
     * The host context must implement ITuoiDatiListener; otherwise the cast failure is rethrown as
     * a ClassCastException with an explanatory message.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as ITuoiDatiListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement InterfaceITuoiDatiListener")
        }
    }

    /**
     * Each !! on the string arguments means a missing key throws as soon as the fragment is
     * created; the trailing four person values may be absent and end up as the text "null" in the
     * request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
        // Set before the view exists so the first onViewCreated disables the dependent spinners.
        suppressSelection = true
        initialize()
        val args = arguments
        if (args != null) {
            endpointUrl = args.getString(KEY_ENDPOINT)!!
            sessionCookie = args.getString(KEY_Cookie)!!
            srcPortal = args.getString(KEY_SRC_PORTAL)!!
            appVersion = args.getString(KEY_VERSIONE_APP)!!
            metodoListaComuni = args.getString(metodoListaComuniKey)!!
            metodoTuoiDati = args.getString(metodoTuoiDatiKey)!!
            informativaIntestazione = args.getString(informativaIntestazioneKey)!!
            nomeServizio = args.getString(KEY_NOME_SERVIZIO)!!
            informativaCalcolaRata = args.getString(informativaCalcolaRataKey)!!
            val provinceListString = args.getString(provinciaListKey)
            val gson = Gson()
            var type = object : TypeToken<ArrayList<ProvinciaItem>>() {}.type
            // Gson returns null for a null JSON string, so a missing list argument leaves
            // provinciaList or statiList null, and the !! loops in the selection listener would
            // then throw.
            provinciaList = gson.fromJson(provinceListString, type) as List<ProvinciaItem>?

            val statiListString = args.getString(statiListKey)
            val gson2 = Gson()
            type = object : TypeToken<ArrayList<StatoItem>>() {}.type
            statiList = gson2.fromJson(statiListString, type) as List<StatoItem>?

            Log.i("PROV", "LIS" + provinciaList?.size)
            sesso = args.getString(sessoKey)
            gestione = args.getString(gestioneKey)
            dataNascita = args.getString(dataNascitaKey)
            importoPensione = args.getString(importoPensioneKey)
        }
        // Started from onCreate, so the reply can arrive before or after the view exists; both
        // orders end in populateView.
        loadTask = DatiPensioneLoadTask(this).execute()
    }

    /**
     * Checks every required view id in order and throws on the first one missing, naming its
     * resource; the local views are only used for that check, and the binding is built from the
     * root afterward.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.ape_i_tuoi_dati, container, false)
        val rootView = view as ScrollView
        // collega le view del layout, fermandosi al primo id mancante
        var missingId = R.id.btn_avanti
        // do-while(false) with a labeled break works as an early exit: any failed lookup jumps
        // past the return to the throw, with missingId holding the id that failed.
        bind@ do {
            val btnAvanti = ViewBindings.findChildViewById<Button>(view, missingId) ?: break@bind
            missingId = R.id.imgInfoDebitoErariale
            val imgInfoDebitoErariale = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break@bind
            missingId = R.id.imgInfoRiepilogo
            val imgInfoRiepilogo = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break@bind
            missingId = R.id.radioNo
            val radioNo = ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: break@bind
            missingId = R.id.radioProseguireFinanziamento
            val radioProseguireFinanziamento =
                ViewBindings.findChildViewById<RadioGroup>(view, missingId) ?: break@bind
            missingId = R.id.radioSi
            val radioSi = ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: break@bind
            missingId = R.id.sepComuneResidenza
            val sepComuneResidenza = ViewBindings.findChildViewById<View>(view, missingId) ?: break@bind
            missingId = R.id.sepProvinciaResidenza
            val sepProvinciaResidenza = ViewBindings.findChildViewById<View>(view, missingId) ?: break@bind
            missingId = R.id.spComuneResidenza
            val spComuneResidenza = ViewBindings.findChildViewById<Spinner>(view, missingId) ?: break@bind
            missingId = R.id.spProvinciaResidenza
            val spProvinciaResidenza = ViewBindings.findChildViewById<Spinner>(view, missingId) ?: break@bind
            missingId = R.id.spStatoResidenza
            val spStatoResidenza = ViewBindings.findChildViewById<Spinner>(view, missingId) ?: break@bind
            missingId = R.id.textDataPresentazioneDomanda
            val textDataPresentazioneDomanda =
                ViewBindings.findChildViewById<EditText>(view, missingId) ?: break@bind
            missingId = R.id.textInfoCalcolaRata
            val textInfoCalcolaRata =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.textInfoDataPresentazioneDomanda
            val textInfoDataPresentazioneDomanda =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = R.id.textIntro
            val textIntro = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.textRataMensileAssegniMantenimento
            val textRataMensileAssegniMantenimento =
                ViewBindings.findChildViewById<EditText>(view, missingId) ?: break@bind
            missingId = R.id.textRataMensileDebitoErariale
            val textRataMensileDebitoErariale =
                ViewBindings.findChildViewById<EditText>(view, missingId) ?: break@bind
            missingId = R.id.textRataPrestitiAmmortamento
            val textRataPrestitiAmmortamento =
                ViewBindings.findChildViewById<EditText>(view, missingId) ?: break@bind
            missingId = R.id.textView3
            val textView3 = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.tvComuneResidenza
            val tvComuneResidenza =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.tv_fin_supplementare
            val tvFinSupplementare =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.tvProvinciaResidenza
            val tvProvinciaResidenza =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            binding = ApeITuoiDatiBinding.bind(
                rootView
            )

            // Returning from inside the loop means the throw below is reached only through a
            // break.
            return rootView
        } while (false)
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The static EditText is cleared only if it still points at this binding's field, so a
     * reference set by another instance's view is left alone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (dataPresentazioneView === binding?.textDataPresentazioneDomanda) dataPresentazioneView = null
        binding = null
    }

    /**
     * Runs after onCreateView has set the binding, so the !! calls here cannot hit a null binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Publishes the date field in a companion static so DatePickerFragment can write the
        // chosen date into it.
        dataPresentazioneView = view.findViewById<View>(R.id.textDataPresentazioneDomanda) as EditText
        if (informativaIntestazione != null) binding!!.textIntro.setText(informativaIntestazione)
        if (informativaCalcolaRata != null
        ) binding!!.textInfoCalcolaRata.setText(informativaCalcolaRata)
        binding!!.textDataPresentazioneDomanda.setOnClickListener(dateClickListener)

        // The layout must already have one radio button checked: with none checked,
        // getCheckedRadioButtonId returns -1, findViewById returns null and the cast fails.
        val selectedId = binding!!.radioProseguireFinanziamento.getCheckedRadioButtonId()
        val radioButton = binding!!.radioProseguireFinanziamento.findViewById<View>(selectedId) as RadioButton
        radioChoice = radioButton.text as String

        binding!!.imgInfoRiepilogo.setOnClickListener(ImageClickListener(this, 0))

        // Only the first view creation after onCreate disables these spinners; a later recreation
        // relies on populateView to restore their state.
        if (suppressSelection) {
            binding!!.spProvinciaResidenza.setEnabled(false)
            binding!!.spComuneResidenza.setEnabled(false)
        }
        // If the data task already finished, fill the form now; otherwise the task's onPostExecute
        // calls populateView once the data arrives.
        if (datiPensione != null) {
            populateView()
        }
        suppressSelection = false
    }

    /**
     * Contract the host activity must implement; populateView calls onDecorrenzaSet and
     * onPresentazioneSet with the dates from the bean.
     */
    interface ITuoiDatiListener {
        fun onTuoiDatiConfirmed(
            assegnoDivorzile: String?,
            rataDebito: String?,
            rataPrestiti: String?,
            flagProseguire: String?
        )

        fun onDecorrenzaSet(data: String)
        fun onPresentazioneSet(data: String)
        fun getDatiPensione(): DatiPensioneHolder
        fun setDatiPensione(datiPensione: DatiPensioneHolder)
        fun onErrorMessage(msg: String)
        fun onBackRequested()
    }

    /**
     * Fetches the pension data. doInBackground records failures as flags, and onPostExecute on the
     * main thread reads them in a fixed order: I/O error first, then session expiry, then parse
     * error, then success.
     */
    class DatiPensioneLoadTask constructor(fragment: ITuoiDatiFragment) :
        AsyncTask<Unit, Unit, Unit>() {
        val fragment: ITuoiDatiFragment
        var hasIoError: Boolean
        var hasSaxError: Boolean
        var hasSessionExpired: Boolean
        var responseHolder: DatiPensioneResponseHolder
        var responseXml: String? = null
        var segnalazione: Segnalazione
        /**
         * Builds the "Parametri" value as name;value pairs joined by "|", for example
         * "DataNascita;D|Gestione;G|ImportoPensioneLorda;I|Sesso;S"; a null value is written as
         * "null" by string concatenation.
         */
        public override fun doInBackground(vararg ignore: Unit): Unit {
            Log.d(fragment.logTag, "doInBackground")
            var params: MutableMap<String, String>
            try {
                if (!isCancelled) {
                    params = HashMap()
                    params["Servizio"] = fragment.nomeServizio!!
                    params["Metodo"] = fragment.metodoTuoiDati!!
                    params["Parametri"] =
                        "DataNascita;" + fragment.dataNascita + "|Gestione;" + fragment.gestione + "|ImportoPensioneLorda;" + fragment.importoPensione + "|Sesso;" + fragment.sesso
                    responseXml = InpsHttpClient.postForm(
                        fragment.endpointUrl,
                        params,
                        fragment.sessionCookie,
                        fragment.appVersion,
                        fragment.srcPortal
                    )
                    // Checked again after the network call so a task cancelled during the request
                    // skips parsing.
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(responseXml, responseHolder)
                    }
                }
            } catch (e: IOException) {
                responseXml = ""
                hasIoError = true
                Log.e(fragment.logTag, "IOException", e)
            } catch (e: SAXException) {
                // A reply that does not parse as pension data is parsed again as a Segnalazione to
                // get a server message; if that also fails, the I/O flag is set, and onPostExecute
                // checks it first.
                hasSaxError = true
                try {
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(responseXml, segnalazioneHandler)
                    segnalazione = segnalazioneHandler.segnalazione
                } catch (ee: Exception) {
                    hasIoError = true
                    Log.e(fragment.logTag, "Exception1", ee)
                }
                Log.e(fragment.logTag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                // Session expiry only sets its flag; the alert and the follow-up action come in
                // onPostExecute.
                hasSessionExpired = true
                Log.e(fragment.logTag, "SessioneUtenteTerminataException", e)
            } catch (e: java.lang.Exception) {
                // Exceptions not matched by an earlier clause are reported as I/O errors with the
                // generic message.
                responseXml = ""
                hasIoError = true
                Log.e(fragment.logTag, "Exception", e)
            }
            return Unit
        }

        public override fun onCancelled() {
            super.onCancelled()
            Log.d(fragment.logTag, "onCancelled")
        }

        /**
         * Always removes the progress dialog by its tag first, then shows exactly one outcome; if
         * the fragment is no longer attached to an activity, nothing is shown and the data is not
         * stored.
         */
        public override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(fragment.logTag, "onPostExecute")

            // rimuove il fragment con la progress dialog
            val activity = fragment.activity
            if (activity != null) {
                val fm = activity.supportFragmentManager
                val ft = fm.beginTransaction()
                val progressDialogFragment = activity.supportFragmentManager
                    .findFragmentByTag("progressDialogFragmentForTask")

                if (progressDialogFragment != null) {
                    ft.remove(progressDialogFragment)
                    ft.commit()
                }

                if (hasIoError) {
                    val dialog = AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton(
                            "Ok",
                            SegnalazioneListener(activity, fragment, 1)
                        )
                        .create()
                    dialog.show()
                } else if (hasSessionExpired) {
                    AlertDialog.Builder(
                        fragment.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(
                            android.R.string.ok, DialogOkListener(1, fragment)
                        )
                        .show()
                } else if (hasSaxError) {
                    // Shows the server's description when the Segnalazione carries one, otherwise
                    // the generic error text.
                    val messaggioSegnalazione = segnalazione.descrizione
                    val dialog = AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(
                            if (messaggioSegnalazione == null) activity.getString(R.string.MessageDialogError) else messaggioSegnalazione
                        )
                        .setCancelable(false)
                        .setPositiveButton(
                            "Ok",
                            SegnalazioneListener(activity, fragment, 1)
                        )
                        .create()
                    dialog.show()
                } else if (hasSessionExpired) {
                    AlertDialog.Builder(
                        fragment.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(
                            android.R.string.ok, DialogOkListener(5, fragment)
                        )
                        .show()
                } else {
                    // On success the bean is stored first; an empty dataDecorrenzaVecchiaia or
                    // datoObbligatorio shows the generic error and stops, while null values pass
                    // this check because a null String never equals "".
                    fragment.datiPensione = responseHolder.datiPensione
                    if (fragment.datiPensione?.dataDecorrenzaVecchiaia.equals("", true) ||
                        fragment.datiPensione?.datoObbligatorio.equals("", true)
                    ) {
                        val alertDialog = AlertDialog.Builder(activity)
                            .setTitle(
                                fragment.getString(R.string.attenzione)
                            ).setMessage(
                                fragment.getString(R.string.msg_errore_generico)
                            )
                            .setCancelable(false)
                            .setPositiveButton("Ok", SegnalazioneListener(activity, fragment, 1))
                            .create()
                        alertDialog.setCancelable(false)
                        alertDialog.show()
                        return
                    }
                    // Fills the form only if the view exists; if it does not yet, onViewCreated
                    // does it later.
                    if (fragment.binding != null) fragment.populateView()
                }
            }
        }

        /**
         * Runs on the main thread before doInBackground, shows the progress dialog under the tag
         * onPostExecute looks up, and hands the dialog the current value of the fragment's
         * loadTask field.
         */
        public override fun onPreExecute() {
            super.onPreExecute()
            Log.d(fragment.logTag, "onPreExecute")

            // mostra la progress dialog
            val activity = fragment.activity
            if (activity != null) {
                ProgressDialogHelper.ProgressDialogFactory.newInstance(
                    activity, fragment.loadTask, fragment.getString(
                        R.string.caricamento
                    ), false
                ).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            // A fresh holder is created here, replacing the one from init, so the parse always
            // fills an empty holder.
            responseHolder = DatiPensioneResponseHolder()
        }

        companion object {
            const val DEFAULT_STATUS = 0
        }

        /**
         * All error flags start false, so with no exception onPostExecute takes the success
         * branch.
         */
        init {
            this.fragment = fragment
            segnalazione = Segnalazione()
            responseHolder = DatiPensioneResponseHolder()
            hasIoError = false
            hasSaxError = false
            hasSessionExpired = false
        }
    }

    /**
     * Fetches the municipalities of the selected province and installs them in spComuneResidenza;
     * its error handling mirrors DatiPensioneLoadTask, but the listeners get code 0.
     */
    class ProvinciaLoadTask(fragment: ITuoiDatiFragment) :
        AsyncTask<Unit, Unit, Unit>() {
        val fragment: ITuoiDatiFragment
        var responseHolder: ResponseHolder
        var hasIoError: Boolean
        var hasSaxError: Boolean
        var hasSessionExpired: Boolean
        var responseXml: String? = null
        var segnalazione: Segnalazione
        public override fun doInBackground(vararg ignore: Unit): Unit {
            Log.d(fragment.logTag, "doInBackground")
            var params: MutableMap<String, String>
            try {
                if (!isCancelled) {
                    val provinceName: String
                    // Spinner position p maps to provinciaList[p - 1] because of the leading blank
                    // entry; for example position 3 selects the third province, provinciaList[2].
                    val position = fragment.binding!!.spProvinciaResidenza.getSelectedItemPosition()
                    // A null provinciaList sends an empty province name; position 0 would throw
                    // out of range, and the generic catch would report it as an I/O error.
                    provinceName = fragment.provinciaList?.get(position - 1)?.nome ?: ""
                    params = HashMap<String, String>()
                    params["Servizio"] = fragment.nomeServizio!!
                    params["Metodo"] = fragment.metodoListaComuni!!
                    params["Parametri"] = "Provincia;$provinceName"
                    responseXml = InpsHttpClient.postForm(
                        fragment.endpointUrl,
                        params,
                        fragment.sessionCookie,
                        fragment.appVersion,
                        fragment.srcPortal
                    )
                    // Skips parsing if the task was cancelled during the request.
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(responseXml, responseHolder)
                    }
                }
            } catch (e: IOException) {
                responseXml = ""
                hasIoError = true
                Log.e(fragment.logTag, "IOException", e)
            } catch (e: SAXException) {
                // Falls back to parsing the reply as a Segnalazione; a failure there is reported
                // as an I/O error, which onPostExecute checks first.
                hasSaxError = true
                try {
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(responseXml, segnalazioneHandler)
                    segnalazione = segnalazioneHandler.segnalazione
                } catch (ee: Exception) {
                    hasIoError = true
                    Log.e(fragment.logTag, "Exception1", ee)
                }
                Log.e(fragment.logTag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                hasSessionExpired = true
                Log.e(fragment.logTag, "SessioneUtenteTerminataException", e)
            } catch (e: java.lang.Exception) {
                // Any other exception is reported as an I/O error.
                responseXml = ""
                hasIoError = true
                Log.e(fragment.logTag, "Exception", e)
            }
            return Unit
        }

        public override fun onCancelled() {
            super.onCancelled()
            Log.d(fragment.logTag, "onCancelled")
        }

        /**
         * Removes the progress dialog, then either shows one alert or installs the municipality
         * list; nothing happens if the fragment has no activity.
         */
        public override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(fragment.logTag, "onPostExecute")

            // rimuove il fragment con la progress dialog
            val activity = fragment.activity
            if (activity != null) {
                val fm = activity.supportFragmentManager
                val ft = fm.beginTransaction()
                val progressDialogFragment =
                    activity.supportFragmentManager.findFragmentByTag(
                        "progressDialogFragmentForTask"
                    )
                if (progressDialogFragment != null) {
                    ft.remove(progressDialogFragment)
                    ft.commit()
                }
                if (hasIoError) {
                    val dialog = AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", SegnalazioneListener(activity, fragment, 0))
                        .create()
                    dialog.show()
                } else if (hasSessionExpired) {
                    AlertDialog.Builder(
                        fragment.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(
                            android.R.string.ok, DialogOkListener(5, fragment)
                        )
                        .show()
                } else if (hasSaxError) {
                    val messaggioSegnalazione = segnalazione.descrizione
                    val dialog = AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(
                            if (messaggioSegnalazione == null) activity.getString(R.string.MessageDialogError) else messaggioSegnalazione
                        )
                        .setCancelable(false)
                        .setPositiveButton("Ok", SegnalazioneListener(activity, fragment, 0))
                        .create()
                    dialog.show()
                } else if (hasSessionExpired) {
                    AlertDialog.Builder(
                        fragment.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(
                            android.R.string.ok, DialogOkListener(0, fragment)
                        )
                        .show()
                } else {
                    // The fetched list replaces any earlier one in comuniList.
                    fragment.comuniList = responseHolder.comuni
                    if (fragment.comuniList != null && fragment.comuniList!!.size < 0) {
                        val alertDialog = AlertDialog.Builder(activity)
                            .setTitle(
                                fragment.getString(
                                    R.string.attenzione
                                )
                            ).setMessage(
                                fragment.getString(
                                    R.string.msg_errore_generico
                                )
                            )
                            .setCancelable(false)
                            .setPositiveButton("Ok", SegnalazioneListener(activity, fragment, 0))
                            .create()
                        alertDialog.setCancelable(false)
                        alertDialog.show()
                        return
                    }
                    // comuniList must be non-null here because the loop dereferences it; the
                    // leading blank entry keeps municipality positions offset by one, like the
                    // province list.
                    val comuniNames = ArrayList<String>()
                    comuniNames.add("")
                    for (comune in fragment.comuniList!!) {
                        comuniNames.add(comune.nome)
                    }
                    // Kept in a field so populateView can attach it again after a view recreation;
                    // the safe calls skip the spinner when the view has been destroyed.
                    fragment.comuneAdapter = ArrayAdapter(
                        fragment.requireActivity(),
                        R.layout.multiline_spinner_dropdown_item,
                        comuniNames
                    )
                    fragment.binding?.spComuneResidenza?.setAdapter(fragment.comuneAdapter)
                    fragment.binding?.spComuneResidenza?.setEnabled(true)
                }
            }
        }

        /**
         * Shows the same tagged progress dialog as the other task, so whichever onPostExecute runs
         * removes the one it finds under the tag.
         */
        public override fun onPreExecute() {
            super.onPreExecute()
            Log.d(fragment.logTag, "onPreExecute")

            // mostra la progress dialog
            val activity = fragment.activity
            if (activity != null) {
                ProgressDialogHelper.ProgressDialogFactory.newInstance(
                    activity, fragment.loadTask, fragment.getString(
                        R.string.caricamento
                    ), false
                ).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            responseHolder = ResponseHolder()
        }

        companion object {
            const val DEFAULT_STATUS = 0
        }

        /**
         * All error flags start false, so with no exception the success branch runs.
         */
        init {
            this.fragment = fragment
            segnalazione = Segnalazione()
            responseHolder = ResponseHolder()
            hasIoError = false
            hasSaxError = false
            hasSessionExpired = false
        }
    }

    /**
     * A nested, non-inner class with no reference to the fragment; it reads the bounds and writes
     * the result only through companion statics.
     */
    class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
        /**
         * Formats the pick as day/month/year with two-digit day and month; month is zero-based, so
         * day 5 with month 2 gives "05/03/" plus the year, and day 12 with month 10 gives "12/11/"
         * plus the year.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            selectedDay = day
            selectedMonth = month
            selectedYear = year
            val dataPresentazione =
                ((if (selectedDay <= 9) "0$selectedDay" else selectedDay).toString() + "/"
                        + (if (selectedMonth < 9) "0" + (selectedMonth + 1) else selectedMonth + 1)
                        + "/" + selectedYear)
            // A date after the maximum writes maxDateText and one before the minimum writes
            // minDateText, so the field only ever receives a date within the bounds; toCalendar
            // must parse the built string, because its result is dereferenced with !!.
            if (DateUtils.toCalendar(dataPresentazione)!!.compareTo(DateUtils.toCalendar(maxDateText)) > 0) {
                Log.i("data errata", "ko")
                dataPresentazioneView?.setText(maxDateText)
            } else {
                if (DateUtils.toCalendar(dataPresentazione)!!.compareTo(DateUtils.toCalendar(minDateText)) < 0) {
                    Log.i("data errata", "ko2")
                    dataPresentazioneView?.setText(minDateText)
                } else {
                    dataPresentazioneView?.setText(dataPresentazione)
                }
            }
        }

        /**
         * The dialog opens on the minimum date when one is set, otherwise on today, and that same
         * date becomes the picker's lower limit.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            super.onCreateDialog(savedInstanceState)
            var calendar: Calendar? = Calendar.getInstance()
            if (minDateText != null && !"".equals(minDateText, true)) {
                // A non-empty minDateText must parse, because the calendar is dereferenced with !!
                // below.
                calendar = DateUtils.toCalendar(minDateText)
            }

            val year = calendar!![Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]

            // Create a new instance of DatePickerDialog and return it
            val dialog = DatePickerDialog(
                this.requireActivity(),
                this,
                year,
                month,
                day
            )

            dialog.setTitle(requireActivity().getString(R.string.msg_data_obbligatoria))
            // When no minimum text is set, the calendar still holds the current time, so today
            // becomes the earliest selectable date.
            dialog.getDatePicker().setMinDate(calendar.timeInMillis)
            if (maxDateText != null && !"".equals(
                    maxDateText, true
                )
            ) {
                // The upper limit is applied only when the maximum text parses to a calendar;
                // otherwise the picker has no maximum.
                val datamax = DateUtils.toCalendar(maxDateText)
                if (datamax != null) {
                    dialog.getDatePicker().setMaxDate(datamax.timeInMillis)
                }
            }
            dialog.setTitle(requireActivity().getString(R.string.msg_data_obbligatoria))

            // Hides the calendar view so the picker shows only its date fields.
            dialog.getDatePicker().setCalendarViewShown(false)

            return dialog
        }
    }

    /**
     * The argument keys are private; the mutable statics below are shared by every instance of the
     * fragment and by DatePickerFragment.
     */
    companion object {
        private const val KEY_ENDPOINT = "KEY_ENDPOINT"
        private const val KEY_SRC_PORTAL = "KEY_SRC_PORTAL"
        private const val KEY_VERSIONE_APP = "KEY_VERSIONE_APP"
        private const val KEY_Cookie = "KEY_Cookie"
        private const val KEY_NOME_SERVIZIO = "KEY_NOME_SERVIZIO"
        /**
         * Components of the last date picked, set in onDateSet before the date string is built.
         */
        @JvmField
        var selectedYear = 0
        @JvmField
        var selectedMonth = 0
        @JvmField
        var selectedDay = 0
        /**
         * Set by populateView from the bean and read by DatePickerFragment as the allowed range.
         */
        @JvmField
        var minDateText: String? = null
        @JvmField
        var maxDateText: String? = null
        /**
         * The submission-date field, set in onViewCreated and cleared in onDestroyView when it
         * still belongs to that view.
         */
        @JvmField
        var dataPresentazioneView: EditText? = null
    }
}
