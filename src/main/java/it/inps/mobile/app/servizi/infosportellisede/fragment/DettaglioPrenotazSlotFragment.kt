/*
 * Shows the details of one booked slot (ticket) and lets the user cancel it or join its web
 * meeting. onCreate reads the endpoints, session values and the ticket JSON from the arguments,
 * and onViewCreated fills the layout from that ticket. For web-type tickets ("W"), LoadTicketTask
 * fetches the user's tickets, finds this one to learn idPrenotazioneMobile and
 * sportelloPerPoloSpecialistico, and then enables the meeting button by time window and rewrites
 * the header. CancelSlotTask and WebMeetingTask post to their own endpoints, and WebMeetingTask
 * needs the id that LoadTicketTask stored. Every task shows and removes the same tagged progress
 * dialog and reports failures in alert dialogs.
 */
package it.inps.mobile.app.servizi.infosportellisede.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ce.CalendarNavigationListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.reflect.TypeToken
import app.core.PreferencesHelper
import dn.TextFormatter
import callbacks.DialogCallbackListener
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.AttivazioneWebMeeting
import java.io.IOException
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ki.ActionDialogListener
import ki.SlotClickListener
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import mi.CancelOutcome
import app.core.ServiceXmlHandler
import app.core.AttivazioneWebMeetingXmlHandler
import org.xml.sax.SAXException
import te.ConfirmClickListener
import com.google.gson.Gson
import app.core.SegnalazioneHandler
import it.inps.mobile.app.servizi.activity.databinding.InfosportellisedePrenotazSlotBinding
import zm.ProgressDialogHelper
import app.core.InpsHttpClient

/**
 * Holds per-instance state that the three AsyncTask inner classes read and write through the outer
 * fragment, so the tasks and the view code share ticket, idPrenotazioneMobile,
 * sportelloPerPoloSpecialistico and binding.
 */
class DettaglioPrenotazSlotFragment : AUtilsListaTicket() {
    /* Tag per il logging. */
    private val TAG4 = DettaglioPrenotazSlotFragment::class.java.simpleName

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below, including those
     * reached from task callbacks, assumes the view still exists.
     */
    var binding: InfosportellisedePrenotazSlotBinding? = null

    private val languageKey = "lingua"

    /* AsyncTask */
    private var progressTask: AsyncTask<Unit, Unit, Unit>? = null

    /* Dati passati alla pagina */
    private var endpoint: String? = null
    /**
     * Target of CancelSlotTask; read from KEY_ENDPOINT_CANCELLA_SLOT.
     */
    private var cancelEndpoint: String? = null
    /**
     * Target of LoadTicketTask's ticket list request; read from KEY_ENDPOINT_1, while endpoint
     * (KEY_ENDPOINT) is used by WebMeetingTask.
     */
    private var webMeetingEndpoint: String? = null
    /**
     * Cookie, appVersion and sourcePortal are passed unchanged to every InpsHttpClient.postForm
     * call in the three tasks.
     */
    private var cookie: String? = null
    private var appVersion: String? = null
    private var sourcePortal: String? = null
    /**
     * When null, WebMeetingTask sends "GetTeamsUrlWithPin" as Metodo and "SportelloTelematico" as
     * Servizio instead.
     */
    private var metodo: String? = null
    private var servizio: String? = null
    /**
     * Chooses the label and listener of btnCancella, whether the ticket is added to the list and
     * whether the SMS alert appears after LoadTicketTask.
     */
    private var isPrenotazione = false
    private var listener: FragmentCallbacks? = null
    var ticket: TicketVO? = null
    /**
     * Set only by LoadTicketTask.onPostExecute from the first matching ticket; WebMeetingTask
     * embeds it in its request and passes it to onWebMeetingReady (empty string if still null).
     */
    private var idPrenotazioneMobile: String? = null
    /**
     * Kept as text and treated as true only when it equals "true" ignoring case, e.g. "TRUE"
     * counts and "1" does not; it selects the polo specialistico header and alert text.
     */
    private var sportelloPerPoloSpecialistico: String? = null
    private var webMeeting: AttivazioneWebMeeting? = null
    private var codiceFiscale: String? = null
    /**
     * When false, onViewCreated writes the web header at once and attaches ConfirmClickListener to
     * the meeting button; when true both wait for LoadTicketTask.
     */
    var callGetUrlWebMeeting: Boolean = false

    /* Interfaccia utilizzata per notificare all'activity che può procedere al
      step successivo */
    interface FragmentCallbacks {
        fun onNextStep()
        fun onTicketSelected(ticket: TicketVO?)
        fun onCancel()
        /**
         * Receives the meeting link, the booking id (possibly empty) and whether the ticket's own
         * sportelloPerPoloSpecialistico reads "true".
         */
        fun onWebMeetingReady(
            urlTeams: String,
            idPrenotazione: String,
            sportelloPerPoloSpecialistico: Boolean
        )
    }

