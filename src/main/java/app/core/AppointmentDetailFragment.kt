/*
 * Shows the details of one Appuntamento picked from a list passed in the fragment arguments.
 * onCreate decodes the list from JSON with Gson and reads the position plus the endpoint, cookie,
 * portal and version strings. onCreateView inflates the layout, checks that every required child
 * view exists and creates the binding. onViewCreated then fills the text views from the
 * appointment at that position and decides whether butt_cancella is shown. The binding exists only
 * between onCreateView and onDestroyView, and the host context must implement
 * OnAppointmentDetailListener, which onAttach enforces.
 */
package app.core

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.Appuntamento

import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.activity.databinding.CassPreviDettaglioAppuntamentoAgendaBinding

/**
 * A simple [Fragment] subclass.
 */
internal class AppointmentDetailFragment : BaseFragment() {

    /**
     * Holds the host context cast in onAttach.
     */
    private var listener: OnAppointmentDetailListener? = null
    var task: AsyncTask<*, *, *>? = null
    /**
     * Index into appointments, read under appointmentKey. onViewCreated passes it to get, so a
     * value outside the list throws IndexOutOfBoundsException there.
     */
    private var position: Int = 0
    private var appointments: ArrayList<Appuntamento>? = null
    var appointment: Appuntamento? = null
    var appointmentsJson: String? = null

    private var binding: CassPreviDettaglioAppuntamentoAgendaBinding? = null
    val logTag = AppointmentDetailFragment::class.java.simpleName

    /**
     * These four lateinit values are set only inside the arguments block in onCreate. With no
     * arguments they stay unset, and reading one throws UninitializedPropertyAccessException.
     */
    lateinit var endpoint:String
    lateinit var cookie:String
    lateinit var appVersion:String
    lateinit var srcPortal:String

    private val listKey = "LISTA_APPUNTAMENTI"
    private val appointmentKey = "APPUNTAMENTO"
    /**
     * Matched case-insensitively against the appointment's state to decide whether butt_cancella
     * is shown.
     */
    private val statoConfermato = "Confermato"
    private val statoDefinito = "Definito"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
        // Runs before the arguments are read.
        initialize()

        arguments?.apply {
            position = getInt(appointmentKey)
            appointmentsJson = getString(listKey)
            // The anonymous TypeToken keeps the generic element type, so Gson builds a list of
            // Appuntamento instead of untyped maps.
            val token = object : TypeToken<ArrayList<Appuntamento>>() {}.type
            val mapper = Gson()
            // A null appointmentsJson makes Gson return null, which leaves appointments null, so
            // onViewCreated then fills nothing.
            appointments = mapper.fromJson(appointmentsJson, token)
            // The !! operators make each of these four keys mandatory. Any missing one throws
            // NullPointerException during onCreate.
            endpoint = getString("KEY_ENDPOINT")!!
            cookie = getString("KEY_Cookie")!!
            srcPortal = getString("KEY_SRC_PORTAL")!!
            appVersion = getString("KEY_VERSIONE_APP")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.cass_previ_dettaglio_appuntamento_agenda, container, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var id = R.id.butt_cancella
        val buttCancella = ViewBindings.findChildViewById<View>(view, R.id.butt_cancella) as Button?
        if (buttCancella != null) {
            id = R.id.orario
            val orario = ViewBindings.findChildViewById<View>(view, R.id.orario) as AppCompatTextView?
            if (orario != null) {
                id = R.id.text_oggetto
                val textOggetto = ViewBindings.findChildViewById<View>(view, R.id.text_oggetto) as AppCompatTextView?
                if (textOggetto != null) {
                    id = R.id.text_posizione
                    val textPosizione = ViewBindings.findChildViewById<View>(view, R.id.text_posizione) as AppCompatTextView?
                    if (textPosizione != null) {
                        id = R.id.text_punto
                        val textPunto = ViewBindings.findChildViewById<View>(view, R.id.text_punto) as AppCompatTextView?
                        if (textPunto != null) {
                            id = R.id.text_punto_incontro
                            val textPuntoIncontro = ViewBindings.findChildViewById<View>(view, R.id.text_punto_incontro) as AppCompatTextView?
                            if (textPuntoIncontro != null) {
                                id = R.id.text_sede
                                val textSede = ViewBindings.findChildViewById<View>(view, R.id.text_sede) as AppCompatTextView?
                                if (textSede != null) {
                                    id = R.id.text_stato
                                    val textStato = ViewBindings.findChildViewById<View>(view, R.id.text_stato) as AppCompatTextView?
                                    if (textStato != null) {
                                        id = R.id.titoloDettaglio
                                        val titoloDettaglio = ViewBindings.findChildViewById<View>(view, R.id.titoloDettaglio) as AppCompatTextView?
                                        if (titoloDettaglio != null) {
                                            // The cast requires the layout's root to be a
                                            // LinearLayout. Any other root throws
                                            // ClassCastException before the binding is made.
                                            val root = view as LinearLayout
                                            binding = CassPreviDettaglioAppuntamentoAgendaBinding.bind(root)
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. At that point id holds the first missing view,
        // so if text_sede is absent the message names R.id.text_sede.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views with the view hierarchy. Any binding!! access after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View) {
        // The whole fill is skipped when appointments is null. A non-null list still throws if
        // position is out of range.
        appointment = appointments?.get(position)
        appointment?.run {
            val butt = binding!!.buttCancella as Button
            binding!!.titoloDettaglio.text = getDataAppuntamento()
            binding!!.textPosizione.text = getMatrAzienda()
            binding!!.textOggetto.text = getOggettoAppuntamento()
            binding!!.textSede.text = getCodiceSedeInps()
            binding!!.orario.text = getOraAppuntamento()
            binding!!.textStato.text = getStato()
            binding!!.textPunto.text = getPuntoIncontro()
            binding!!.textPuntoIncontro.text = getCollocazione()
            // The comparison ignores case, so "confermato" counts as Confermato. Only states other
            // than Confermato and Definito hide the button.
            if(!getStato().equals(statoConfermato, ignoreCase = true) && !appointment?.getStato().equals(
                    statoDefinito, ignoreCase = true)) {
                // For example, a state of "Sospeso" hides the button with no click handler.
                butt.visibility = View.GONE
            }
            else{
                // A state of "DEFINITO" or "confermato" takes this branch.
                butt.visibility = View.VISIBLE
                // The click listener is attached only here, so a hidden button never has one.
                butt.setOnClickListener(ClickListener(1, this@AppointmentDetailFragment))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface fails here, at attach time, rather than
            // later when the listener is used.
            listener = context as OnAppointmentDetailListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnCassettoPrevidenzialeDettaglioAppuntamentoChildListener")
        }
    }
}
