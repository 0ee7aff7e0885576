/*
 * Shows a date-grouped list of chosen appointments and reports taps to the host activity. onAttach
 * requires the host to implement AppuntamentoSelectionListener, and onCreate decodes two JSON
 * arguments: the selected indices and the full appointment list. onCreateView binds the layout's
 * ListView. onViewCreated picks the appointments at those indices, buckets them by their date
 * string, and fills a GroupedAppuntamentiAdapter with one section per date. When the grouped
 * adapter ends up empty, a non-cancelable dialog appears whose OK button finishes the activity.
 */
package it.inps.mobile.app.servizi.cassettoprevidenziale.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AlertController
import com.google.android.gms.internal.cast.c2_2
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.activity.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import tf.AppuntamentiListAdapter
import tf.GroupedAppuntamentiAdapter
import com.google.gson.Gson
import vf.Appuntamento
import vf.DateGroup
import x8.AlertDialogBuilder
import xe.BaseFragment
import ze.CassPreviListaBinding

class CassettoPrevidenzialeListaAppuntamentiFragment : BaseFragment() {

    companion object {
        private val logTag = CassettoPrevidenzialeListaAppuntamentiFragment::class.java.simpleName
    }

    interface AppuntamentoSelectionListener {
        fun onAppuntamentoSelected(indici: ArrayList<Int>, posizione: Int, listaAppuntamenti: ArrayList<Appuntamento>)
    }

    /**
     * Positions into appuntamenti, decoded from the RESULT argument; onViewCreated requires it to
     * be non-null and each value to be a valid index, otherwise it throws.
     */
    private var selectedIndices: ArrayList<Int>? = null
    private val resultKey = "RESULT"
    private var resultJson: String? = null
    private val listKey = "LISTAPPUNTAMENTI"
    private var appuntamentiJson: String? = null
    private var listener: AppuntamentoSelectionListener? = null
    var appuntamenti: ArrayList<Appuntamento>? = null
    var adapter: GroupedAppuntamentiAdapter? = null
    var binding: CassPreviListaBinding? = null
    /**
     * Distinct date strings of the selected appointments, in first-seen order; each one becomes a
     * section of the grouped adapter.
     */
    private val groups = arrayListOf<String>()