    /**
     * The host must implement FragmentCallbacks; otherwise the cast fails here and a new
     * ClassCastException naming the context is thrown, so the fragment cannot be attached to any
     * other host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assicura che l'activity implementi FragmentCallbacks
        try {
            listener = context as FragmentCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString() + " must implement OnAvantiListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG4, "onCreate")

        initialize()

        // Without arguments every field keeps its default and ticket stays null, so onViewCreated
        // then fills nothing.
        val args = getArguments()
        if (args != null) {
            endpoint = args.getString("KEY_ENDPOINT")
            cookie = args.getString("KEY_Cookie")
            sourcePortal = args.getString("KEY_SRC_PORTAL")
            appVersion = args.getString("KEY_VERSIONE_APP")
            metodo = args.getString("KEY_METODO")
            servizio = args.getString("KEY_SERVIZIO")
            isPrenotazione = args.getBoolean("KEY_ISPRENOTAZIONE")
            cancelEndpoint = args.getString("KEY_ENDPOINT_CANCELLA_SLOT")
            callGetUrlWebMeeting = args.getBoolean("KEY_CALL_GET_URL_WEB_MEETING")
            webMeetingEndpoint = args.getString("KEY_ENDPOINT_1")
            // The ticket arrives as JSON and is rebuilt with Gson; a missing KEY_TICKET gives a
            // null string, which Gson turns into a null ticket.
            val ticketJson = args.getString("KEY_TICKET")
            val type: Type = object : TypeToken<TicketVO>() {
            }.type
            ticket = Gson().fromJson<TicketVO?>(ticketJson, type)
        }
    }

    /**
     * Inflates the layout and checks that each required view exists before binding, so a layout
     * lacking one fails with a readable resource name rather than inside the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v_prenot =
            inflater.inflate(R.layout.infosportellisede_prenotaz_slot, container, false)

        // Id della prima view obbligatoria non presente nel layout
        val missingId: Int = run {
            // Each lookup leaves the run block with the id of the first missing view; the order of
            // the checks decides which id is reported when several are missing.
            if (v_prenot.findViewById<AppCompatTextView>(R.id.TextView055) == null) return@run R.id.TextView055
            val btn_cancella = v_prenot.findViewById<Button>(R.id.btn_cancella)
                ?: return@run R.id.btn_cancella
            val btn_attiva_web_meeting = v_prenot.findViewById<Button>(R.id.btn_web_meeting)
                ?: return@run R.id.btn_web_meeting
            if (v_prenot.findViewById<ImageView>(R.id.iv_logoinps) == null) return@run R.id.iv_logoinps
            if (v_prenot.findViewById<View>(R.id.separatore1) == null) return@run R.id.separatore1
            if (v_prenot.findViewById<View>(R.id.separatore2) == null) return@run R.id.separatore2
            val tv_cf_utente = v_prenot.findViewById<AppCompatTextView>(R.id.tv_cf_utente)
                ?: return@run R.id.tv_cf_utente
            val tv_data_ora = v_prenot.findViewById<AppCompatTextView>(R.id.tv_data_ora)
                ?: return@run R.id.tv_data_ora
            val tv_descr_motivo = v_prenot.findViewById<AppCompatTextView>(R.id.tv_descr_motivo)
                ?: return@run R.id.tv_descr_motivo
            val tv_intestazione = v_prenot.findViewById<AppCompatTextView>(R.id.tv_intestazione)
                ?: return@run R.id.tv_intestazione
            val tv_motivo = v_prenot.findViewById<AppCompatTextView>(R.id.tv_motivo)
                ?: return@run R.id.tv_motivo
            val tv_address_complete = v_prenot.findViewById<AppCompatTextView>(R.id.tvTicketIndirizzoSede)
                ?: return@run R.id.tvTicketIndirizzoSede
            val tv_nome_sportello = v_prenot.findViewById<AppCompatTextView>(R.id.tvTicketNomeSportello)
                ?: return@run R.id.tvTicketNomeSportello
            val tv_num_profilo = v_prenot.findViewById<AppCompatTextView>(R.id.tvTicketNum)
                ?: return@run R.id.tvTicketNum
            val tv_sede = v_prenot.findViewById<AppCompatTextView>(R.id.tvTicketSede)
                ?: return@run R.id.tvTicketSede

            // The root view must be a LinearLayout, otherwise this cast throws ClassCastException.
            binding = InfosportellisedePrenotazSlotBinding.bind(v_prenot as LinearLayout)

            // Because run is inline, this return leaves onCreateView itself, so the throw below is
            // reached only when a lookup returned a missing id.
            return v_prenot
        }
        // Reports the missing view by its full resource name, taken from the id chosen in the run
        // block.
        throw NullPointerException(
            "Missing required view with ID: " + v_prenot.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed; later
        // binding!! calls then throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fills every field from ticket; with a null ticket the layout keeps its default texts and
        // no listener is attached.
        if (ticket != null) {
            // Codice fiscale mascherato: solo i primi 6 e gli ultimi 4 caratteri sono visibili
            var cfPrenotaz = "n.d."

            // A value of at least 16 characters keeps characters 0–5, six asterisks and characters
            // 12–15, so a 16-character code yields 6 + 6 + 4 = 16 characters; shorter values show
            // "n.d.".
            if (ticket!!.cf.length > 15) {
                cfPrenotaz = ticket!!.cf.substring(0, 6)
                cfPrenotaz += "******"
                cfPrenotaz += ticket!!.cf.substring(12, 16)
            }

            // The masked code is inserted, with a leading space, into the localized label format.
            binding!!.tvCfUtente.text = String.format(
                getString(R.string.InfoSportelliSede_cf_prenotazione),
                " " + cfPrenotaz
            )
            // Shows codiceSede first and replaces it with nomeSede only when the name is
            // non-empty, so a null or blank name falls back to the code.
            binding!!.tvTicketSede.text = ticket?.codiceSede
            if (ticket!!.nomeSede.orEmpty().length > 0) {
                binding!!.tvTicketSede.text = ticket?.nomeSede
            }
            // The address row is removed from layout (GONE) when the address is null or empty, so
            // it takes no space.
            if ((ticket != null && ticket!!.indirizzoSede != null) && ticket!!.indirizzoSede.length > 0) {
                binding!!.tvTicketIndirizzoSede.visibility = View.VISIBLE
                binding!!.tvTicketIndirizzoSede.text =
                    TextFormatter.format(null, ticket?.indirizzoSede)
            } else {
                binding!!.tvTicketIndirizzoSede.visibility = View.GONE
            }
            binding!!.tvTicketNomeSportello.text = TextFormatter.format(null, ticket?.nomeSportello)
            if (ticket != null) {
                // The sportello "deleghe identità digitali in web meeting" (any case) never shows
                // the meeting button here; the "W" branch repeats this check after making the
                // button visible.
                if (ticket!!.nomeSportello.equals(
                        "deleghe identità digitali in web meeting",
                        true
                    )
                ) {
                    binding!!.btnWebMeeting.visibility = View.GONE
                }
            }
            // progressivoTicket is the number shown in tvTicketNum; LoadTicketTask also uses it
            // with codiceSede to find this ticket in the server list.
            binding!!.tvTicketNum.text = ticket?.progressivoTicket
            // An empty motivation hides both label and value as INVISIBLE, which keeps their space
            // in the layout, unlike GONE above.
            if (!ticket!!.motivazionePrenotazione.equals("", true)) {
                binding!!.tvDescrMotivo.text =
                    TextFormatter.format(null, ticket?.motivazionePrenotazione)
            } else {
                binding!!.tvMotivo.visibility = View.INVISIBLE
                binding!!.tvDescrMotivo.visibility = View.INVISIBLE
            }
            // CONTROLLO DELLA LINGUA PER CAPIRE SE VISUALIZZARE LA DATA IN DETTAGLIO DEL TICKET
            val langue: String? =
                PreferencesHelper.getPreferences(
                    requireContext(), "Impostazioni"
                ).getString(languageKey, "it")
            // Only German ("de", any case) places the localized hour label after the time: "<data>
            // <label> <ora>" otherwise, "<data> <ora> <label>" for German; the default "it" takes
            // the first form.
            if (langue != null && !langue.equals("de", true)) {
                binding!!.tvDataOra.text =
                    ticket?.dataPrenotazioneSlot + " " + resources.getString(R.string.InfoSportelliSede_ore_sportelli_sede) + " " + ticket?.oraPrenotazioneSlot
            } else {
                binding!!.tvDataOra.text =
                    ticket?.dataPrenotazioneSlot + " " + ticket?.oraPrenotazioneSlot + " " + resources.getString(R.string.InfoSportelliSede_ore_sportelli_sede)
            }
            // States ANN, DEF and REI (case-insensitive) take the "already served" header in bold;
            // any other state, including null, picks the header by service type.
            if ((ticket?.stato.equals(
                    "ANN",
                    true
                )) == false && (ticket?.stato.equals("DEF", true)) == false && (ticket?.stato.equals(
                    "REI",
                    true
                )) == false
            ) {
                // Types other than P, W and T, or a null type, leave tvIntestazione with its
                // layout text.
                if (ticket?.tipologiaServizioErogato != null) {
                    when (ticket?.tipologiaServizioErogato) {
                        "P" ->                                    // PERSONA
                            binding!!.tvIntestazione.text =
                                getString(
                                    R.string.infosportellisede_intestazione_prenotazioneslot_tipologia_persona
                                    , ticket?.oraPrenotazioneSlot, ticket?.dataPrenotazioneSlot
                                )

                        "W" -> {
                            // Web
                            binding!!.btnWebMeeting.visibility = View.VISIBLE
                            // The button was just made VISIBLE for every web ticket, so the
                            // deleghe sportello must be hidden again here.
                            if (ticket != null) {
                                if ((ticket!!.nomeSportello.equals(
                                        "deleghe identità digitali in web meeting",
                                        true
                                    ))
                                ) {
                                    binding!!.btnWebMeeting.visibility = View.GONE
                                }
                            }
                            // Fetches the user's tickets in the background; its onPostExecute sets
                            // idPrenotazioneMobile and sportelloPerPoloSpecialistico, enables the
                            // button by time and rewrites the header.
                            LoadTicketTask().execute()
                            // The header written here cannot yet use
                            // sportelloPerPoloSpecialistico, which is null until LoadTicketTask
                            // finishes; updateHeader runs again then.
                            if (callGetUrlWebMeeting.not()) {
                                updateHeader()
                                binding!!.btnWebMeeting.setOnClickListener(
                                    ConfirmClickListener(17, this)
                                )
                            }
                        }

                        "T" -> binding!!.tvIntestazione.text =
                            getString(
                                R.string.infoSportelliSede_intestazione_prenotazioneslot_tipologia_telefonico,
                                ticket?.oraPrenotazioneSlot, ticket?.dataPrenotazioneSlot
                            )
                    }
                }
            } else {
                // Served or cancelled tickets show a fixed bold message instead of the slot time.
                binding!!.tvIntestazione.text = getString(R.string.InfoSportelliSede_slot_giaservito)
                binding!!.tvIntestazione.setTypeface(null, Typeface.BOLD)
            }

            // PULSANTE ANULLAMENTO-PRENOTAZIONE O PRENOTAZIONI
            if (!isPrenotazione) {
                // Outside the booking flow the button cancels; its listener receives this fragment
                // and the code 22.
                binding!!.btnCancella.text = getString(R.string.InfoSportelliSede_CANCELLA_sportelli_sede)
                binding!!.btnCancella.setOnClickListener(
                    CalendarNavigationListener(this, 22)
                )
            } else {
                binding!!.btnCancella.text =
                    getString(R.string.InfoSportelliSede_btn_le_mie_prenotazioni)
                // In the booking flow the same button gets the "my bookings" label and
                // SlotClickListener with code 1.
                binding!!.btnCancella.setOnClickListener(
                    SlotClickListener(this, 1)
                )
            }
            // Only a ticket reached through the booking flow is added to the list.
            // A view created again from saved state (e.g. after a rotation) adds it no second time.
            if (isPrenotazione && savedInstanceState == null) {
                addTicketToLista(ticket!!)
            }
        }
    }

    /**
     * Picks the web header text and fills it with the slot date then time, in that order, unlike
     * the P and T headers which pass time then date.
     */
    private fun updateHeader() {
        var titleId = R.string.infosportellisede_intestazione_prenotazioneslot_tipologia_web

        // Controllo 'deleghe identità digitali'
        if (ticket != null) {
            if (ticket!!.nomeSportello.equals(
                    "deleghe identità digitali in web meeting",
                    true
                )
            ) {
                // The deleghe sportello gets its own title; the polo specialistico check below
                // runs later, so it wins when both apply.
                titleId = R.string.infosportellisede_intestazione_prenotazioneslot_tipologia_web_deleghe
            }
        }

        // Lowercasing with Locale.ROOT makes the "true" comparison independent of the device
        // language.
        val langue: String? = sportelloPerPoloSpecialistico?.lowercase(
            Locale.ROOT
        )
        if (sportelloPerPoloSpecialistico != null && langue == "true"
        ) {
            // Applies when LoadTicketTask found "true" in any case, e.g. "True".
            titleId = R.string.infosportellisede_intestazione_prenotazioneslot_tipologia_web_polo_specialistico
        }

        // Popolo la stringa con i dati
        binding!!.tvIntestazione.text = getString(titleId, ticket?.dataPrenotazioneSlot, ticket?.oraPrenotazioneSlot)
    }

