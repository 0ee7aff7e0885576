/*
 * Hosts the cassetto previdenziale screens in a single activity, showing one fragment at a time in
 * R.id.frame. Each show* method reads the endpoint URLs it needs from endpoint.properties in the
 * app's private file storage. It puts them in a Bundle along with getCookie(), srcPortal and a
 * fixed KEY_VERSIONE_APP literal, then replaces the current fragment and pushes the change onto
 * the back stack. The interface overrides at the bottom pass fragment callbacks to these methods,
 * so fragments move between screens through this host. onCreate must first set srcPortal and
 * servizio from the intent, because every bundle built later copies srcPortal. The fragment back
 * stack is the shared state here: several methods pop entries before pushing, and showRequestList
 * names its entry so showRequestDetail can return to it.
 */
package it.inps.mobile.app.servizi.cassettoprevidenziale.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import app.core.ActivityHolder
import it.inps.mobile.app.servizi.activity.databinding.ActivityCassettoPrevidenzialeBinding
import app.core.AppointmentDetailFragment2
import app.core.AppointmentListener
import app.core.AppointmentsNavigator
import app.core.CalendarListener
import app.core.CalendarViewListener
import app.core.CassettoCalendarFragment
import app.core.CassettoDettaglioFragment
import app.core.CassettoHomeFragment
import app.core.CassettoListListener
import app.core.CassettoListaRichiesteFragment
import app.core.CassettoListener
import app.core.CassettoRequestListener
import app.core.CassettoRicercaFragment
import app.core.CassettoRispondiFragment
import app.core.CassettoRispondiListener
import app.core.ContactDataHandler
import o.BaseActivity
import app.core.HomeListener
import com.google.gson.Gson
import app.core.MenuTaskFragment
import app.core.NewRequestFragment
import app.core.NuovoAppuntamentoFragment
import app.core.NuovoAppuntamentoListener
import app.core.OnAppointmentDetailListener
import app.core.OnCassettoRicercaListener
import app.core.PosizioneContributivaListener
import app.core.PosizioneContributivaSearchFragment
import app.core.RequestNavigator
import app.core.OnCassettoPrevidenzialeDettaglioRichiestaListener
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.TicketCassetto
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import java.util.ArrayList
import java.util.Properties

/**
 * Implements every navigation and listener interface its fragments call back into, so no fragment
 * needs to know another fragment's class or its argument keys.
 */
