/*
 * Shows a chosen booking slot for confirmation and sends the booking to a server. onCreate reads
 * the endpoint, session data, chosen date, sportello and slot from the fragment arguments.
 * onCreateView inflates and checks the layout, and onViewCreated fills the labels, the category
 * and tipologia spinners and the contact fields. PrenotazioneTask copies the form fields on the
 * main thread, posts them in the background and parses the XML answer. On success it completes the
 * parsed TicketVO with the local choices and hands it to the host activity through
 * DescrizionePrenotazioneListener; on failure it shows a dialog that cannot be cancelled.
 */
package it.inps.mobile.app.servizi.infosportellisede.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatTextView
import ce.CalendarNavigationListener
import com.google.gson.reflect.TypeToken
import app.core.PreferencesHelper
import dn.TextFormatter
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.CategoriaSportelloVO
import it.inps.mobile.app.servizi.infosportellisede.model.OrarioSlotVO
import it.inps.mobile.app.servizi.infosportellisede.model.PrePrenotazioneSlotVO
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO
import it.inps.mobile.app.servizi.infosportellisede.model.TipologiaServizioErogato
import ki.CategoriaSelectionListener
import listeners.ErroreDialogListener
import ki.TipologiaSelectionListener
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import app.core.XmlResponseHandler2
import com.google.gson.Gson
import android.app.AlertDialog
import app.core.SegnalazioneHandler
import it.inps.mobile.app.servizi.activity.databinding.InfosportellisedeConfermaPrenotazioneBinding
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import java.io.IOException
import java.util.Locale
import org.xml.sax.SAXException

/**
 * onCreate fills the state from the arguments, and both onViewCreated and PrenotazioneTask read
 * it. The task dereferences codiceFiscale, selectedSlot, selectedDate and selectedSportello with
 * !!, so these must be set before it runs.
 */
class ConfermaPrenotSlotFragment : AUtilsListaTicket() {
    val logTag: String = ConfermaPrenotSlotFragment::class.java.simpleName
    /**
     * Non-null only between onCreateView and onDestroyView. Every use here goes through !!, so
     * touching the view code or starting the task's onPreExecute outside that window throws.
     */
    var binding: InfosportellisedeConfermaPrenotazioneBinding? = null
    /**
     * No method of this class assigns it. Whatever value it holds when doInBackground runs is sent
     * as idTipologiaServizioErogato.
     */
    var idTipologia: String = ""
    var selectedDate: String? = null
    var selectedSportello: SportelloSedeVO? = null
    var prenotazioneSlot: PrePrenotazioneSlotVO? = null
    var selectedSlot: OrarioSlotVO? =null
    /**
     * Filled from preferences in onViewCreated and used only to prefill the contact fields. The
     * request takes the edit-text contents instead.
     */
    var mobilePhone: String? = ""
    var email: String? = ""
    var codiceFiscale: String? = null
    var pendingFlag: Boolean = false
    /**
     * Comes from IS_CON_AUTH and decides whether the contact fields are prefilled.
     */
    var isAuthenticated: Boolean = false
    /**
     * Set in onAttach to the hosting context. onPostExecute reports the finished booking through
     * it.
     */
    var descrizioneListener: DescrizionePrenotazioneListener? = null
    var selectedTipologia: TipologiaServizioErogato? = null
    /**
     * endpoint, cookie, appVersion and srcPortal are passed unchanged to InpsHttpClient.postForm.
     */
    var endpoint: String? = null
    var cookie: String? = null
    var appVersion: String? = null
    var srcPortal: String? = null

    /**
     * The host activity must implement this; onAttach enforces it.
     */
    interface DescrizionePrenotazioneListener {
        fun onDatiConfermati(
            motivo: String,
            idTipologia: String,
            idSlot: String, cellulare: String, codiceFiscale: String, email: String, codiceFiscaleDelegante: String,
            data: String, ora: String, nomeSede: String, denominazione: String, idSportello: String, isAuth: Boolean
        )

        /**
         * Called here only from onPostExecute, with isValid true and isDone false, after the
         * parsed ticket has been completed locally.
         */
        fun onPrenotazioneReady(prenotazione: TicketVO, isValid: Boolean, isDone: Boolean)
    }