    /**
     * Appointments picked by selectedIndices, in index order; a duplicate index adds the same
     * appointment twice.
     */
    var selectedAppuntamenti: ArrayList<Appuntamento>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement the interface, the cast throws, and the exception is
            // rethrown with the host's description.
            listener = context as AppuntamentoSelectionListener?
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnCassettoPrevidenzialeListaAppuntamentiListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
        analyticsHelper()
        with(arguments) {
            if (this != null) {
                resultJson = this.getString(resultKey)
                val token = object : TypeToken<ArrayList<Int>>() {}
                // RESULT holds a JSON array of integers; when the string is missing, Gson returns
                // null and selectedIndices stays null.
                selectedIndices = Gson().fromJson(resultJson, token.type)
                appuntamentiJson = getString(listKey)
                val listAppuntamentiToken = object : TypeToken<List<Appuntamento>>() {}
                // LISTAPPUNTAMENTI holds the full appointment list that the indices point into.
                appuntamenti =
                    Gson().fromJson(appuntamentiJson, listAppuntamentiToken.type)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.cass_previ_lista_appuntamenti, container, false)
        // If no ListView comes back for lista_request, view creation fails here with the resource
        // name rather than later with a bare null.
        val listView = c2_2.o(view, R.id.lista_request) as ListView?
        if (listView == null) {
            val resourceName = view.resources.getResourceName(R.id.lista_request)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = CassPreviListaBinding(view as LinearLayout, listView, 1)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is gone, the binding is dropped, so any later binding!! access throws
        // instead of touching a dead view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        selectedAppuntamenti = arrayListOf()
        adapter = GroupedAppuntamentiAdapter(view.context)
        // Example: indices [2, 0] pick appuntamenti[2] and then appuntamenti[0]; an out-of-range
        // index throws.
        selectedIndices!!.forEach { index ->
            selectedAppuntamenti?.add(appuntamenti!![index])
        }
        with(binding!!) {
            // The host receives the full selectedIndices, the tapped position in the grouped list
            // and the selected appointments; nothing is sent if the listener or the indices are
            // null.
            listView.onItemClickListener =
                AdapterView.OnItemClickListener { parent, views, position, id ->
                    listener?.let { item ->
                        selectedIndices?.let {
                            item.onAppuntamentoSelected(
                                it,
                                position,
                                selectedAppuntamenti!!
                            )
                        }
                    }
                }
        }

        // Each date is collected once: dates A, B, A give groups [A, B].
        for (selectedAppuntamento in selectedAppuntamenti!!) {
            val group = selectedAppuntamento.date
            if (!groups.contains(group)) groups.add(group)
        }

        for (group in groups) {
            val list = arrayListOf<Appuntamento>()

            // Each group's own list holds the appointments with exactly that date string, kept in
            // their original order.
            selectedAppuntamenti!!.forEach { item ->
                if (item.date == group) list.add(item)
            }

            // This local adapter shadows the fragment's grouped adapter; this.adapter further down
            // addresses the grouped one.
            val adapter = AppuntamentiListAdapter(view.context, list!!)

            var currentDate: Date = Date()
            var data: Date = Date()
            val dataOggi: Date = Date()
            val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy")
            // Formatting today and parsing it back with dd/MM/yyyy drops the time of day, so
            // currentDate becomes today's midnight and can equal a parsed group date.
            val dataOggiToString: String = sdf.format(dataOggi)

            try {
                // A failed parse is only logged, and today's parse happens only after the group
                // parses; on failure, data and currentDate keep the instants taken above.
                data = SimpleDateFormat("dd/MM/yyyy").parse(group)

                try {
                    currentDate = SimpleDateFormat("dd/MM/yyyy").parse(dataOggiToString)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            var prettyGroupName: String = ""

            // Example: a group dated today with 3 appointments becomes "Oggi (3)", and one dated
            // yesterday becomes "Ieri (3)"; any other date keeps an empty name and gets no count.
            if (data!!.equals(currentDate)) {
                prettyGroupName = "Oggi"
            } else {
                val calendar: Calendar = Calendar.getInstance()
                calendar.time = dataOggi
                // Yesterday is derived from the current instant, then reduced to midnight through
                // the same format-and-parse round trip as today.
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                val yesterday: Date = calendar.time

                var check: Date? = Date()

                try {
                    check = SimpleDateFormat("dd/MM/yyyy").parse(sdf.format(yesterday))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                if (check == data) prettyGroupName = "Ieri"
            }
            if (prettyGroupName != "") {
                prettyGroupName += " (" + adapter.getCount() + ")"
            }

            // The raw date string travels together with the display name in the section header.
            val dateGroup = DateGroup(prettyGroupName, group)

            this.adapter?.let {
                it.arrayAdapter?.add(dateGroup)
                // Registers this date's item adapter under the section title, next to the header
                // added just above.
                it.itemsByTitle.put(dateGroup.title, adapter)
            }

            Log.d("Numero item", "" + adapter.getCount())
        }

        with(binding!!) {
            listView.adapter = adapter
        }

        // An empty grouped adapter leaves nothing to show; because both the builder params and the
        // dialog are non-cancelable, only OK closes it, and OK finishes the host activity.
        if (adapter!!.getCount() < 1) {
            val dialogContext = activity!!
            val title: String? = getString(R.string.attenzione)
            val message: String? = resources.getString(R.string.no_appuntamenti)
            val okListener = DialogInterface.OnClickListener { _, _ ->
                val activity = activity
                activity?.finish()
            }
            val dialogTitle = title ?: dialogContext.getString(R.string.attenzione)
            val dialogMessage = message ?: dialogContext.getString(R.string.MessageDialogError)
            val builder = AlertDialogBuilder(dialogContext)
            val params: AlertController.AlertParams = builder.params
            params.mTitle = dialogTitle
            params.mMessage = dialogMessage
            params.mCancelable = false
            builder.setPositiveButton("Ok", okListener)
            val dialog: Dialog = builder.create()
            dialog.setCancelable(false)
            dialog.show()
        }
    }
}