    /**
     * Controlla se l'utente può eseguire il web meeting. Il web meeting può essere attivato
     * se l'ora corrente è compresa tra horarioTicket-15min e horarioTicket+30min. Se verificata
     * la condizione, può abilitare il relativo pulsante.
     */
    private fun checkWebMeetingEnabled() {
        // Requires binding and ticket; it is called from LoadTicketTask.onPostExecute after the
        // ticket list has loaded.
        try {
            // PRENDO L'ORARIO DEL TICKET DALLE INFO E CONVERTO IN DATE
            val s = "${ticket?.dataPrenotazioneSlot}" + " " + "${ticket?.oraPrenotazioneSlot}"
            // The date and time strings are joined with a space and must read like "dd/MM/yyyy
            // HH:mm"; any other shape throws ParseException, caught below.
            val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")
            val ticketTime = sdf.parse(s)
            // FINE PRENDO L'ORARIO DEL TICKET DALLE INFO E CONVERTO IN DATE

            // CALCOLO L'ORARIO CON QUINDICI MINUTI IN MENO RISPETTO AL TICKET
            val cAntecedente: Calendar = Calendar.getInstance()
            cAntecedente.time = ticketTime
            // Two separate Calendar copies give the window bounds without changing ticketTime.
            cAntecedente.add(Calendar.MINUTE, -15)
            val fifteenMinutesBeforeTicketTime = cAntecedente.time

            // CALCOLO L'ORARIO CON TRENTA MINUTI IN PIÙ RISPETTO AL TICKET
            val cPosteriore: Calendar = Calendar.getInstance()
            cPosteriore.time = ticketTime
            // For a slot at 10:00 the bounds are 09:45 and 10:30.
            cPosteriore.add(Calendar.MINUTE, +30)
            val thirtyMinutesLaterTicketTime = cPosteriore.time

            // CALCOLA L'ORARIO ATTUALE
            val actual_time = Calendar.getInstance()
            val currentTime = actual_time.time


            // Both comparisons are strict, so at exactly 09:45 or 10:30 for a 10:00 slot the
            // button stays disabled.
            if ((currentTime.after(fifteenMinutesBeforeTicketTime) && currentTime.before(
                    thirtyMinutesLaterTicketTime
                ))
            ) {
                // Inside the window the button is enabled and its listener becomes
                // SlotClickListener with code 0, replacing any ConfirmClickListener set in
                // onViewCreated.
                binding!!.btnWebMeeting.isEnabled = true

                /*
                 * Gestisce il click sul pulsante "Attiva" (web-meeting).
                 */
                binding!!.btnWebMeeting.setOnClickListener(
                    SlotClickListener(this, 0)
                )
            } else {
                // Outside the window the button is disabled but keeps whatever listener it had.
                binding!!.btnWebMeeting.isEnabled = false
            }
        } catch (e: Exception) {
            // A missing or malformed date or time ends here; the button keeps its previous enabled
            // state.
            Log.e(TAG4, "errore controllaAbilitazioneWebMeeting()")
        }
    }

