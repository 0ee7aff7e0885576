package it.inps.mobile.app.servizi.infosportellisede.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.infosportellisede.ParametriPrenotazione
import it.inps.mobile.app.servizi.infosportellisede.fragment.AUtilsListaTicket
import it.inps.mobile.app.servizi.infosportellisede.fragment.AttivazioneWebMeetingFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.CalendarioSlotFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.CancellaTesseraSanitariaFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.DettaglioPrenotazAttivaFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.DettaglioPrenotazScadutaFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.MenuCancellaFragment
import androidx.compose.runtime.mutableIntStateOf
import it.inps.mobile.app.servizi.infosportellisede.fragment.ConfermaPrenotSlotFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.DettaglioPrenotazSlotFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.OrarioSlotFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.PrenotaSenzaAuthFragment
import it.inps.mobile.app.servizi.infosportellisede.model.OrarioSlotVO
import it.inps.mobile.app.servizi.infosportellisede.model.PrePrenotazioneSlotVO
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO
import app.core.ActivityHolder
import app.core.PreferencesHelper
import o.BaseActivity

@AndroidEntryPoint
class PrenotazioneSportelliSedeActivity : BaseActivity(), CalendarioSlotFragment.OnDescrizionePrenotazioneListener,
    OrarioSlotFragment.OnAvantiListener, ConfermaPrenotSlotFragment.DescrizionePrenotazioneListener,
    DettaglioPrenotazAttivaFragment.OnAvantiListener, DettaglioPrenotazScadutaFragment.OnAvantiListener,
    MenuCancellaFragment.OnAvantiListener, CancellaTesseraSanitariaFragment.OnAvantiListener,
    DettaglioPrenotazSlotFragment.FragmentCallbacks, AttivazioneWebMeetingFragment.OnWebMeetingListener,
    PrenotaSenzaAuthFragment.OnSportelloSelectedListener {

    val keyCodiceSede = "KEY_CODICE_SEDE"
    val keyNomeSede = "KEY_NOME_SEDE"
    val keyIdPuntoInps = "KEY_IDPUNTOINPS"
    val keyListaSportelliPuntiInps = "LISTA_SPORTELLI_PUNTI_INPS"
    var nomeSede: String = ""
    var srcPortal = ""
    private var idPuntoInps: String? = null
    private var extraVal: Int = 0
    private lateinit var servizio: Servizio

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.WHITE, Color.WHITE),
            navigationBarStyle = SystemBarStyle.light(Color.WHITE, Color.WHITE)
        )
        super.onCreate(savedInstanceState)
        intent.extras?.let {
            srcPortal = it.getString("SRC_PORTAL", "")
            if (srcPortal.equals("1")) srcPortal = ""
            servizio = it.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
            extraVal = it.getInt("KEY_EXTRA_VAL", 0)
        }
        supportActionBar?.hide()
        val inputParams: ParametriPrenotazione
        val keyMap: String

        // 0 shows the booking description for one office, 1 the user's bookings, 2 the bookable
        // counters, and anything else the description without ids.
        when (extraVal) {
            0 -> {
                // Modes 0 and 2 require extras and a non-null office name; the !! throws
                // otherwise.
                val codiceSede = intent.extras!!.getString(keyCodiceSede)
                nomeSede = intent.extras!!.getString(keyNomeSede)!!
                idPuntoInps = intent.extras!!.getString(keyIdPuntoInps)
                inputParams = ParametriPrenotazione(
                    codiceSede = codiceSede,
                    idPuntoINPS = idPuntoInps
                )
                keyMap = "DescrizionePrenotazione"
            }
            1 -> {
                inputParams = ParametriPrenotazione()
                keyMap = "LeMiePrenotazioni"
            }
            2 -> {
                // Only mode 2 creates an ActivityHolder for this activity.
                ActivityHolder(this)
                val codiceSede = intent.extras!!.getString(keyCodiceSede)
                nomeSede = intent.extras!!.getString(keyNomeSede)!!
                idPuntoInps = intent.extras!!.getString(keyIdPuntoInps)

                val listaSportInps = intent.extras!!.getString(keyListaSportelliPuntiInps)
                // A missing list string yields a null list rather than an empty one.
                val listaSportelli: ArrayList<SportelloSedeVO>? = Gson().fromJson(
                    listaSportInps,
                    object : TypeToken<ArrayList<SportelloSedeVO>>() {}.type)
                inputParams = ParametriPrenotazione(
                    codiceSede = codiceSede,
                    idPuntoINPS = idPuntoInps,
                    listaSportelliPuntiInps = listaSportelli
                )
                keyMap = "ListaSportelliPrenotabili"
            }
            else -> {
                // Same screen as mode 0, but codiceSede and idPuntoINPS stay null.
                inputParams = ParametriPrenotazione()
                keyMap = "DescrizionePrenotazione"
            }
        }
        setContent {
            ScreenContent(inputParams, keyMap)
        }
    }

    /**
     * The slot calendar of a counter that takes bookings only on slots, over the counters' list
     * (back returns to it). The counter carries the office's name, as the calendar shows it.
     */
    fun mostraCalendarioSlot(sportello: SportelloSedeVO) {
        cfSenzaAuth = null
        sportello.nomeSede = nomeSede
        val fragment = CalendarioSlotFragment()
        fragment.arguments = Bundle().apply {
            putString("key_sportello", Gson().toJson(sportello))
            putString("idPuntoInps", idPuntoInps ?: "")
        }
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
    }

    /** The calendar's description of the booking, shown as a message. */
    override fun onDescrizionePrenotazioneSelected(descrizione: String?) {
        android.app.AlertDialog.Builder(this).setMessage(descrizione ?: "").setPositiveButton(android.R.string.ok, null).show()
    }

    /** The endpoint named [key] in the private endpoint.properties, or "" when there is none. */
    private fun endpoint(key: String): String = try {
        openFileInput("endpoint.properties").use { java.util.Properties().apply { load(it) }.getProperty(key) ?: "" }
    } catch (e: Exception) {
        ""
    }

    /** The arguments every slot booking screen reads: session, app version, portal, the user's fiscal code. */
    private fun argomentiPrenotazione(sportello: SportelloSedeVO, data: String): Bundle {
        val impostazioni = PreferencesHelper.getPreferences(this, "Impostazioni")
        return Bundle().apply {
            putString("KEY_Cookie", impostazioni.getString("KEY_COOKIE", ""))
            putString("KEY_SRC_PORTAL", srcPortal)
            putString("KEY_VERSIONE_APP", packageManager.getPackageInfo(packageName, 0).versionName ?: "")
            putString("KEY_CF", cfSenzaAuth ?: impostazioni.getString("textCFperservizi", ""))
            putString("KEY_DATA_SCELTA", data)
            putString("KEY_ID_PUNTO_INPS", idPuntoInps ?: "")
            putString("KEY_SPORTELLO_SCELTO", Gson().toJson(sportello))
        }
    }

    private fun mostra(fragment: androidx.fragment.app.Fragment) {
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
    }

    /** The time slots of the day chosen in a counter's slot calendar. */
    fun mostraOrarioSlot(sportello: SportelloSedeVO, giorno: java.util.Date) {
        val data = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ITALY).format(giorno)
        val fragment = OrarioSlotFragment()
        fragment.arguments = argomentiPrenotazione(sportello, data).apply {
            putString("KEY_ENDPOINT_1", endpoint("endpoint_infosportellisede_preconfermaslot"))
            putBoolean("KEY_PRENOTA_CON_PIN", cfSenzaAuth != null)
        }
        mostra(fragment)
    }

    /** The user's bookings, as the office detail's "Le mie prenotazioni" opens them. */
    fun mostraLeMiePrenotazioni() {
        val intent = android.content.Intent(this, PrenotazioneSportelliSedeActivity::class.java)
        intent.putExtra("KEY_EXTRA_VAL", 1)
        intent.putExtra("KEY_SERVIZIO_SELEZIONATO", servizio)
        startActivityForResult(intent, 39)
    }

    /** The slot was held for the user: the booking form, over the time slots. */
    override fun onPrenotazioneSlot(orarioSlot: OrarioSlotVO?, prePrenotazioneSlot: PrePrenotazioneSlotVO?, prenotaConPin: Boolean) {
        val orari = supportFragmentManager.fragments.filterIsInstance<OrarioSlotFragment>().lastOrNull() ?: return
        val args = orari.requireArguments()
        val fragment = ConfermaPrenotSlotFragment()
        fragment.arguments = Bundle(args).apply {
            putString("KEY_ENDPOINT", endpoint("endpoint_infosportellisede_confermaprenotazioneslot"))
            putString("KEY_ORARIO_SCELTO", Gson().toJson(orarioSlot))
            putSerializable("KEY_SLOT", prePrenotazioneSlot)
            putBoolean("IS_CON_AUTH", !prenotaConPin)
        }
        mostra(fragment)
    }

    /** The time slots' way to the user's bookings; over an active booking or the health card's form, the booking was cancelled. */
    override fun onAvanti() {
        val top = supportFragmentManager.fragments.lastOrNull()
        if (top is DettaglioPrenotazAttivaFragment || top is CancellaTesseraSanitariaFragment) prenotazioneCancellata() else mostraLeMiePrenotazioni()
    }

    /** The tax code of the booking without sign-in, once verified (PrenotaSenzaAuthFragment). */
    var cfSenzaAuth: String? = null

    /** The slot, its day and counter of the booking without sign-in, as the SMS code step reads them. */
    var slotSenzaAuth: OrarioSlotVO? = null
    var dataSenzaAuth: String? = null
    var sportelloSenzaAuth: SportelloSedeVO? = null

    /** Booking without signing in: the tax code of who will come is asked and verified first. */
    fun mostraPrenotaSenzaAuth(sportello: SportelloSedeVO) {
        val fragment = PrenotaSenzaAuthFragment()
        fragment.arguments = Bundle().apply {
            putString("KEY_ENDPOINT", endpoint("endpoint_infosportellisede_verifica_cf"))
            putString("KEY_VERSIONE_APP", getVersionApp())
            putString("KEY_Cookie", getCookie())
            putString("KEY_SRC_PORTAL", srcPortal)
            putString(fragment.keySportello, Gson().toJson(sportello))
        }
        mostra(fragment)
    }

    /** The tax code is verified: the counter's slot calendar, booking for it. */
    override fun onSportelloConfirmed(sportello: SportelloSedeVO?, codiceFiscale: String?) {
        supportFragmentManager.popBackStack()
        if (sportello != null) mostraCalendarioSlot(sportello)
        cfSenzaAuth = codiceFiscale
    }

    /** Without sign-in the form's data go to the SMS code step, over the booking screens. */
    override fun onDatiConfermati(
        motivo: String, idTipologia: String, idSlot: String, cellulare: String, codiceFiscale: String, email: String,
        codiceFiscaleDelegante: String, data: String, ora: String, nomeSede: String, denominazione: String,
        idSportello: String, isAuth: Boolean
    ) {
        slotSenzaAuth = OrarioSlotVO(ora = ora, id = idSlot)
        dataSenzaAuth = data
        sportelloSenzaAuth = SportelloSedeVO().also { it.idSportello = idSportello; it.denominazione = denominazione; it.nomeSede = nomeSede }
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val campi = listOf(motivo, idTipologia, cellulare, email, codiceFiscaleDelegante).joinToString("/") { android.net.Uri.encode(it.ifEmpty { "placeholder" }) }
        navController?.navigate("VerificaOTP/$campi")
    }

    /** The booking is made: its detail replaces the booking screens, and keeps it in the user's list of bookings. */
    override fun onPrenotazioneReady(prenotazione: TicketVO, isValid: Boolean, isDone: Boolean) {
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        mostraDettaglioSlot(prenotazione, true)
    }

    /** A booked time slot: just booked ([prenotazione]) or chosen among the user's bookings. */
    fun mostraDettaglioSlot(ticket: TicketVO, prenotazione: Boolean) {
        val fragment = DettaglioPrenotazSlotFragment()
        fragment.arguments = Bundle().apply {
            putString("KEY_ENDPOINT", endpoint("endpoint_service_gateway"))
            putString("KEY_ENDPOINT_1", endpoint("endpoint_infosportellisede_getprenotazioni_conpin"))
            putString("KEY_ENDPOINT_CANCELLA_SLOT", endpoint("endpoint_infosportellisede_canc_prenotazioneslot"))
            putString("KEY_SERVIZIO", endpoint("servizio_sportellisede_webmeeting").ifEmpty { null })
            putString("KEY_METODO", endpoint("metodo_sportellisede_attiva_webmeeting").ifEmpty { null })
            putString("KEY_Cookie", getCookie())
            putString("KEY_SRC_PORTAL", srcPortal)
            putString("KEY_VERSIONE_APP", getVersionApp())
            putBoolean("KEY_ISPRENOTAZIONE", prenotazione)
            putString("KEY_TICKET", Gson().toJson(ticket))
        }
        mostra(fragment)
    }

    /** "Le mie prenotazioni" of a booking just made. */
    override fun onNextStep() {
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        mostraLeMiePrenotazioni()
    }

    override fun onTicketSelected(ticket: TicketVO?) {
        if (ticket != null) mostraDettaglioSlot(ticket, false)
    }

    override fun onCancel() {
        supportFragmentManager.popBackStack()
    }

    /** The booking screens' navigation (set by ScreenContent), which the booked web meeting's page joins. */
    var navController: androidx.navigation.NavController? = null

    /** The web meeting's page: its link (Teams) and the documents exchanged for the booking, over the booking screens. */
    override fun onWebMeetingReady(urlTeams: String, idPrenotazione: String, sportelloPerPoloSpecialistico: Boolean) {
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        navController?.navigate("WebMeeting/" + android.net.Uri.encode(urlTeams) + "/" + idPrenotazione.ifEmpty { "placeholder" } + "/" + sportelloPerPoloSpecialistico)
    }

    /** Bumped when a booking is cancelled, so the bookings' list reloads what is kept. */
    val prenotazioniAggiornate = mutableIntStateOf(0)

    /** What every booking screen reads from its arguments, and the booking as JSON under [ticketKey]. */
    private fun mostra(fragment: androidx.fragment.app.Fragment, ticketKey: String, ticketJson: String, endpoint: String?, endpoint1: String? = null) {
        fragment.arguments = Bundle().apply {
            putString("KEY_ENDPOINT", endpoint)
            putString("KEY_ENDPOINT_1", endpoint1)
            putString("KEY_Cookie", getCookie())
            putString("KEY_SRC_PORTAL", srcPortal)
            putString("KEY_VERSIONE_APP", getVersionApp())
            putString("KEY_TIMEOUT", "30")
            putString(ticketKey, ticketJson)
        }
        mostra(fragment)
    }

    /**
     * The detail of a booking chosen in the user's bookings: a booking for today shows its live
     * queue (reloaded every KEY_TIMEOUT seconds), an older one is shown as expired. Both cancel it.
     */
    fun mostraDettaglioPrenotazione(ticket: TicketVO) {
        // a booked time slot has its own detail
        if (ticket.oraPrenotazioneSlot.isNotEmpty()) return mostraDettaglioSlot(ticket, false)
        val json = Gson().toJson(ticket)
        val cancella = endpoint("endpoint_infosportellisede_canc_prenotazioneslot")
        if (AUtilsListaTicket.isToday(ticket)) {
            mostra(DettaglioPrenotazAttivaFragment(), "KEY_TICKETCREATO", json, endpoint("endpoint_infosportellisede_verifica_prenotazioni"), cancella)
        } else {
            mostra(DettaglioPrenotazScadutaFragment(), "KEY_TICKET", json, cancella)
        }
    }

    /** The menu that cancels a booking with the user's authentication or with the health card. */
    fun mostraMenuCancella(ticket: TicketVO) {
        mostra(MenuCancellaFragment(), "KEY_TICKETCREATO", Gson().toJson(ticket), endpoint("endpoint_infosportellisede_canc_prenotazioneslot"))
    }

    /** A booking was cancelled: back to the bookings' list, which reloads. */
    private fun prenotazioneCancellata() {
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        prenotazioniAggiornate.intValue++
    }

    override fun onCompleted() = prenotazioneCancellata()

    override fun onConfirm() = prenotazioneCancellata()

    override fun onBack() {
        supportFragmentManager.popBackStack()
    }

    /** The cancel menu's way with the health card: its tax code and expiry date cancel the booking. */
    override fun onAvanti(ticketPrenotato: TicketVO?) {
        mostra(CancellaTesseraSanitariaFragment(), "KEY_TICKETCREATO", Gson().toJson(ticketPrenotato), endpoint("endpoint_infosportellisede_canc_prenotazioneslot"))
    }
}
