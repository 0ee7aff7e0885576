/*
 * Shows a chosen subset of appointments grouped by date in a sectioned list. onAttach requires the
 * host to implement AppointmentListener. onCreate decodes two JSON arguments: the full appointment
 * list and the positions selected from it. onViewCreated needs both to be set and the binding to
 * be inflated by onCreateView. It picks the selected appointments and groups them by their date
 * text. Each group gets a header and is registered in a SectionedListAdapter. If that adapter ends
 * up with no rows, the user sees a dialog that cannot be cancelled.
 */
package app.core

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import it.inps.mobile.app.servizi.activity.R
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.activity.databinding.CassPreviListaAppuntamentiBinding
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.Appuntamento
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.DateRichieste
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap

class AppointmentListFragment : BaseFragment() {
    val logTag = AppointmentListFragment::class.java.simpleName

    /**
     * Raw JSON for the full appointment list, read from the arguments under listKey and decoded
     * into appointments.
     */
    var listJson: String? = null
    val listKey = "LISTAPPUNTAMENTI"

    /**
     * Raw JSON array of integer positions into appointments, read under resultKey and decoded into
     * selectedIndexes.
     */
    var resultJson: String? = null
    val resultKey = "RESULT"


    //Listeners
    var listener: AppointmentListener? = null


    // Variables
    var appointments: ArrayList<Appuntamento>? = null
    /**
     * Rebuilt in onViewCreated in selectedIndexes order, so a repeated index adds the same
     * appointment twice.
     */
    var selectedAppointments: ArrayList<Appuntamento>? = null
    var selectedIndexes: ArrayList<Int>? = null


    var binding: CassPreviListaAppuntamentiBinding? = null
    var adapter: SectionedListAdapter? = null
    /**
     * Distinct appointment date strings in first-seen order; each one becomes one section of the
     * list.
     */
    val uniqueDates: ArrayList<String> = ArrayList()


    //Lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
        initialize()
        arguments?.let {
            resultJson = it.getString(resultKey)
            // If the argument is absent, Gson returns null for a null string, and the later
            // non-null assertions in onViewCreated then throw.
            selectedIndexes = Gson().fromJson<ArrayList<Int>>(resultJson, object : TypeToken<ArrayList<Int>>() {}.type) as ArrayList<Int>?
            listJson = it.getString(listKey)
            appointments = Gson().fromJson<ArrayList<Appuntamento>>(listJson, object : TypeToken<ArrayList<Appuntamento>>() {}.type) as ArrayList<Appuntamento>?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.cass_previ_lista_appuntamenti, container, false)
        val listaRequest = ViewBindings.findChildViewById<View>(view, R.id.lista_request) as ListView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.lista_request)
            )
        // The inflated root must be a LinearLayout, or this cast throws.
        binding = CassPreviListaAppuntamentiBinding.bind(view as LinearLayout)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps no reference to the destroyed view hierarchy.
        binding = null
    }


    override fun onViewCreated(view: View) {
        selectedAppointments = ArrayList<Appuntamento>()
        adapter = SectionedListAdapter(view.context)

        // Each index must lie inside appointments, or the lookup throws IndexOutOfBoundsException.
        for (positionIndex in selectedIndexes!!) {
            selectedAppointments?.add(appointments!![positionIndex])
        }

        (binding!!.listaRequest as ListView).setOnItemClickListener(ItemClickRouter(this, 3))

        /*Prendo tutte le date distinte*/
        for (appuntamento in selectedAppointments!!) {
            // Grouping compares the raw date text, so two spellings of the same day form separate
            // sections.
            val data: String = appuntamento.getDataAppuntamento()
            if (!uniqueDates.contains(data)) {
                uniqueDates.add(data)
            }
        }

        for (date in uniqueDates) {

            // Each date gets its own list, built by scanning every selected appointment, so the
            // work grows with dates times appointments.
            val appointmentsWithSameDate: ArrayList<Appuntamento> =
                ArrayList<Appuntamento>()

            for (appuntamento in selectedAppointments!!) {
                if (appuntamento.getDataAppuntamento() != date) continue
                appointmentsWithSameDate.add(appuntamento)
            }
            val itemContext = view.context
            val itemListAdapter = AppointmentGroup(0)
            itemListAdapter.extra = itemContext
            itemListAdapter.items = appointmentsWithSameDate
            itemListAdapter.inflater =
                itemContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Header is "Oggi" or "Ieri" for today's and yesterday's dates, empty otherwise
            var header = ""
            var requestDate: Date? = null
            var today: Date? = Date()
            val now = Date()
            // Formatting the current time and parsing it back drops the time of day. Two dates on
            // the same calendar day then compare equal, for example a 14:30 timestamp and a parsed
            // date text for that day.
            val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")
            val todayDate = dateFormat.format(now)
            try {
                requestDate = SimpleDateFormat("dd/MM/yyyy").parse(date)
                today = SimpleDateFormat("dd/MM/yyyy").parse(todayDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            if (requestDate == today) {
                header = "Oggi"
            } else {
                // Yesterday is one calendar day before now, normalised through the same format and
                // parse so its time of day is midnight.
                val yesterdayDate = Calendar.getInstance()
                yesterdayDate.time = now
                yesterdayDate.add(Calendar.DATE, -1)
                val preDay = yesterdayDate.time
                var yesterday: Date? = Date()
                try {
                    yesterday = SimpleDateFormat("dd/MM/yyyy").parse(dateFormat.format(preDay))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                if (yesterday == requestDate) {
                    header = "Ieri"
                }
            }
            // Only labelled headers get a count; with three appointments today the header reads
            // "Oggi (3)". Other dates keep an empty header.
            if (header != "") {
                header += " (" + itemListAdapter.getCount() + ")"
            }
            val dateRichieste = DateRichieste(date, header)
            // The date goes into the adapter's date source, and its group goes into the data map
            // keyed by the same date text, so the two stay aligned in insertion order.
            if (adapter != null) {
                val dateAdapter = adapter!!.source as DateListAdapter?
                dateAdapter?.add(dateRichieste)
                (adapter!!.data as LinkedHashMap<Any?, Any?>).put(dateRichieste.getData(), itemListAdapter)
            }
            Log.d("Numero item", "" + itemListAdapter.getCount())
        }

        (binding!!.listaRequest as ListView).setAdapter(adapter)

        // Shows the notice when the sectioned adapter reports no rows.
        if (adapter?.count!! < 1) {
            val hostContext = requireContext()
            val title = getString(R.string.attenzione)
            val message = resources.getString(R.string.no_appuntamenti)
            val okListener = GenericOkListener(3, this)
            val dialogTitle = title ?: hostContext.getString(R.string.attenzione)
            val dialogMessage = message ?: hostContext.getString(R.string.MessageDialogError)
            val builder = AlertDialog.Builder(hostContext)
            builder.setTitle(dialogTitle)
            builder.setMessage(dialogMessage)
            // Cancelable is turned off here and again below, so only the OK button closes the
            // dialog, through GenericOkListener.
            builder.setCancelable(false)
            builder.setPositiveButton(android.R.string.ok, okListener)
            val dialog: Dialog = builder.create()
            // Cancelable is set on both the builder and the built dialog, so back press and outside
            // taps do not close it.
            dialog.setCancelable(false)
            dialog.show()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any host that does not implement AppointmentListener fails attachment with a
        // ClassCastException naming the host.
        listener = try {
            context as AppointmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString() + " must implement OnCassettoPrevidenzialeListaAppuntamentiListener"
            )
        }

    }

}
