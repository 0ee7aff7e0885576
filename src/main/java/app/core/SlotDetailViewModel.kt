/*
 * Builds the detail screen state for one booked slot ticket. The constructor reads service
 * settings from endpoint.properties in app storage, then fills a DettaglioPrenotazSlotState held
 * in a mutable state, copying it once per group of fields. Which texts and click handlers end up
 * in the state depends on the ticket's status code, its service type, the display language and
 * whether the screen came from the user's bookings. The ticket list saved in SharedPreferences
 * under KEY_LISTA_TICKETS is loaded lazily into tickets and written back after each change, both
 * here and in removeTicket. The companion's loading helpers keep a counter so overlapping requests
 * share one isLoading flag.
 */
package app.core

import android.app.backup.BackupManager
import android.content.Context
import android.util.Log
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.AddTicketToListaType
import it.inps.mobile.app.servizi.infosportellisede.RemoveTicketFromListaType
import it.inps.mobile.app.servizi.infosportellisede.model.AttivazioneWebMeeting
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DettaglioPrenotazSlotState
import java.util.Properties

class SlotDetailViewModel(
    context: Context,
    val ticket: TicketVO?,
    val fromMyBookings: Boolean,
    webMeetingActivated: Boolean,
    val mostraAttivazioneWebMeeting: ActionCallback3,
    val mostraWebMeeting: ComposeFunction3,
    val onLeMiePrenotazoni: ActionCallback3,
    val isWebMeetingEnabled: Boolean,
    val sourceTag: String?,
    val appVersion: String
) : TicketCache(context) {

    val context2: Context = context
    val classTag: String = SlotDetailViewModel::class.java.simpleName
    /**
     * All reads and writes go through getState and setState; each update copies the whole state,
     * so later copies keep earlier changes.
     */
    val stateHolder = createMutableState(DettaglioPrenotazSlotState(), AlignmentCompanion.statePolicy)
    /**
     * Changed only by the synchronized companion helpers; isLoading stays true while it is
     * nonzero.
     */
    var loadingCount: Int = 0

    var meetingCode: String? = null
    var meetingLink: String? = null
    var sessionId: String? = null

    var webMeetingActivation: AttivazioneWebMeeting? = null

    val sedeName: String
    val webMeetingService: String
    val attivaWebMeetingMethod: String
    val gatewayEndpoint: String
    val cancelEndpoint: String
    val bookingsEndpoint: String

    fun getState(): DettaglioPrenotazSlotState = stateHolder.getValue()
    fun setState(state: DettaglioPrenotazSlotState) { stateHolder.setValue(state) }

    init {
        // sedeName falls back to an empty string when no activity is found or its srcPortal is
        // null.
        val activity = ActivityFinder.find(context)
        sedeName = activity?.srcPortal ?: ""

        // Each setting is read by opening and loading the properties file again; a missing file, a
        // read error or an absent key each yield an empty string.
        val serviceProp = run {
            var result: String
            try {
                val stream = context.openFileInput("endpoint.properties")
                val props = Properties()
                stream.use { props.load(it) }
                result = props.getProperty("servizio_sportellisede_webmeeting") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                result = ""
            }
            result
        }
        // Only the web meeting service has a default: an empty property becomes
        // SportelloTelematico, while the other settings stay empty.
        webMeetingService = if (serviceProp.length == 0) "SportelloTelematico" else serviceProp

        val methodProp = run {
            var result: String
            try {
                val stream = context.openFileInput("endpoint.properties")
                val props = Properties()
                stream.use { props.load(it) }
                result = props.getProperty("metodo_sportellisede_attiva_webmeeting") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                result = ""
            }
            result
        }
        attivaWebMeetingMethod = methodProp

        val gatewayProp = run {
            var result: String
            try {
                val stream = context.openFileInput("endpoint.properties")
                val props = Properties()
                stream.use { props.load(it) }
                result = props.getProperty("endpoint_service_gateway") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                result = ""
            }
            result
        }
        gatewayEndpoint = gatewayProp

        val cancelProp = run {
            var result: String
            try {
                val stream = context.openFileInput("endpoint.properties")
                val props = Properties()
                stream.use { props.load(it) }
                result = props.getProperty("endpoint_infosportellisede_canc_prenotazioneslot") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                result = ""
            }
            result
        }
        cancelEndpoint = cancelProp

        val bookingsProp = run {
            var result: String
            try {
                val stream = context.openFileInput("endpoint.properties")
                val props = Properties()
                stream.use { props.load(it) }
                result = props.getProperty("endpoint_infosportellisede_getprenotazioni_conpin") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                result = ""
            }
            result
        }
        // The suffix is appended unconditionally, so a missing property still leaves the bookings
        // endpoint non-empty.
        bookingsEndpoint = bookingsProp + "AM"

        // The ticket is stored first, even when it is null, so the state always holds the
        // constructor argument.
        setState(getState().copy(ticket = ticket))

        if (ticket != null) {
            // A code longer than 15 characters keeps its first six and its 13th to 16th
            // characters. For example, a 16-character code becomes 6 characters, six asterisks and
            // 4 characters. Shorter codes show n.d.
            val maskedCf = if (ticket.cf.length > 15) {
                val prefix = ticket.cf.substring(0, 6)
                val suffix = ticket.cf.substring(12, 16)
                StringUtils.concat(prefix, "******", suffix)
            } else "n.d."

            setState(getState().copy(
                cfLabel = String.format(
                    context.getString(R.string.InfoSportelliSede_cf_prenotazione),
                    " $maskedCf"
                ),
                sedeName = ticket.nomeSede
            ))

            // denominazionePuntoInps overrides the nomeSede set just above only when it is
            // non-empty. Address and reason likewise change only for non-empty input and otherwise
            // keep the state's defaults.
            if (ticket.denominazionePuntoInps.length > 0) {
                setState(getState().copy(sedeName = ticket.denominazionePuntoInps))
            }
            if (ticket.indirizzoSede.length > 0) {
                setState(getState().copy(address = getStringOrNd(null, ticket.indirizzoSede)))
            }

            setState(getState().copy(
                counterName = getStringOrNd(null, ticket.nomeSportello),
                ticketNumber = ticket.progressivoTicket
            ))

            if (!ticket.motivazionePrenotazione.equals("", ignoreCase = true)) {
                setState(getState().copy(reason = getStringOrNd(null, ticket.motivazionePrenotazione)))
            }

            val lang = PreferencesHelper.getPreferences(context, "Impostazioni").getString("lingua", "it")
            // A null language or de, in any case, puts the time before the hour label. Every other
            // language, including the default it, puts the label between date and time.
            setState(getState().copy(
                dateTime = if (lang != null && !lang.equals("de", ignoreCase = true)) {
                    ticket.dataPrenotazioneSlot + " " +
                            context.getString(R.string.InfoSportelliSede_ore_sportelli_sede) + " " +
                            ticket.oraPrenotazioneSlot
                } else {
                    ticket.dataPrenotazioneSlot + " " +
                            ticket.oraPrenotazioneSlot + " " +
                            context.getString(R.string.InfoSportelliSede_ore_sportelli_sede)
                }
            ))

            // Tickets with status ANN, DEF or REI get the already-served text whatever their
            // service type.
            if (!ticket.codStato.equals("ANN", ignoreCase = true) &&
                !ticket.codStato.equals("DEF", ignoreCase = true) &&
                !ticket.codStato.equals("REI", ignoreCase = true)
            ) {
                // For P and T only statusText is filled. W starts PrenotazioniPinTask and adds the
                // web meeting handler unless webMeetingActivated is set. Any other type leaves
                // statusText as it was.
                when (ticket.tipologiaServizioErogato) {
                    "P" -> {
                        setState(getState().copy(
                            statusText = context.getString(
                                R.string.infosportellisede_intestazione_prenotazioneslot_tipologia_persona,
                                ticket.oraPrenotazioneSlot,
                                ticket.dataPrenotazioneSlot
                            )
                        ))
                    }
                    "T" -> {
                        setState(getState().copy(
                            statusText = context.getString(
                                R.string.infoSportelliSede_intestazione_prenotazioneslot_tipologia_telefonico,
                                ticket.oraPrenotazioneSlot,
                                ticket.dataPrenotazioneSlot
                            )
                        ))
                    }
                    "W" -> {
                        PrenotazioniPinTask(this, context).execute()
                        if (!webMeetingActivated) {
                            setState(getState().copy(onWebMeetingClick = ActionLambda3(this, 0)))
                        }
                    }
                }
            } else {
                setState(getState().copy(
                    statusText = context.getString(R.string.InfoSportelliSede_slot_giaservito)
                ))
            }

            // The single action button gets the cancel label and CancelLambda, or, when opened
            // from the bookings list, the bookings label and ActionLambda3 with kind 1.
            if (!fromMyBookings) {
                setState(getState().copy(
                    buttonText = context.getString(R.string.InfoSportelliSede_CANCELLA_sportelli_sede),
                    onButtonClick = CancelLambda(this, context, 0)
                ))
            } else {
                setState(getState().copy(
                    buttonText = context.getString(R.string.InfoSportelliSede_btn_le_mie_prenotazioni),
                    onButtonClick = ActionLambda3(this, 1)
                ))
            }

            // Aggiunge il ticket corrente in cima alla lista delle prenotazioni salvata in SharedPreferences
            if (fromMyBookings) {
                val cacheContext = this.context
                val prefs = cacheContext.getSharedPreferences("KEY_PREF", 0)
                val logMessage = "ticket -> " + ticket.progressivoTicket + " - " + ticket.orariSportelloMattina
                Log.d(tag, logMessage)

                // The saved list is parsed only when no list is in memory. Without saved JSON an
                // empty list is used, and a null parse result turns the add below into a no-op.
                if (tickets == null) {
                    val savedJson = prefs.getString("KEY_LISTA_TICKETS", null)
                    tickets = ArrayList()
                    if (savedJson != null) {
                        val type = AddTicketToListaType().getType()
                        val parsed = JsonMapper().fromJson(savedJson, type)
                        tickets = parsed as ArrayList<TicketVO>?
                    }
                }
                try {
                    val ticketList = tickets
                    if (ticketList != null) {
                        ticketList.add(0, ticket)
                    }
                } catch (e: Exception) {
                    Log.e(tag, "Exception", e)
                }
                // The whole list, including the new head entry, is serialized back. Failures of
                // BackupManager.dataChanged are ignored, so the preference write still happens.
                val editor = prefs.edit()
                editor.putString("KEY_LISTA_TICKETS", JsonMapper().toJson(tickets))
                try {
                    BackupManager(cacheContext).dataChanged()
                } catch (e: Exception) {
                }
                editor.apply()
            }
        } else {
            // Without a ticket, only the generic error message is set and no other fields are
            // filled.
            setState(getState().copy(
                message = context.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
            ))
        }
    }

    /**
     * Clears only errorMessage; the message field set for a missing ticket is left as is.
     */
    fun clearMessage() {
        setState(getState().copy(errorMessage = null))
    }

    companion object {
        @JvmStatic
        fun incrementLoading(viewModel: SlotDetailViewModel) {
            // Locks on the view model so concurrent calls keep the count and the flag consistent.
            // For example, two increments followed by one decrement leave the count at 1 and
            // isLoading true.
            synchronized(viewModel) {
                viewModel.loadingCount++
                viewModel.setState(viewModel.getState().copy(isLoading = true))
            }
        }

        @JvmStatic
        fun decrementLoading(viewModel: SlotDetailViewModel) {
            // Continuing the example, the second decrement brings the count to 0 and sets
            // isLoading to false.
            synchronized(viewModel) {
                viewModel.loadingCount--
                viewModel.setState(viewModel.getState().copy(isLoading = viewModel.loadingCount != 0))
            }
        }

        @JvmStatic
        fun removeTicket(viewModel: SlotDetailViewModel, ticketToRemove: TicketVO) {
            val prefs = viewModel.context.getSharedPreferences("KEY_PREF", 0)
            // Loads the saved list the same way as the constructor, but uses
            // RemoveTicketFromListaType to describe the JSON type.
            if (viewModel.tickets == null) {
                val savedJson = prefs.getString("KEY_LISTA_TICKETS", null)
                viewModel.tickets = ArrayList()
                if (savedJson != null) {
                    val type = RemoveTicketFromListaType().getType()
                    val parsed = JsonMapper().fromJson(savedJson, type)
                    viewModel.tickets = parsed as ArrayList<TicketVO>?
                }
            }
            val ticketList = viewModel.tickets
            val listTag = "listaTicket"
            val sizeStr = "presize-> ${ticketList!!.size}"
            Log.i(listTag, sizeStr)
            try {
                // remove drops the first element equal to ticketToRemove. When none matches, the
                // list is unchanged but is still written back below.
                viewModel.tickets!!.remove(ticketToRemove)
                val finalSizeStr = "size-> ${viewModel.tickets!!.size}"
                Log.i("listaTicket", finalSizeStr)
            } catch (e: Exception) {
                Log.e(viewModel.tag, "Exception", e)
            }
            val removedTag = "rimosso"
            val okStr = "ok"
            Log.i(removedTag, okStr)
            if (prefs != null) {
                val editor = prefs.edit()
                editor.putString("KEY_LISTA_TICKETS", JsonMapper().toJson(viewModel.tickets))
                try {
                    BackupManager(viewModel.context).dataChanged()
                } catch (e: Exception) {
                }
                editor.apply()
            }
        }
    }
}