    /**
     * Loads the user's ticket list so this ticket's booking id and polo specialistico flag can be
     * found; it is started only for web tickets in onViewCreated.
     */
    private inner class LoadTicketTask() :
        AsyncTask<Unit, Unit, Unit>() {
        var response: String? = null
        private var hasError = false
        /**
         * Handler built in onPreExecute with the codice fiscale and language; doInBackground
         * parses the response into it and onPostExecute reads its items.
         */
        var ticketList: ServiceXmlHandler? = null
        private val segnalazione = Segnalazione()

        protected override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG4, "onPreExecute")
            val activity: FragmentActivity? = this@DettaglioPrenotazSlotFragment.activity
            if (activity != null) {
                // The dialog gets the tag that onPostExecute later looks up to remove it; the task
                // itself is handed to ProgressDialogHelper.
                ProgressDialogHelper.newInstance(
                    activity,
                    this,
                    getString(R.string.InfoSportelliSede_caricamento_sportelli_sede), true
                ).show(
                    activity.supportFragmentManager,
                    "progressDialogFragmentForTask"
                )
            }
            val act = this@DettaglioPrenotazSlotFragment.activity
            val codiceFiscaleKey = "textCFperservizi"
            // Uses the activity with !!, so this runs only while the fragment is attached; the
            // codice fiscale defaults to an empty string, never null.
            val preferences = PreferencesHelper.getPreferences(act!!, "Impostazioni")
            codiceFiscale = preferences
                .getString(codiceFiscaleKey, "")
            val langue: String? =
                preferences.getString(
                    languageKey, ""
                )
            ticketList = ServiceXmlHandler(
                codiceFiscale!!,
                langue
            )
        }

        /**
         * Posts the codice fiscale to webMeetingEndpoint and parses the XML into ticketList;
         * cancellation is checked before the request and again before parsing.
         */
        protected override fun doInBackground(vararg params: Unit): Unit {
            Log.d(TAG4, "doInBackground")
            try {
                if (!this.isCancelled) {
                    val form: HashMap<String?, String?> =
                        HashMap<String?, String?>()
                    // The value set in onPreExecute is sent, so onPreExecute must run first, as
                    // AsyncTask guarantees.
                    form.put("codiceFiscale", codiceFiscale!!)
                    response =
                        InpsHttpClient.postForm(
                            webMeetingEndpoint,
                            form,
                            cookie,
                            appVersion,
                            sourcePortal
                        )

                    if (!this.isCancelled) {
                        InpsHttpClient.parseXml(
                            response,
                            ticketList
                        )
                    }
                }
            } catch (ex: IOException) {
                // Network failures mark the task failed and clear the response, so onPostExecute
                // shows the generic error dialog.
                response = ""
                hasError = true
                Log.e(TAG4, "IOException", ex)
            } catch (sex: SAXException) {
                // When the list cannot be parsed, the same text is tried as an error report;
                // hasError is set only if that second parse also throws.
                try {
                    val errorHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, errorHandler)
                } catch (ex: Exception) {
                    hasError = true
                    Log.e(TAG4, "Exception", ex)
                }
                Log.e(TAG4, "SAXException", sex)
            } catch (ex: Exception) {
                response = ""
                hasError = true
                Log.e(TAG4, "Exception", ex)
            }
            return Unit
        }

        /**
         * Runs on the main thread; it does nothing at all if the fragment has no activity, not
         * even removing the progress dialog.
         */
        protected override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(TAG4, "onPostExecute")
            val activity: FragmentActivity? = this@DettaglioPrenotazSlotFragment.activity
            if (activity != null) {
                val fragmentManager: FragmentManager = activity.supportFragmentManager

                val trans = fragmentManager.beginTransaction()
                val prev: Fragment? =
                    activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                // commitAllowingStateLoss lets the removal go through even if the activity state
                // has already been saved.
                if (prev != null) {
                    trans.remove(prev)
                    trans.commitAllowingStateLoss()
                }
                // Any failure shows the generic error dialog; the meeting button is then not
                // re-evaluated, but the header is still rewritten below.
                if (hasError) {
                    var titolo: String? = getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    if (titolo == null) {
                        titolo = activity.getString(R.string.attenzione)
                    }
                    val messaggio = activity.getString(R.string.MessageDialogError)

                    val tmpDialog = MaterialAlertDialogBuilder(activity)
                    tmpDialog.setTitle(titolo)
                    tmpDialog.setMessage(messaggio)
                    tmpDialog.setCancelable(false)
                    tmpDialog.setNegativeButton(
                        "Ok",
                        { d, _ -> d.dismiss() }
                    )
                    tmpDialog.create().show()
                } else {
                    // Verifico se l'utente ha ticket per poter abilitare o disabilitare il pulsante di web-meeting

                    // FILTRO I TICKET PER PRENDERE LO STESSO TIPO DI PRENOTAZIONE
                    val filteredTicketList = (ticketList?.items as List<TicketVO>?)?.filter { it ->
                        it.codiceSede == ticket?.codiceSede && it.progressivoTicket == ticket?.progressivoTicket
                    } as ArrayList<TicketVO>?
                    // FINE FILTRO I TICKET PER PRENDERE LO STESSO TIPO DI PRENOTAZIONE

                    if (filteredTicketList != null && !filteredTicketList.isEmpty()) {
                        // Only the first ticket with the same codiceSede and progressivoTicket is
                        // used; with no match both fields keep their earlier values.
                        idPrenotazioneMobile = filteredTicketList[0].idPrenotazioneMobile
                        Log.d(this@DettaglioPrenotazSlotFragment.TAG4, "idPrenotazioneMobile -> " + idPrenotazioneMobile)

                        // Stored as received; updateHeader and the alert below read it right
                        // after.
                        sportelloPerPoloSpecialistico = filteredTicketList[0].sportelloPerPoloSpecialistico
                        Log.d(this@DettaglioPrenotazSlotFragment.TAG4, "sportelloPerPoloSpecialistico -> " + sportelloPerPoloSpecialistico)
                    }


                    // Needs the fields just set only indirectly; it works on the ticket's own date
                    // and time.
                    checkWebMeetingEnabled() // ABILITA O DISABILITA IL BUTTON PER WEB MEETING

                    // VISUALIZZO UN ALERT CON IL MESSAGGIO SMS
                    if (ticket?.tipologiaServizioErogato == "W") {
                        // Deleghe sportello gets the deleghe text; otherwise a polo specialistico
                        // "true" selects the no-SMS text and anything else the SMS text.
                        val webMeetingAlertMessage = if (ticket?.nomeSportello.equals(
                                "deleghe identità digitali in web meeting",
                                true
                            )
                        ) {
                            R.string.infosportellisede_sms_web_meeting_alert_deleghe
                        }
                        else {
                            val langue : String? = sportelloPerPoloSpecialistico?.lowercase(
                                Locale.ROOT
                            )
                            if ((sportelloPerPoloSpecialistico != null) && (langue == "true")) {
                                R.string.infosportellisede_no_sms_web_meeting_alert
                            } else {
                                R.string.infosportellisede_sms_web_meeting_alert
                            }
                        }
                        // The alert appears only in the booking flow, not when the ticket is
                        // reopened from a list.
                        if (isPrenotazione) {
                            val tmpDialog = MaterialAlertDialogBuilder(activity)
                            tmpDialog.setTitle(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                            tmpDialog.setMessage(webMeetingAlertMessage)
                            tmpDialog.setCancelable(false)
                            tmpDialog.setPositiveButton(
                                android.R.string.ok,
                                { d, _ -> d.dismiss() }
                            )
                            tmpDialog.show()
                        }
                    }
                    // FINE VISUALIZZO UN ALERT CON IL MESSAGGIO SMS
                }
                // Runs for both outcomes, so the header reflects any sportelloPerPoloSpecialistico
                // found above.
                updateHeader()
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG4, "onCancelled")
        }
    }

    /**
     * Cancels this ticket's slot on cancelEndpoint and reports the outcome; success and both error
     * paths close with dialogs whose buttons call back into this fragment.
     */
    inner class CancelSlotTask() :
        AsyncTask<Unit, Unit, Unit>() {
        var response: String? = null
        private var hasError = false
        private var hasSaxError = false
        /**
         * Filled by the XML parse; the field is named like onPostExecute's parameter, so
         * this.result is needed there to reach it.
         */
        var result: CancelOutcome = CancelOutcome()
        private var segnalazione = Segnalazione()

        protected override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG4, "onPreExecute")
            val activity: FragmentActivity? = this@DettaglioPrenotazSlotFragment.activity
            if (activity != null) {
                ProgressDialogHelper.newInstance(
                    activity,
                    this,
                    getString(R.string.InfoSportelliSede_caricamento_sportelli_sede), true
                ).show(
                    activity.supportFragmentManager,
                    "progressDialogFragmentForTask"
                )
            }
            // A new outcome per run, so a reused instance would not show an earlier result.
            result = CancelOutcome()
        }

        protected override fun doInBackground(vararg params: Unit): Unit {
            Log.d(TAG4, "doInBackground")
            try {
                if (!this.isCancelled) {
                    val form: HashMap<String?, String?> =
                        HashMap<String?, String?>()
                    // Sends the ticket id and the unmasked codice fiscale; ticket must be non-null
                    // here.
                    form.put("idSlotPrenotazione", ticket!!.idTicket)
                    form.put("codiceFiscale", ticket!!.cf)
                    response =
                        InpsHttpClient.postForm(
                            cancelEndpoint,
                            form,
                            cookie,
                            appVersion,
                            sourcePortal
                        )
                    // If cancelled after the request, the response is not parsed and result keeps
                    // its default success value.
                    if (!this.isCancelled) {
                        InpsHttpClient.parseXml(
                            response,
                            result
                        )
                    }
                }
            } catch (ex: IOException) {
                response = ""
                hasError = true
                Log.e(TAG4, "IOException", ex)
            } catch (sex: SAXException) {
                // hasSaxError routes onPostExecute to the server's own message; if the error
                // report also fails to parse, hasError is set too and wins.
                hasSaxError = true
                try {
                    val errorHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(
                        response,
                        errorHandler
                    )
                    segnalazione = errorHandler.segnalazione
                } catch (ex: Exception) {
                    hasError = true
                    Log.e(TAG4, "Exception", ex)
                }
                Log.e(TAG4, "SAXException", sex)
            } catch (ex: Exception) {
                response = ""
                hasError = true
                Log.e(TAG4, "Exception", ex)
            }
            return Unit
        }

        protected override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(TAG4, "onPostExecute")
            val activity: FragmentActivity? = this@DettaglioPrenotazSlotFragment.activity
            if (activity != null) {
                val fragmentManager: FragmentManager = activity.supportFragmentManager
                val trans = fragmentManager.beginTransaction()
                val prev: Fragment? =
                    activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (prev != null) {
                    trans.remove(prev)
                    trans.commitAllowingStateLoss()
                }

                // Priority is network or unreadable error, then error report, then success; a
                // parsed response with success false shows no dialog.
                if (hasError) {
                    var titolo: String? =
                        this@DettaglioPrenotazSlotFragment.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    if (titolo == null) {
                        titolo = activity.getString(R.string.attenzione)
                    }
                    val messaggio =
                        activity.getString(R.string.MessageDialogError)
                    val tmpDialog = MaterialAlertDialogBuilder(activity)
                    tmpDialog.setTitle(titolo)
                    tmpDialog.setMessage(messaggio)
                    tmpDialog.setCancelable(false)
                    tmpDialog.setNegativeButton(
                        "Ok",
                        DialogCallbackListener(activity, 0, this@DettaglioPrenotazSlotFragment)
                    )
                    tmpDialog.create().show()
                } else if (hasSaxError) {
                    // The error report's description is shown when present, else the generic error
                    // message.
                    var titolo: String? =
                        this@DettaglioPrenotazSlotFragment.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    if (titolo == null) {
                        titolo = activity.getString(R.string.attenzione)
                    }
                    var messaggio = segnalazione.descrizione
                    if (messaggio == null) {
                        messaggio =
                            activity.getString(R.string.MessageDialogError)
                    }
                    val tmpDialog = MaterialAlertDialogBuilder(activity)
                    tmpDialog.setTitle(titolo)
                    tmpDialog.setMessage(messaggio)
                    tmpDialog.setCancelable(false)
                    tmpDialog.setNegativeButton(
                        "Ok",
                        DialogCallbackListener(activity, 22, this@DettaglioPrenotazSlotFragment)
                    )
                    tmpDialog.create().show()
                } else if (this.result.success) {
                    // Logs the cancelled ticket's id and sede before showing the confirmation.
                    Log.i(
                        "rimozione",
                        "-> " + ticket!!.idTicket + " --- " + ticket!!.codiceSede
                    )

                    // VISUALIZZO L'ALERT DI FINE PROCEDURA PER LA CANCELLAZIONE
                    var titolo: String? =
                        this@DettaglioPrenotazSlotFragment.getString(R.string.InfoSportelliSede_ticket_cancella_alert_title)
                    if (titolo == null) {
                        titolo = activity.getString(R.string.attenzione)
                    }
                    var messaggio: String? =
                        this@DettaglioPrenotazSlotFragment.getString(R.string.InfoSportelliSede_ticket_cancella_alert_msg)
                    if (messaggio == null) {
                        messaggio = activity.getString(R.string.MessageDialogError)
                    }
                    val tmpDialog =
                        MaterialAlertDialogBuilder(activity)
                    tmpDialog.setTitle(titolo)
                    tmpDialog.setMessage(messaggio)
                    tmpDialog.setCancelable(false)
                    // The OK button hands code 1 and this fragment to ActionDialogListener.
                    tmpDialog.setNegativeButton(
                        "Ok",
                        ActionDialogListener(1, this@DettaglioPrenotazSlotFragment)
                    )
                    tmpDialog.create().show()
                    // FINE VISUALIZZO L'ALERT DI FINE PROCEDURA PER LA CANCELLAZIONE
                }
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG4, "onCancelled")
        }
    }

    /**
     * Asks the server for the meeting link of idPrenotazioneMobile and, when a link comes back,
     * hands it to the host through onWebMeetingReady.
     */
    inner class WebMeetingTask() :
        AsyncTask<Unit, Unit, Unit>() {
        var response: String? = null
        private var hasError = false
        private var hasSaxError = false
        var result: AttivazioneWebMeetingXmlHandler = AttivazioneWebMeetingXmlHandler(2)
        var segnalazione: Segnalazione = Segnalazione()

        protected override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG4, "onPreExecute")
            val activity: FragmentActivity? = this@DettaglioPrenotazSlotFragment.activity
            if (activity != null) {
                ProgressDialogHelper.newInstance(
                    activity,
                    this,
                    getString(R.string.InfoSportelliSede_caricamento_sportelli_sede),
                    true
                ).show(
                    activity.supportFragmentManager,
                    "progressDialogFragmentForTask"
                )
            }
            // A new handler per run, constructed with the same argument as the field's
            // initializer.
            result = AttivazioneWebMeetingXmlHandler(2)
        }

        protected override fun doInBackground(vararg params: Unit): Unit {
            Log.d(TAG4, "doInBackground")
            try {
                if (!this.isCancelled) {
                    val parametri: HashMap<String?, String?> =
                        HashMap<String?, String?>()

                    // The parameter text is "pinSMS;|idPrenotazioneMobile;" followed by the id, so
                    // LoadTicketTask must have found the ticket first for a real id to be sent.
                    parametri.put("Parametri", "pinSMS;|idPrenotazioneMobile;" + idPrenotazioneMobile)
                    parametri.put("Servizio", servizio ?: "SportelloTelematico")
                    parametri.put("Metodo", metodo ?: "GetTeamsUrlWithPin")

                    response =
                        InpsHttpClient.postForm(
                            endpoint,
                            parametri,
                            cookie,
                            appVersion,
                            sourcePortal
                        )
                    if (!this.isCancelled) {
                        InpsHttpClient.parseXml(
                            response,
                            result
                        )
                        // Called after the link response has been parsed without an exception,
                        // before onPostExecute checks its content.
                        InpsHttpClient.pingEndpoint(activity, "piwik_sportellisede_attiva_webmeeting")
                    }
                }
            } catch (ex: IOException) {
                response = ""
                hasError = true
                Log.e(TAG4, "IOException", ex)
            } catch (sex: SAXException) {
                // As in CancelSlotTask, a readable error report supplies the dialog message, and a
                // second failure falls back to hasError.
                hasSaxError = true
                try {
                    val errorHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(
                        response,
                        errorHandler
                    )
                    segnalazione = errorHandler.segnalazione
                } catch (ex: Exception) {
                    hasError = true
                    Log.e(TAG4, "Exception", ex)
                }
                Log.e(TAG4, "SAXException", sex)
            } catch (ex: Exception) {
                response = ""
                hasError = true
                Log.e(TAG4, "Exception", ex)
            }

            return Unit
        }

        /**
         * Failures show a dialog; on success only a non-null result with a non-null linkTeams
         * reaches the host.
         */
        protected override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(TAG4, "onPostExecute")
            val activity: FragmentActivity? = this@DettaglioPrenotazSlotFragment.activity
            if (activity != null) {
                val fragmentManager: FragmentManager = activity.supportFragmentManager
                val trans = fragmentManager.beginTransaction()
                val prev: Fragment? =
                    activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (prev != null) {
                    trans.remove(prev)
                    trans.commitAllowingStateLoss()
                }
                if (hasError) {
                    var titolo: String? =
                        this@DettaglioPrenotazSlotFragment.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    if (titolo == null) {
                        titolo = activity.getString(R.string.attenzione)
                    }
                    val messaggio =
                        activity.getString(R.string.MessageDialogError)
                    val tmpDialog = MaterialAlertDialogBuilder(activity)
                    tmpDialog.setTitle(titolo)
                    tmpDialog.setMessage(messaggio)
                    tmpDialog.setCancelable(false)
                    tmpDialog.setNegativeButton(
                        "Ok",
                        DialogCallbackListener(activity, 1, this@DettaglioPrenotazSlotFragment)
                    )
                    tmpDialog.create().show()

                } else if (hasSaxError) {
                    var titolo: String? =
                        this@DettaglioPrenotazSlotFragment.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    if (titolo == null) {
                        titolo = activity.getString(R.string.attenzione)
                    }
                    var messaggio = segnalazione.descrizione
                    if (messaggio == null) {
                        messaggio =
                            activity.getString(R.string.MessageDialogError)
                    }
                    val tmpDialog = MaterialAlertDialogBuilder(activity)
                    tmpDialog.setTitle(titolo)
                    tmpDialog.setMessage(messaggio)
                    tmpDialog.setCancelable(false)
                    tmpDialog.setNegativeButton(
                        "Ok",
                        { d, _ -> d.dismiss() }
                    )
                    tmpDialog.create().show()
                } else {
                    // this.result is the handler field, not the Unit parameter; a null target
                    // means no meeting data and shows the generic message.
                    webMeeting = this.result.target as AttivazioneWebMeeting?
                    if (webMeeting == null) {
                        val tmpDialog = MaterialAlertDialogBuilder(activity)
                        tmpDialog.setTitle(getString(R.string.attenzione))
                        tmpDialog.setMessage(getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede))
                        tmpDialog.setPositiveButton(android.R.string.ok, { d, _ -> d.dismiss() })
                        tmpDialog.setCancelable(false)
                        tmpDialog.show()
                    } else {
                        // A response with meeting data but no link is treated like missing data.
                        if (webMeeting!!.linkTeams == null) {
                            val tmpDialog = MaterialAlertDialogBuilder(activity)
                            tmpDialog.setTitle(getString(R.string.attenzione))
                            tmpDialog.setMessage(getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede))
                            tmpDialog.setPositiveButton(android.R.string.ok, { d, _ -> d.dismiss() })
                            tmpDialog.setCancelable(false)
                            tmpDialog.show()
                        } else {
                            if (webMeeting != null && webMeeting!!.linkTeams != null && listener != null) {
                                // The polo specialistico flag comes from ticket itself, not from
                                // the value LoadTicketTask stored; a null field becomes the text
                                // "null" and gives false.
                                listener!!.onWebMeetingReady(
                                    webMeeting!!.linkTeams!!, idPrenotazioneMobile ?: "",
                                    ((ticket?.sportelloPerPoloSpecialistico.toString().lowercase(Locale.ROOT)) == "true")
                                )
                            }
                        }
                    }
                }
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG4, "onCancelled")
        }
    }
}
