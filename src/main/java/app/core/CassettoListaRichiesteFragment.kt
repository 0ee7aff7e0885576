/*
 * Shows TicketCassetto items grouped under date headers, for a host that must implement
 * CassettoListListener. onCreate reads filter and connection values from the arguments and starts
 * a background load. onCreateView inflates the layout and checks it, and onViewCreated sets the
 * title, click handlers and the sectioned adapter, showing tickets only if they are already
 * present. showTicketsByDate groups tickets by the date part of dataApertura, labels the headers
 * for today and yesterday, and fills the adapter's header list and date-to-group map. The load
 * task is cancelled in onDestroy.
 */
package app.core

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.CassPreviListaRichiesteBinding
import androidx.fragment.app.DialogFragment
import android.widget.Adapter
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.DateRichieste
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.TicketCassetto
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CassettoListaRichiesteFragment : BaseFragment() {
    /**
     * Assigned in onAttach from the host context and used by the filter button and by taps that
     * open a ticket's detail.
     */
    lateinit var listener: CassettoListListener
    var oggetto: String? = null
    var stato: String? = null
    var mittente: String? = null
    var posizioneContributiva: String? = null
    var dalAlap: String? = null
    var alAlap: String? = null
    var dalAggiornamento: String? = null
    var alAggiornamento: String? = null
    var endpoint: String? = null
    var cookie: String? = null
    var versioneApp: String? = null
    var srcPortal: String? = null
    /**
     * Must be non-null before showTicketsByDate runs, because that method dereferences it with !!.
     */
    var tickets: ArrayList<TicketCassetto>? = null
    /**
     * Kept so that onDestroy can cancel the load.
     */
    var loadTask: AsyncTask<*, *, *>? = null
    lateinit var binding: CassPreviListaRichiesteBinding
    var requestsAdapter: SectionedListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
        initialize()
        val args = arguments
        // Without arguments every filter value stays null, and the task still starts with eight
        // null entries.
        if (args != null) {
            oggetto = args.getString(oggettoKey)
            stato = args.getString(statoKey)
            mittente = args.getString(mittenteKey)
            posizioneContributiva = args.getString(posizioneContributivaKey)
            dalAlap = args.getString(dalAlapKey)
            alAlap = args.getString(alapKey)
            dalAggiornamento = args.getString(dalAggiornamentoKey)
            alAggiornamento = args.getString(alAggiornamentoKey)
            endpoint = args.getString("KEY_ENDPOINT")
            cookie = args.getString("KEY_Cookie")
            srcPortal = args.getString("KEY_SRC_PORTAL")
            versioneApp = args.getString("KEY_VERSIONE_APP")
        }

        // The eight filter values go to the task in this fixed order; keys missing from the
        // arguments give null entries.
        val params = arrayListOf(oggetto, stato, mittente, posizioneContributiva, dalAlap, alAlap, dalAggiornamento, alAggiornamento)
        loadTask = BackgroundTask(this, params).execute()
    }

    override fun onDestroy() {
        // Passing true lets a running task be interrupted, and clearing the reference stops the
        // fragment from holding the task after destruction.
        loadTask?.cancel(true)
        loadTask = null
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.cass_previ_lista_richieste, container, false)
        // id of the first required view that is missing from the layout
        var id = R.id.clInfo
        // Each required child is looked up in turn, and id is advanced before each lookup, so on
        // failure it names the first missing view. For example, if clInfo and img_filtro exist but
        // iv_info_spid does not, the exception names iv_info_spid.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clInfo) != null) {
            id = R.id.img_filtro
            val imgFiltro = ViewBindings.findChildViewById<ImageView>(view, R.id.img_filtro)
            if (imgFiltro != null) {
                id = R.id.iv_info_spid
                val ivInfoSpid = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_info_spid)
                if (ivInfoSpid != null) {
                    id = R.id.lay_filtro
                    if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.lay_filtro) != null) {
                        id = R.id.lista_request
                        val listaRequest = ViewBindings.findChildViewById<ListView>(view, R.id.lista_request)
                        if (listaRequest != null) {
                            id = R.id.text_filtro
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_filtro) != null) {
                                id = R.id.tvTitolo
                                val tvTitolo = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitolo)
                                if (tvTitolo != null) {
                                    // Binding happens only after all seven required children are
                                    // found, and the root must be a LinearLayout.
                                    val root = view as LinearLayout
                                    binding = CassPreviListaRichiesteBinding.bind(root)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // A missing view is reported as NullPointerException with its resource name instead of a
        // partially bound view being returned.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View) {
        val sharedPref = requireActivity().getSharedPreferences(filtroPrefsName, Context.MODE_PRIVATE)
        val cerca_attivo = sharedPref.getBoolean(cercaAttivoKey, false)
        // The flag works once: when it is true it is removed and the search title is shown; when
        // it is false or absent, the plain list title is used.
        if (cerca_attivo) {
            val edit = sharedPref.edit()
            edit.remove(cercaAttivoKey)
            binding.tvTitolo.text = getString(R.string.titolo_cerca_lista_richieste)
            edit.apply()
            edit.commit()
        } else {
            binding.tvTitolo.text = getString(R.string.titolo_lista_richieste)
        }

        binding.imgFiltro.setOnClickListener {
            listener.onLaunchFmCassettoListaRichiesteFiltro()
        }

        // Created before any grouping, because showTicketsByDate adds headers and groups to this
        // adapter and adds nothing while it is null.
        requestsAdapter = SectionedListAdapter(requireContext())
        binding.ivInfoSpid.setOnClickListener {
            val fragment = LegendaFragment()
            parentFragmentManager.beginTransaction().add(fragment, null).commit()
        }
        // Tickets are shown only if they are loaded and non-empty at this point; otherwise the
        // ListView gets no adapter here.
        if (tickets != null && tickets!!.size > 0) {
            showTicketsByDate()
        }
    }

    /**
     * Distinct date keys, in the order they first appear among the tickets.
     */
    private val dateKeys: MutableList<String> = ArrayList()
    fun showTicketsByDate() {
        // Only taps whose item is a TicketCassetto open a detail; any other item is ignored.
        binding.listaRequest.setOnItemClickListener { parent, _, position, _ ->
            val item = parent.getItemAtPosition(position)
            if (item is TicketCassetto) {
                listener.onOpenCassettoListaRichiestaSegnalazioneDettaglio(item)
            }
        }
        for (ticket in tickets!!) {
            // The date key is the text before the first space, so "dd/MM/yyyy hh:mm" gives
            // "dd/MM/yyyy"; a value with no space is used whole.
            val data = ticket.dataApertura.split(" ".toRegex())[0]
            if (!dateKeys.contains(data)) {
                dateKeys.add(data)
            }
        }
        for (dk in dateKeys) {
            val numberOfRow = ArrayList<TicketCassetto?>()
            // Each date key rescans all tickets and collects those whose key matches it ignoring
            // case, so each group keeps the tickets' original order.
            for (ticket in this.tickets!!) {
                val data = ticket.dataApertura.split(" ".toRegex())[0]
                if (data.equals(dk, ignoreCase = true)) {
                    numberOfRow.add(ticket)
                }
            }

            val adapterContext = requireContext()
            val items = AppointmentGroup(1)
            items.extra = adapterContext
            items.items = numberOfRow
            items.inflater = adapterContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            var dataRichiesta = Date()
            var dataOdierna = Date()
            val calendar = Calendar.getInstance()
            val data = Date()
            // Today is formatted and then reparsed with the same pattern, so both dates fall at
            // midnight and compare by day only.
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            val dataSdf = sdf.format(data)
            try {
                val sdform = SimpleDateFormat("dd/MM/yyyy")
                dataRichiesta = sdform.parse(dk)
                dataOdierna = sdform.parse(dataSdf)
            } catch (e: ParseException) {
                Log.e(TAG, "ParseException", e)
            }

            Log.d("Data1--->", dataRichiesta.toString() + "")
            Log.d("Data di oggi--->", dataOdierna.toString() + "")

            // calcolo la data di ieri
            var dataFormatted = ""
            if (dataRichiesta == dataOdierna) {
                dataFormatted = "Oggi"
            } else {
                // Yesterday is today minus one calendar day, normalised to midnight by the same
                // format-and-parse step before the comparison.
                calendar.time = data
                calendar.add(Calendar.DATE, -1)
                val dataFiltro = calendar.time
                val stringdataFiltro = sdf.format(dataFiltro)
                var dataFiltroDate = Date()
                try {
                    dataFiltroDate = SimpleDateFormat("dd/MM/yyyy").parse(stringdataFiltro)
                } catch (e: ParseException) {
                    Log.e(TAG, "ParseException", e)
                }
                if (dataFiltroDate == dataRichiesta) {
                    dataFormatted = "Ieri"
                }
            }

            // Only the today and yesterday labels get the group's count appended, so a count of 2
            // gives "Ieri (2)"; older dates keep an empty label.
            if (dataFormatted != "") {
                dataFormatted += " (" + items.count + ")"
            }
            val dk_adapter = DateRichieste(dk, dataFormatted)
            val adapter = requestsAdapter
            // The header goes into the source list, and the group is stored under the header's
            // getData() key. Because LinkedHashMap keeps insertion order, sections follow
            // dateKeys. If the adapter is null, nothing is added.
            if (adapter != null) {
                (adapter.source as DateListAdapter?)?.items?.add(dk_adapter)
                (adapter.data as LinkedHashMap<String, Adapter>)[dk_adapter.getData()] = items
            }
        }
        binding.listaRequest.adapter = requestsAdapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // listener is assigned here, before any view callback uses it; a failed cast is rethrown
        // with a message that names the context.
        listener = try {
            context as CassettoListListener
        } catch (e: ClassCastException) {
            // The context doesn't implement the interface, throw exception
            throw ClassCastException(context.toString() + " must implement OnCassettoPrevidenzialeListaRichiesteListener")
        }
    }

    /**
     * Dialog showing the legend layout; its btnElimina image closes the dialog by removing it
     * through the parent fragment manager.
     */
    class LegendaFragment : DialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val view = inflater.inflate(R.layout.cass_previ_legenda, container, false)
            (view.findViewById<View>(R.id.btnElimina) as ImageView).setOnClickListener {
                parentFragmentManager.beginTransaction().remove(this).commit()
            }
            return view
        }
    }

    companion object {
        val TAG: String = CassettoListaRichiesteFragment::class.java.simpleName

        /**
         * Argument keys that onCreate reads into the matching filter fields.
         */
        const val oggettoKey = "OGGETTO"
        const val statoKey = "STATO"
        const val mittenteKey = "MITTENTE"
        const val posizioneContributivaKey = "POSCONTRIBUTIVA"
        const val dalAlapKey = "DALAP"
        const val alapKey = "ALAP"
        const val dalAggiornamentoKey = "DALAGG"
        const val alAggiornamentoKey = "ALAGG"

        /**
         * Shared preferences file and one-time flag read in onViewCreated.
         */
        private const val cercaAttivoKey = "cerca_attivo"
        private const val filtroPrefsName = "myFiltro"

        const val idOggettoKey = "idOggetto"
        const val idStatoKey = "idStato"
        const val matricolaKey = "matricola"
        const val dataCreazioneDaKey = "dataCreazioneDa"
        const val dataCreazioneAKey = "dataCreazioneA"
        const val idMittenteKey = "idMittente"
        const val dataUltimaModificaDaKey = "dataUltimaModificaDa"
        const val dataUltimaModificaAKey = "dataUltimaModificaA"
    }
}