class CassettoPrevidenzialeActivity : BaseActivity(),
    AppointmentsNavigator,
    RequestNavigator,
    CalendarListener,
    NuovoAppuntamentoListener,
    OnAppointmentDetailListener,
    AppointmentListener,
    CalendarViewListener,
    PosizioneContributivaListener,
    CassettoRequestListener,
    CassettoRispondiListener,
    OnCassettoPrevidenzialeDettaglioRichiestaListener,
    OnCassettoRicercaListener,
    CassettoListListener,
    HomeListener,
    CassettoListener {
    /**
     * Inflated lazily without synchronization, because it is only touched on the main thread, and
     * first built by setContentView in onCreate.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCassettoPrevidenzialeBinding.inflate(layoutInflater) }

    /**
     * Set from the intent in onCreate; when present, only its nome is used, as the action bar
     * title.
     */
    var servizio: Servizio? = null

    /**
     * Copied into every argument bundle under KEY_SRC_PORTAL; onCreate replaces the value "1" with
     * an empty string before any screen reads it.
     */
    var srcPortal = ""

    /**
     * Opens the appointment detail screen. Both lists are turned into JSON text so they fit in
     * string Bundle arguments. The Int i is stored as given under frag.appointmentKey. The only
     * endpoint passed is the one for cancelling an appointment, placed under KEY_ENDPOINT.
     */
    fun showAppointmentDetail(result: ArrayList<*>, listaAppuntamenti: ArrayList<*>, i: Int) {
        ActivityHolder(this)

        // Gson serializes the raw ArrayList elements as they are, so the fragment must parse the
        // JSON back into whatever element type it expects.
        val resultJson = Gson().toJson(result)
        val listaAppuntamentiJson = Gson().toJson(listaAppuntamenti)

        // Endpoints are read from the local endpoint.properties file
        var endpointCancella = ""
        // If the file is missing or the key is absent, the exception is printed and
        // endpointCancella keeps its initial value; the fragment still opens.
        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_cancella_appuntamento")?.let {
                endpointCancella = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The cookie and portal are read once per call, so a fragment keeps the values from the
        // moment it was opened, even if srcPortal changes later.
        val cookie = this.getCookie()
        val srcPortal = this.srcPortal

        AppointmentDetailFragment2().let { frag ->
            Bundle().let { args ->
                args.putString(frag.listKey, resultJson)
                args.putString(frag.appointmentsListKey, listaAppuntamentiJson)
                args.putInt(frag.appointmentKey, i)
                // KEY_ENDPOINT does not hold the same kind of endpoint on every screen: here it is
                // the cancel endpoint, while other methods put their list or detail URL under it.
                args.putString("KEY_ENDPOINT", endpointCancella)
                args.putString("KEY_Cookie", cookie)
                args.putString("KEY_SRC_PORTAL", srcPortal)
                args.putString("KEY_VERSIONE_APP", "4.1.3")
                frag.arguments = args
            }
            // replace removes whatever fragment is in R.id.frame. addToBackStack(null) lets the
            // back button restore that fragment without giving the entry a name that other code
            // can pop to.
            supportFragmentManager.beginTransaction().let { tran ->
                tran.replace(R.id.frame, frag)
                tran.addToBackStack(null)
                tran.commit()
            }
        }

    }

    /**
     * Opens the detail of the ticket idTicket. With clearBackStack set, it first returns to the
     * request list and then pushes the detail on top of it.
     */
    fun showRequestDetail(idTicket: String, clearBackStack: Boolean) {
        val fragmentManager = supportFragmentManager

        if (clearBackStack) {
            // Flags 0 make the pop non-inclusive: it removes every entry above the one named
            // "listaRichieste" but keeps that entry. For example, the stack [listaRichieste,
            // detail, rispondi] becomes [listaRichieste], and the new detail is pushed above it.
            // If no entry has that name, nothing is popped.
            fragmentManager.popBackStack("listaRichieste", 0)
        }

        ActivityHolder(this)

        var endpointDettaglio = ""
        var endpointDatisede = ""
        // Each key is read in its own try block, which opens and loads the file again. A failure
        // on the detail key therefore does not stop the attempt to read the headquarters-data key
        // below.
        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_dettaglio_richiesta")?.let {
                endpointDettaglio = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cass_prev_dati_sede")?.let {
                endpointDatisede = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val cookie = this.getCookie()
        val srcPortal = this.srcPortal

        CassettoDettaglioFragment().let { frag ->
            Bundle().let { args ->
                args.putString(frag.idTicketKey, idTicket)
                // The headquarters-data endpoint uses the fragment's own key, while the
                // ticket-detail endpoint goes under the shared KEY_ENDPOINT.
                args.putString(frag.datiSedeKey, endpointDatisede)
                args.putString("KEY_ENDPOINT", endpointDettaglio)
                args.putString("KEY_Cookie", cookie)
                args.putString("KEY_SRC_PORTAL", srcPortal)
                args.putString("KEY_VERSIONE_APP", "4.1.3")
                frag.arguments = args
            }
            fragmentManager.beginTransaction().let { tran ->
                tran.replace(R.id.frame, frag)
                tran.addToBackStack(null)
                tran.commit()
            }
        }
    }

    /**
     * Opens the request list filtered by the given strings, which are passed on unchanged. This is
     * the only screen pushed under the name "listaRichieste", the entry that showRequestDetail
     * pops back to.
     */
    fun showRequestList(
        oggetto: String,
        stato: String,
        mittente: String,
        posContributiva: String,
        dalApertura: String,
        alApertura: String,
        dalAgg: String,
        alAgg: String,
        clearSearch: Boolean
    ) {
        val fragmentManager = supportFragmentManager

        ActivityHolder(this)

        // The current fragment must be captured before any pop, because the pops below change what
        // sits in R.id.frame.
        val fragData = fragmentManager.findFragmentById(R.id.frame)

        var cerca_attivo = false
        if (fragData is CassettoRicercaFragment) {
            cerca_attivo = true
        }

        // Two entries are popped. For example, a stack ending in [listaRichieste, ricerca] loses
        // both, so the new filtered list takes the place of the old list instead of stacking on
        // top of the search screen.
        if (clearSearch) {
            fragmentManager.popBackStack()

            fragmentManager.popBackStack()

            // Only when the search screen was showing is cerca_attivo stored as true in the
            // private "myFiltro" preferences; this method never resets it to false.
            if (cerca_attivo) {
                //salvo la ricerca
                val myPrefs = this.getSharedPreferences("myFiltro", Context.MODE_PRIVATE)
                val firstRun = myPrefs.edit()

                firstRun.putBoolean("cerca_attivo", true)
                firstRun.apply()
                firstRun.commit()
            }
        }


        // The list endpoint goes under KEY_ENDPOINT; the filter values use the key constants on
        // CassettoListaRichiesteFragment's companion, not instance fields.
        var endpoint = ""
        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_lista_richieste")?.let {
                endpoint = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val cookie = this.getCookie()
        val srcPortal = this.srcPortal

        CassettoListaRichiesteFragment().let { frag ->
            Bundle().let { args ->
                args.putString(CassettoListaRichiesteFragment.oggettoKey, oggetto)
                args.putString(CassettoListaRichiesteFragment.statoKey, stato)
                args.putString(CassettoListaRichiesteFragment.mittenteKey, mittente)
                args.putString(CassettoListaRichiesteFragment.posizioneContributivaKey, posContributiva)
                args.putString(CassettoListaRichiesteFragment.dalAlapKey, dalApertura)
                args.putString(CassettoListaRichiesteFragment.alapKey, alApertura)
                args.putString(CassettoListaRichiesteFragment.dalAggiornamentoKey, dalAgg)
                args.putString(CassettoListaRichiesteFragment.alAggiornamentoKey, alAgg)
                args.putString("KEY_ENDPOINT", endpoint)
                args.putString("KEY_Cookie", cookie)
                args.putString("KEY_SRC_PORTAL", srcPortal)
                args.putString("KEY_VERSIONE_APP", "4.1.3")
                frag.arguments = args
            }

            fragmentManager.beginTransaction().let { tran ->
                tran.replace(R.id.frame, frag)
                // Naming this entry lets popBackStack("listaRichieste", 0) in showRequestDetail
                // come back here. If there are several entries with this name, the pop stops at
                // the most recent one.
                tran.addToBackStack("listaRichieste")
                tran.commit()
            }
        }
    }

    /**
     * Opens the new-request form. With clearBackStack set, exactly one entry is popped first,
     * which replaces the screen on top instead of stacking the form over it.
     */
    fun showNewRequest(clearBackStack: Boolean) {
        if (clearBackStack) this.supportFragmentManager.popBackStack()

        ActivityHolder(this)

        var endpointLista = ""
        var endpointUpload = ""
        var endpointOggetti = ""
        var endpointPosizioni = ""
        var endpointInvia = ""
        var endpointDatisede = ""
        var endpointCf = ""

        // Seven independent reads, one per endpoint. Any key that fails stays at its initial
        // value, and the form opens with whatever was found.
        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_lista_cf")?.let {
                endpointLista = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_upload_allegati")?.let {
                endpointUpload = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_lista_oggetti")?.let {
                endpointOggetti = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_lista_posizioni_contributive")?.let {
                endpointPosizioni = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cass_prev_invia_richiesta")?.let {
                endpointInvia = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cass_prev_dati_sede")?.let {
                endpointDatisede = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_get_dati_contatto")?.let {
                endpointCf = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        val cookie = this.getCookie()
        val srcPortal = this.srcPortal

        NewRequestFragment().let { frag ->
            Bundle().let { args ->
                args.putString("KEY_ENDPOINT", endpointLista)
                args.putString("KEY_Cookie", cookie)
                args.putString(frag.positionKey, endpointPosizioni)
                args.putString(frag.attachmentsKey, endpointUpload)
                args.putString(frag.sendKey, endpointInvia)
                args.putString(frag.contactKey, endpointCf)
                args.putString(frag.headquartersKey, endpointDatisede)
                args.putString("KEY_SRC_PORTAL", srcPortal)
                args.putString("KEY_VERSIONE_APP", "4.1.3")
                args.putString(frag.objectsKey, endpointOggetti)
                frag.arguments = args
            }
            supportFragmentManager.beginTransaction().let { tran ->
                tran.replace(R.id.frame, frag)
                tran.addToBackStack(null)
                tran.commit()
            }
        }

    }

    /**
     * Opens the new-appointment form with nine endpoints. It pops nothing, so the form always
     * opens on top of the current screen.
     */
    override fun showNewAppointment() {
        ActivityHolder(this)

        var endpointLista = ""
        var endpointCf = ""
        var endpointOggetti = ""
        var endpointPrenota = ""
        var endpointPosizioni = ""
        var endpointSede = ""
        var endpointPunti = ""
        var endpointUpload = ""
        var endpointGiorni = ""

        // The contact, headquarters and list endpoints here use the agenda-specific keys, which
        // differ from the keys showNewRequest reads for similar data.
        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_lista_matricole_agenda")?.let {
                endpointLista = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_dati_contatto_agenda")?.let {
                endpointCf = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_lista_oggetti")?.let {
                endpointOggetti = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_prenota_appuntamento")?.let {
                endpointPrenota = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_lista_posizioni_contributive")?.let {
                endpointPosizioni = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_sede_azienda_agenda")?.let {
                endpointSede = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_lista_punti_incontro")?.let {
                endpointPunti = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_upload_allegati")?.let {
                endpointUpload = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_giorni_disponibili")?.let {
                endpointGiorni = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val cookie = this.getCookie()
        val srcPortal = this.srcPortal

        NuovoAppuntamentoFragment().let { frag ->
            Bundle().let { args ->
                args.putString("KEY_ENDPOINT", endpointLista)
                args.putString(frag.contattoKey, endpointCf)
                args.putString(frag.oggettiKey, endpointOggetti)
                args.putString(frag.posizioneKey, endpointPosizioni)
                args.putString(frag.giorniKey, endpointGiorni)
                args.putString(frag.updateKey, endpointUpload)
                args.putString(frag.sedeKey, endpointSede)
                args.putString(frag.puntiIncontroKey, endpointPunti)
                args.putString("KEY_Cookie", cookie)
                args.putString("KEY_SRC_PORTAL", srcPortal)
                args.putString(frag.invioKey, endpointPrenota)
                args.putString("KEY_VERSIONE_APP", "4.1.3")
                frag.arguments = args
            }
            supportFragmentManager.beginTransaction().let { tran ->
                tran.replace(R.id.frame, frag)
                tran.addToBackStack(null)
                tran.commit()
            }
        }

    }

    /**
     * Opens the available-time-slots screen for the chosen matricola, sede, meeting point and
     * date. These are passed on as strings together with the single orari_disponibili endpoint.
     */
    fun showAppointmentSlots(
        matricola: String, sede: String,
        puntoIncontro: String,
        dataSelezionata: String
    ) {
        ActivityHolder(this)

        var endpoint = ""
        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_orari_disponibili")?.let {
                endpoint = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val cookie = this.getCookie()
        val srcPortal = this.srcPortal

        // The slots screen is built as a MenuTaskFragment, and its argument keys are read from
        // that instance.
        MenuTaskFragment().let { frag ->
            Bundle().let { args ->
                args.putString(frag.matricolaKey, matricola)
                args.putString(frag.sedeKey, sede)
                args.putString(frag.puntoIncontroKey, puntoIncontro)
                args.putString(frag.dataKey, dataSelezionata)
                args.putString("KEY_ENDPOINT", endpoint)
                args.putString("KEY_Cookie", cookie)
                args.putString("KEY_SRC_PORTAL", srcPortal)
                args.putString("KEY_VERSIONE_APP", "4.1.3")
                frag.arguments = args

            }
            supportFragmentManager.beginTransaction().let { tran ->
                tran.replace(R.id.frame, frag)
                tran.addToBackStack(null)
                tran.commit()
            }
        }

    }

    /**
     * Opens the contribution-position search with one string argument under frag.key. No endpoint,
     * cookie or portal is passed, so this screen gets only that string. key may be null, and
     * putString stores the null.
     */
    fun showPosizioneSearch(key: String?) {
        ActivityHolder(this)

        PosizioneContributivaSearchFragment().let { frag ->
            Bundle().let { args ->
                args.putString(frag.key, key)
                frag.arguments = args
            }
            supportFragmentManager.beginTransaction().let { tran ->
                tran.replace(R.id.frame, frag)
                tran.addToBackStack(null)
                tran.commit()
            }
        }

    }

    /**
     * Always pops one entry before pushing the search screen, so the screen that asked for the
     * search is replaced rather than kept under it.
     */
    fun showSearch() {
        this.supportFragmentManager.popBackStack()

        ActivityHolder(this)

        var cf = ""
        var mittenti = ""
        var oggetti = ""
        var stati = ""
        var posizioni = ""
        // Five endpoints are read for the search filters: cf, senders, states, objects and
        // contribution positions.
        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_lista_cf")?.let {
                cf = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_lista_mittenti")?.let {
                mittenti = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_lista_stati")?.let {
                stati = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_lista_oggetti")?.let {
                oggetti = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_lista_posizioni_contributive")?.let {
                posizioni = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val cookie = this.getCookie()
        val srcPortal = this.srcPortal

        // Unlike the other screens, arguments go through CassettoRicercaFragment.newInstance in
        // positional order, with an empty string first. Changing the order of these arguments
        // would swap endpoints between filters.
        CassettoRicercaFragment.newInstance("", cf, mittenti, stati, oggetti, posizioni, cookie, srcPortal).let { frag ->
            supportFragmentManager.beginTransaction().let { tran ->
                tran.replace(R.id.frame, frag)
                tran.addToBackStack(null)
                tran.commit()
            }
        }
    }

    /**
     * Opens the reply form for a ticket. The ContactDataHandler is turned into JSON so it can
     * travel in a string Bundle argument, which means the fragment gets a copy of it and not the
     * same object.
     */
    fun showRispondi(
        matricola: String,
        idTicket: String,
        oggetto: String,
        handlerParserCassDatiContatto: ContactDataHandler,
        clearBackStack: Boolean
    ) {
        ActivityHolder(this)

        // This pop runs before the new transaction is committed. FragmentManager applies queued
        // operations in order, so the screen on top is removed first and the reply form is then
        // pushed in its place.
        if (clearBackStack) this.supportFragmentManager.popBackStack()

        val handlerJson = Gson().toJson(handlerParserCassDatiContatto)

        var endpointOggetti = ""
        var endpointAllegati = ""
        var endpointInvio = ""
        var endpointDatiSede = ""

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cass_prev_invia_richiesta")?.let {
                endpointInvio = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cass_prev_dati_sede")?.let {
                endpointDatiSede = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_lista_oggetti")?.let {
                endpointOggetti = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_upload_allegati")?.let {
                endpointAllegati = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val cookie = this.getCookie()
        val srcPortal = this.srcPortal

        CassettoRispondiFragment().let { frag ->
            Bundle().let { args ->
                args.putString(frag.handlerDatiContrattoKey, handlerJson)
                args.putString(frag.matricolaKey, matricola)
                args.putString(frag.ticketKey, idTicket)
                args.putString(frag.oggettoKey, oggetto)
                // On the reply screen KEY_ENDPOINT carries the objects-list endpoint, while send,
                // headquarters data and attachments use the fragment's keys.
                args.putString("KEY_ENDPOINT", endpointOggetti)
                args.putString(frag.invioKey, endpointInvio)
                args.putString(frag.datiSedeKey, endpointDatiSede)
                args.putString(frag.allegatiKey, endpointAllegati)
                args.putString("KEY_Cookie", cookie)
                args.putString("KEY_SRC_PORTAL", srcPortal)
                args.putString("KEY_VERSIONE_APP", "4.1.3")
                frag.arguments = args
            }

            supportFragmentManager.beginTransaction().let { tran ->
                tran.replace(R.id.frame, frag)
                tran.addToBackStack(null)
                tran.commit()
            }
        }

    }

    /**
     * Opens the appointments calendar. With clearBackStack set, it pops three entries first. For
     * example, a stack ending in [calendar, detail, slots] is emptied down to what lies below the
     * calendar, and the new calendar replaces those screens instead of stacking above them.
     */
    fun showCalendar(clearBackStack: Boolean) {
        ActivityHolder(this)

        if (clearBackStack) {
            this.supportFragmentManager.popBackStack()
            this.supportFragmentManager.popBackStack()
            this.supportFragmentManager.popBackStack()
        }

        // Only the appointments-list endpoint is needed; a missing key leaves it at its initial
        // value, and the calendar opens anyway.
        var endpoint = ""
        try {
            val openfile = this.openFileInput("endpoint.properties")

            val prop = Properties()
            openfile.use { prop.load(it) }
            prop.getProperty("endpoint_cassettoprev_aziende_lista_appuntamenti")?.let {
                endpoint = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val cookie = this.getCookie()
        val srcPortal = this.srcPortal

        CassettoCalendarFragment().let { frag ->
            Bundle().let { args ->
                args.putString("KEY_ENDPOINT", endpoint)
                args.putString("KEY_Cookie", cookie)
                args.putString("KEY_SRC_PORTAL", srcPortal)
                args.putString("KEY_VERSIONE_APP", "4.1.3")
                frag.arguments = args
            }

            supportFragmentManager.beginTransaction().let { tran ->
                tran.replace(R.id.frame, frag)
                tran.addToBackStack(null)
                tran.commit()
            }
        }

    }

    /**
     * Sets up the layout, reads the intent, titles the action bar and, on first creation only,
     * shows the home fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Without extras, srcPortal stays at its field default and servizio stays null. When
        // extras are present, they must carry a Servizio under KEY_SERVIZIO_SELEZIONATO, because
        // the non-null cast throws if that value is missing.
        intent.extras?.let {
            srcPortal = it.getString("SRC_PORTAL", "")

            // "1" means no source portal is passed on
            if (srcPortal == "1") srcPortal = ""

            this.servizio = it.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }

        // The default action bar title is replaced by a custom layout. Its textView1 shows
        // servizio's nome only when a Servizio was received.
        this.supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.setCustomView(R.layout.inpsmobile_title_actionbar)

            this.servizio?.let {
                actionBar.customView
                    .findViewById<AppCompatTextView>(R.id.textView1)?.text = it.nome
            }
        }

        ActivityHolder(this)

        // When the activity is recreated, the FragmentManager restores the saved fragments itself,
        // so adding home again would stack a duplicate. Home is not added to the back stack, so it
        // stays at the bottom, under every screen opened later.
        if (savedInstanceState == null) this.supportFragmentManager.beginTransaction().let { tran ->
            val frag = CassettoHomeFragment()
            frag.arguments = Bundle()
            tran.replace(R.id.frame, frag)
            tran.commit()
        }
    }

    // What the drawer's screens and their click handlers ask of the host: each opens one of the
    // screens above.

    override fun openRequestList(
        oggetto: String, stato: String, mittente: String, posContributiva: String,
        dalApertura: String, alApertura: String, dalAgg: String, alAgg: String, clearSearch: Boolean
    ) = showRequestList(oggetto, stato, mittente, posContributiva, dalApertura, alApertura, dalAgg, alAgg, clearSearch)

    /**
     * Each override below only passes the call on to the matching show method, so the argument
     * setup and back-stack handling live in the show methods alone.
     */
    override fun openNewRequest(clearBackStack: Boolean) = showNewRequest(clearBackStack)

    override fun openAppointments(clearBackStack: Boolean) = showCalendar(clearBackStack)

    /**
     * Both the search request and the list's filter callback lead to showSearch, so both pop the
     * current screen before opening the search.
     */
    override fun openRequestSearch() = showSearch()

    override fun onLaunchFmCassettoListaRichiesteFiltro() = showSearch()

    /**
     * Opening a ticket from the list never clears the back stack, so the list stays below the
     * detail.
     */
    override fun onOpenCassettoListaRichiestaSegnalazioneDettaglio(ticket: TicketCassetto) =
        showRequestDetail(ticket.idTicket, false)

    override fun openTicketDetail(idTicket: String, clearBackStack: Boolean) = showRequestDetail(idTicket, clearBackStack)

    /**
     * These three callbacks all open a new contribution-position search screen, carrying the
     * received JSON as its only argument.
     */
    override fun showResults(json: String) = showPosizioneSearch(json)

    override fun submit(json: String) = showPosizioneSearch(json)

    override fun riceviDatiJson(json: String) = showPosizioneSearch(json)

    override fun openTicket(
        matricola: String, idTicket: String, oggetto: String,
        handler: ContactDataHandler, clearBackStack: Boolean
    ) = showRispondi(matricola, idTicket, oggetto, handler, clearBackStack)

    /**
     * The lists and i are passed through as they are; showAppointmentDetail does the JSON
     * conversion.
     */
    override fun openAppointmentDetail(result: ArrayList<*>, listaAppuntamenti: ArrayList<*>, i: Int) =
        showAppointmentDetail(result, listaAppuntamenti, i)

    override fun openAppointmentBooking(matricola: String, sede: String, puntoIncontro: String, dataSelezionata: String) =
        showAppointmentSlots(matricola, sede, puntoIncontro, dataSelezionata)

}