    /**
     * Runs in three phases. onPreExecute runs on the main thread, shows the progress dialog and
     * copies the inputs. doInBackground posts them and parses the answer. onPostExecute removes
     * the dialog by tag and picks one of three outcomes. Being inner, it reads the fragment's
     * fields directly.
     */
    inner class PrenotazioneTask :
        AsyncTask<Unit, Any?, Unit>() {

        /**
         * Recreated in onPreExecute, so each run parses into a fresh handler.
         */
        private var parser = XmlResponseHandler2(2)
        private var response: String? = null
        private var segnalazione = Segnalazione()
        /**
         * Set only in doInBackground. onPostExecute tests hasIoError first, so when both flags are
         * set the generic message wins. Both are set when the SAX parse fails and the fallback
         * parse fails too.
         */
        private var hasIoError = false
        private var hasSaxError = false

        /**
         * These four shadow the fragment's fields of the same names. Inside the task, mobilePhone
         * and email mean the edit-text copies, not the preference values.
         */
        private var motivo = ""
        private var mobilePhone = ""
        private var email = ""
        private var codiceFiscaleDelegante = ""

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            // The dialog is shown only while attached. The tag "progressDialogFragmentForTask" is
            // how onPostExecute finds it again.
            activity?.let {
                val progressDialog = ProgressDialogHelper.ProgressDialogFactory.newInstance(
                    it,
                    null,
                    getString(R.string.InfoSportelliSede_caricamento_sportelli_sede), true
                )
                progressDialog.show(it.supportFragmentManager, "progressDialogFragmentForTask")
            }

            parser = XmlResponseHandler2(2)
            // The edit texts are read here, on the main thread, because doInBackground must not
            // touch views.
            motivo = binding!!.etDescrizionePrenotazione.text.toString()
            mobilePhone = binding!!.etNumeroTelefono.text.toString()
            email = binding!!.etEmail.text.toString()
            codiceFiscaleDelegante = binding!!.etCfDelegante.text.toString()
        }

        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(logTag, "doInBackground")
            try {
                // Cancellation is checked before the POST and again before parsing. When the task
                // is cancelled, AsyncTask calls onCancelled instead of onPostExecute, so no dialog
                // or listener call follows.
                if (!isCancelled) {
                    val map = HashMap<String, String>()
                    map.put("motivoAccesso", motivo)
                    map.put("idTipologiaServizioErogato", idTipologia)
                    map.put("idSlotPrenotazione", selectedSlot!!.id)
                    map.put("cellulare", mobilePhone)
                    // A missing KEY_CF makes this !! throw NullPointerException. The generic catch
                    // below turns that into hasIoError.
                    map.put("codiceFiscale", codiceFiscale!!)
                    map.put("email", email)
                    map.put("codiceFiscaleDelegante", codiceFiscaleDelegante)
                    response = InpsHttpClient.postForm(endpoint, map, cookie, appVersion, srcPortal)
                    if (!isCancelled)
                        InpsHttpClient.parseXml(response, parser)
                    // The ping runs only after parsing returns normally. A parse exception jumps
                    // to a catch and skips it.
                    InpsHttpClient.pingEndpoint(activity, "piwik_infosportellisede_prenota_slot")
                }
            } catch (e: IOException) {
                response = ""
                hasIoError = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                hasSaxError = true
                try {
                    val handler: SegnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, handler)
                    segnalazione = handler.segnalazione
                } catch (e2: Exception) {
                    hasIoError = true
                    Log.e(logTag, "Exception", e2)
                }
                Log.e(logTag, "SAXException", e)
            } catch (e: Exception) {
                response = ""
                hasIoError = true
                Log.e(logTag, "Exception", e)
            }
            return Unit
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        override fun onPostExecute(voidResult: Unit?) {
            super.onPostExecute(voidResult)
            Log.d(logTag, "onPostExecute")
            // When the fragment is no longer attached, activity is null. Then nothing is shown and
            // the listener is not called.
            activity?.let { activ ->
                val fm = activ.supportFragmentManager
                val ft = fm.beginTransaction()
                val progressDialog = fm.findFragmentByTag("progressDialogFragmentForTask")
                if (progressDialog != null) {
                    ft.remove(progressDialog)
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // has saved its state, where a plain commit would throw.
                    ft.commitAllowingStateLoss()
                }
                // Each outcome passes a different code to ErroreDialogListener: 0 when the request
                // failed, 19 when the answer was rejected, and 1 when it held no booking.
                if (hasIoError) {
                    showMessageWithAction(
                        activ, getString(
                            R.string.InfoSportelliSede_attenzione_sportelli_sede
                        ), activ.getString(R.string.MessageDialogError),
                        "Ok",
                        ErroreDialogListener(activ, this@ConfermaPrenotSlotFragment, 0)
                    )
                } else if (hasSaxError) {
                    val titleString = getString(
                        R.string.InfoSportelliSede_attenzione_sportelli_sede
                    )
                    // The server's description is shown when SegnalazioneHandler found one;
                    // otherwise the generic error text is used.
                    showMessageWithAction(
                        activ,
                        titleString,
                        if (segnalazione.descrizione != null) segnalazione.descrizione else activ.getString(
                            R.string.MessageDialogError
                        ),
                        "Ok",
                        ErroreDialogListener(activ, this@ConfermaPrenotSlotFragment, 19)
                    )
                } else {
                    // A null result means the answer parsed but carried no booking, which is
                    // handled as an error.
                    if (parser.ensureBookingDate() == null) {
                        showMessageWithAction(
                            activ, getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                            activ.getString(R.string.MessageDialogError),
                            "Ok",
                            ErroreDialogListener(activ,this@ConfermaPrenotSlotFragment, 1)
                        )
                    } else {
                        // The parsed booking is completed with the locally chosen code, slot,
                        // date, time and sportello. The reason comes from the copy taken in
                        // onPreExecute, so the view need not still exist when the task finishes.
                        val prenot = parser.ensureBookingDate()!!
                        // The server's ticket is overwritten with the fiscal code, slot id and
                        // time, date and sportello chosen before the request.
                        prenot.cf = codiceFiscale!!
                        prenot.idTicket = selectedSlot!!.id
                        prenot.motivazionePrenotazione = motivo
                        prenot.dataPrenotazioneSlot = selectedDate!!
                        prenot.oraPrenotazioneSlot = selectedSlot!!.ora
                        prenot.nomeSede = selectedSportello!!.nomeSede
                        prenot.nomeSportello = selectedSportello!!.denominazione
                        prenot.idSportello = selectedSportello!!.idSportello
                        descrizioneListener?.onPrenotazioneReady(prenot, true, false)
                    }
                }
            }
        }
    }

    /**
     * A null title or message falls back to a default string. The dialog cannot be cancelled, so
     * it closes only through the positive button, and its listener decides what happens next.
     */
    private fun showMessageWithAction(
        context: Context,
        title: String?,
        message: String?,
        positiveText: String,
        listener: DialogInterface.OnClickListener
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title ?: context.getString(R.string.attenzione))
        builder.setMessage(message ?: context.getString(R.string.MessageDialogError))
        builder.setCancelable(false)
        builder.setPositiveButton(positiveText, listener)
        builder.create().show()
    }

    /**
     * A host that does not implement the listener fails here at attach time, with a message naming
     * the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        descrizioneListener = try {
            context as DescrizionePrenotazioneListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnDescrizionePrenotazioneListener")
        }
    }

    /**
     * The sportello and slot arrive as JSON strings decoded with Gson, and the pre-booking arrives
     * as a Serializable. A missing KEY_SLOT makes the non-null cast throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
        initialize()
        val arguments = arguments
        if (arguments != null) {
            endpoint = arguments.getString("KEY_ENDPOINT")
            cookie = arguments.getString("KEY_Cookie")
            srcPortal = arguments.getString("KEY_SRC_PORTAL")
            appVersion = arguments.getString("KEY_VERSIONE_APP")
            selectedDate = arguments.getString("KEY_DATA_SCELTA")
            var luogo = arguments.getString("KEY_SPORTELLO_SCELTO")
            // Gson returns null for a null string. So a missing KEY_SPORTELLO_SCELTO leaves
            // selectedSportello null, and the !! in onViewCreated then throws.
            selectedSportello = Gson().fromJson(luogo, object : TypeToken<SportelloSedeVO?>() {}.type)
            var orario = arguments.getString("KEY_ORARIO_SCELTO")
            selectedSlot = Gson().fromJson(orario, object : TypeToken<OrarioSlotVO?>() {}.type)
            prenotazioneSlot =
                arguments.getSerializable("KEY_SLOT") as PrePrenotazioneSlotVO
            codiceFiscale = arguments.getString("KEY_CF")
            arguments.getString("URL_CANCELLA")
            isAuthenticated = arguments.getBoolean("IS_CON_AUTH");
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is checked view by view and then bound. The root must be a ScrollView, or the
        // cast below throws.
        val view: View = inflater.inflate(R.layout.infosportellisede_conferma_prenotazione, container, false)
        // Every view of the layout is required; the first missing one aborts the binding
        val btnConferma = view.findViewById<Button>(R.id.btn_conferma)
            ?: throw missingView(view, R.id.btn_conferma)
        val catContainer = view.findViewById<LinearLayout>(R.id.catContainer)
            ?: throw missingView(view, R.id.catContainer)
        val etCfDelegante = view.findViewById<EditText>(R.id.et_cf_delegante)
            ?: throw missingView(view, R.id.et_cf_delegante)
        val etDescrizionePrenotazione = view.findViewById<EditText>(R.id.et_descrizione_prenotazione)
            ?: throw missingView(view, R.id.et_descrizione_prenotazione)
        val etEmail = view.findViewById<EditText>(R.id.et_email)
            ?: throw missingView(view, R.id.et_email)
        val etNumeroTelefono = view.findViewById<EditText>(R.id.et_numeroTelefono)
            ?: throw missingView(view, R.id.et_numeroTelefono)
        val servContainer = view.findViewById<LinearLayout>(R.id.servContainer)
            ?: throw missingView(view, R.id.servContainer)
        val categoriaSpinner = view.findViewById<Spinner>(R.id.sportelli_sede_scegli_categoria_spinner)
            ?: throw missingView(view, R.id.sportelli_sede_scegli_categoria_spinner)
        val servizioSpinner = view.findViewById<Spinner>(R.id.sportelli_sede_scegli_servizio_spinner)
            ?: throw missingView(view, R.id.sportelli_sede_scegli_servizio_spinner)
        val tipologiaSpinner = view.findViewById<Spinner>(R.id.sportelli_sede_tipologia_servizio_spinner)
            ?: throw missingView(view, R.id.sportelli_sede_tipologia_servizio_spinner)
        val tipologiaContainer = view.findViewById<LinearLayout>(R.id.tipologiaContainer)
            ?: throw missingView(view, R.id.tipologiaContainer)
        val tvCf = view.findViewById<AppCompatTextView>(R.id.tv_cf)
            ?: throw missingView(view, R.id.tv_cf)
        val tvCfDelegante = view.findViewById<AppCompatTextView>(R.id.tv_cf_delegante)
            ?: throw missingView(view, R.id.tv_cf_delegante)
        val tvDataPrenotazione = view.findViewById<AppCompatTextView>(R.id.tv_data_prenotazione)
            ?: throw missingView(view, R.id.tv_data_prenotazione)
        // tv_intestazione and tv_nomesede are only checked for presence; neither is kept.
        if (view.findViewById<AppCompatTextView>(R.id.tv_intestazione) == null) {
            throw missingView(view, R.id.tv_intestazione)
        }
        val tvNomeSede = view.findViewById<AppCompatTextView>(R.id.tv_nome_sede)
            ?: throw missingView(view, R.id.tv_nome_sede)
        val tvNomeSportello = view.findViewById<AppCompatTextView>(R.id.tv_nome_sportello)
            ?: throw missingView(view, R.id.tv_nome_sportello)
        if (view.findViewById<AppCompatTextView>(R.id.tv_nomesede) == null) {
            throw missingView(view, R.id.tv_nomesede)
        }
        val tvOrarioPrenotazione = view.findViewById<AppCompatTextView>(R.id.tv_orario_prenotazione)
            ?: throw missingView(view, R.id.tv_orario_prenotazione)
        val root = view as ScrollView
        binding = InfosportellisedeConfermaPrenotazioneBinding.bind(root)
        return root
    }

    /**
     * Returns the exception rather than throwing it, so callers write throw missingView(...). The
     * message names the resource, for example package:id/btn_conferma.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! use, such as a task's onPreExecute, throws until the view is
        // created again.
        binding = null
    }

    /**
     * Fills the labels, shows the delegate field for one sportello, builds the category and
     * tipologia spinners, prefills contacts for a single tipologia, and wires the confirm button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null sportello or idPuntoInps throws here. A non-empty idPuntoInps wraps the formatted
        // sede name in the punto INPS label; an empty one shows nomeSede as is.
        if(selectedSportello?.idPuntoInps!!.isNotEmpty()){
            binding!!.tvNomeSede.text = getString(
                R.string.infosportellisede_punto_inps_label,
                TextFormatter.format(binding!!.tvNomeSede.context, selectedSportello?.nomeSede))
        }else{
            binding!!.tvNomeSede.text = selectedSportello?.nomeSede
        }
        binding!!.tvNomeSportello.text = selectedSportello?.denominazione
        binding!!.tvCf.text = codiceFiscale
        binding!!.tvDataPrenotazione.text = selectedDate
        binding!!.tvOrarioPrenotazione.text = selectedSlot?.ora

        // Sportello 995 also asks for the delegating person's fiscal code
        if(selectedSportello?.idSportelloStandardizzato.equals("995")) {
            binding!!.tvCfDelegante.visibility = android.view.View.VISIBLE
            binding!!.etCfDelegante.visibility = android.view.View.VISIBLE
        }

        // A null categorie list throws through !!, while an empty one just hides the container.
        if (prenotazioneSlot?.categorie?.size!!.toInt()==0) {
            binding!!.catContainer.visibility = android.view.View.GONE
        } else {
            val categorie = ArrayList<String>()
            for(c: CategoriaSportelloVO in prenotazioneSlot?.categorie!!){
                categorie.add(c.descrizioneCategoria)
            }
            binding!!.catContainer.visibility = android.view.View.GONE
            val categoryAdapter = ArrayAdapter(
                requireActivity(),
                android.R.layout.simple_dropdown_item_1line,
                categorie
            )
            categoryAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            binding!!.sportelliSedeScegliCategoriaSpinner.adapter = categoryAdapter
            // With a single category the spinner is disabled and its container gets zero height.
            if(prenotazioneSlot?.categorie!!.size <= 1) {
                binding!!.sportelliSedeScegliCategoriaSpinner.isEnabled = false
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0
                )
                binding!!.catContainer.setLayoutParams(params)
                binding!!.catContainer.visibility = android.view.View.GONE
            }
            // Attached after the adapter, so the listener sees the same positions as the categorie
            // list.
            val listener = CategoriaSelectionListener(this)
            binding!!.sportelliSedeScegliCategoriaSpinner.onItemSelectedListener = listener
        }

        // Null when detached. Then both contact values below become null, and the isNullOrBlank
        // checks skip prefilling.
        val prefs: SharedPreferences? = activity?.let { PreferencesHelper.getPreferences(it, "Impostazioni") }

        // These preferences are read before the prefill steps below run in this same method.
        mobilePhone = prefs?.getString("CELLULARE","")
        email = prefs?.getString("EMAIL","")

        // Same rule as for categories: a null list throws, and an empty one hides the container.
        if (prenotazioneSlot?.tipologie?.size!!.toInt()==0) {
            binding!!.tipologiaContainer.visibility = android.view.View.GONE
        } else {
            if(prenotazioneSlot?.tipologie!!.size > 1 && !tipologiaPlaceholderAdded) {
                // With more than one tipologia, a placeholder entry is inserted at index 0, so
                // spinner positions match list indices including it. This changes the list inside
                // prenotazioneSlot, so it is added only once per fragment instance.
                prenotazioneSlot?.tipologie!!.add(0, TipologiaServizioErogato("", "", " "))
                tipologiaPlaceholderAdded = true
            }
            // Example: with two tipologie from the server, the list becomes placeholder, A, B,
            // giving three spinner rows at positions 0 to 2.
            val servizi = ArrayList<String>()
            for(t: TipologiaServizioErogato in prenotazioneSlot?.tipologie!!){
                // German labels for the two service types that arrive in Italian
                var descr = t.descrizione
                // The language is read again for every entry, and the field is updated each time.
                // "DE" also matches, since case is ignored.
                language = PreferencesHelper.getPreferences(requireContext(), "Impostazioni").getString("lingua", "")
                if (language != null && language!!.equals("de", ignoreCase = true)) {
                    // Example: "Accesso in sede" lowercases to "accesso in sede" and becomes
                    // "Zutritt zur Amtsstelle". Any other text is kept as sent.
                    val descrLower = descr.lowercase(Locale.getDefault())
                    if (descrLower == "accesso in sede") {
                        descr = "Zutritt zur Amtsstelle"
                    }else if(descrLower == "ricontatto telefonico"){
                        descr = "Telefonischer R\u00fcckruf"
                    }
                }
                servizi.add(descr)
            }
            binding!!.tipologiaContainer.visibility = android.view.View.VISIBLE
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                servizi
            )
            adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            binding!!.sportelliSedeTipologiaServizioSpinner.adapter = adapter
            //SE C'E' SOLO UNA TIPOLOGIA DI SERVIZIO DI DEFAULT ABILITO VALORI PREVISTI
            if(prenotazioneSlot?.tipologie!!.size <= 1) {
                binding!!.sportelliSedeTipologiaServizioSpinner.isEnabled = false
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0
                )
                binding!!.tipologiaContainer.layoutParams = params
                // Zero height and INVISIBLE together keep the container out of sight while its
                // disabled spinner still holds the single entry.
                binding!!.tipologiaContainer.visibility = android.view.View.INVISIBLE
                // The dialog depends on the entry's valore. For P and T the contact fields are
                // enabled and, for authenticated users, prefilled. W only shows a dialog, and any
                // other value shows nothing.
                when (prenotazioneSlot?.tipologie!![0].valore) {
                    "P" -> {
                        val builder = AlertDialog.Builder(requireActivity())
                        builder.setTitle(getString(R.string.InfoSportelliSede_attenzione_sportelli_sede))
                        builder.setMessage(getString(R.string.infosportellisede_tipologia_servizio_erogato_persona))
                        builder.setPositiveButton(android.R.string.ok, { d, _ -> d.dismiss() })
                        builder.show()
                        // Only non-blank preference values are written, so an empty preference
                        // leaves the field untouched.
                        if (isAuthenticated) {
                            if (!mobilePhone.isNullOrBlank()) {
                                binding!!.etNumeroTelefono.setText(mobilePhone)
                            }
                            if (!email.isNullOrBlank()) {
                                binding!!.etEmail.setText(email)
                            }
                        }
                        binding!!.etNumeroTelefono.isEnabled = true
                        binding!!.etEmail.isEnabled = true
                    }
                    "W" -> {
                        // The denominazione is compared ignoring case, and only an exact match
                        // picks the deleghe message.
                        val idDescMsg: Int = if (selectedSportello != null && (selectedSportello!!.denominazione
                                .equals("deleghe identit\u00e0 digitali in web meeting", ignoreCase = true))) {
                            R.string.infosportellisede_tipologia_servizio_erogato_web_deleghe
                        } else R.string.infosportellisede_tipologia_servizio_erogato_web

                        val builder = AlertDialog.Builder(requireActivity())
                        builder.setTitle(getString(R.string.InfoSportelliSede_attenzione_sportelli_sede))
                        builder.setMessage(idDescMsg)
                        builder.setPositiveButton(android.R.string.ok, { d, _ -> d.dismiss() })
                        builder.show()
                    }
                    "T" -> {
                        val builder = AlertDialog.Builder(requireActivity())
                        builder.setTitle(getString(R.string.InfoSportelliSede_attenzione_sportelli_sede))
                        builder.setMessage(getString(R.string.infosportellisede_tipologia_servizio_erogato_telefonico))
                        builder.setPositiveButton(android.R.string.ok, { d, _ -> d.dismiss() })
                        builder.show()
                        if (isAuthenticated) {
                            if (!mobilePhone.isNullOrBlank()) {
                                binding!!.etNumeroTelefono.setText(mobilePhone)
                            }
                            if (!email.isNullOrBlank()) {
                                binding!!.etEmail.setText(email)
                            }
                        }
                        binding!!.etNumeroTelefono.isEnabled = true
                        binding!!.etEmail.isEnabled = true
                    }
                }
            }
            val listener = TipologiaSelectionListener(this)
            binding!!.sportelliSedeTipologiaServizioSpinner.onItemSelectedListener = listener
        }

        // The confirm click is delegated to CalendarNavigationListener with this fragment and 19.
        // No request is started from this method.
        binding!!.btnConferma.setOnClickListener(CalendarNavigationListener(this, 19))
    }

    /**
     * Written by onViewCreated while it lists the tipologie.
     */
    var language: String? = null

    /**
     * Lives on the fragment instance, so recreating the view reuses the flag and does not insert a
     * second placeholder into the same list.
     */
    private var tipologiaPlaceholderAdded = false

    companion object {

        /**
         * Characters up to space, including control characters, are trimmed. The rest must be
         * non-empty, and the original must contain '@'. Example: " a@b " passes, "ab" fails, and
         * "@" alone passes.
         */
        @JvmStatic
        fun isValidEmail(target: String): Boolean {
            return target.trim { it <= ' ' }.isNotEmpty() && target.contains("@")
        }

        @JvmStatic
        fun isValidPhoneNumber(target: String): Boolean {
            val pattern = Regex("\\d*")
            return pattern.matches(target) && target.length >= 9
        }
    }
}
