/*
 * Shows a month grid of appointment dates passed in as a JSON list of strings. onCreate reads the
 * dates and point fields from the arguments. onCreateView inflates the layout and checks its
 * required child views. onViewCreated builds the CalendarAdapter once, then wires the month
 * buttons and grid clicks to it. The month buttons change currentCalendar, which the adapter
 * shares as its current month, so refreshCalendar must follow a month change to repopulate the
 * grid. The host must implement CalendarListener.
 */
package app.core

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.CassPreviCalendarNuovoAppuntamentoBinding
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.Appuntamento
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * The Calendar view
 */
class NewAppointmentCalendarFragment : BaseFragment() {

    val TAG: String = NewAppointmentCalendarFragment::class.java.simpleName

    /**
     * Set in onAttach from the host context.
     */
    var listener: CalendarListener? = null

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onViewCreated and
     * refreshCalendar depend on that window.
     */
    var binding: CassPreviCalendarNuovoAppuntamentoBinding? = null

    /**
     * The same object becomes the adapter's currentMonth, so showNextMonth and showPreviousMonth
     * move the adapter's month too.
     */
    var currentCalendar: GregorianCalendar? = null

    /**
     * Built once and kept when the view is recreated, since onDestroyView clears only binding.
     */
    var calendarAdapter: CalendarAdapter? = null

    var appointmentDates: ArrayList<String>? = null
    var datesJson: String? = null
    var sede: String? = null
    var idPunto: String? = null
    var tipoPunto: String? = null

    /**
     * The no-dates dialog appears only while this is 0; onCreate resets it to 0 on each creation.
     */
    var dataLoadStatus = 0

    /**
     * Argument keys
     */
    val dateKey = "DATE" // the key for the appointment dates (JSON)

    val idPuntoKey = "ID_PUNTO" // the tag for the ID_PUNTO parameter

    val tipoPuntoKey = "TIPO_PUNTO" // the tag for the TIPO_PUNTO parameter

    val sedeKey = "SEDE" // the tag for the SEDE parameter

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate")

        initialize()

        val args = arguments

        if (args != null) {
            // All four argument keys must be present, or the !! throws. Without arguments the
            // fields stay null, and onViewCreated then fails at appointmentDates!!.
            this.datesJson = args.getString(dateKey)!!
            val type: Type? = object : TypeToken<ArrayList<String>>() {}.type
            // Gson returns null for a JSON null or empty input, leaving appointmentDates null.
            this.appointmentDates = Gson()
                    .fromJson<ArrayList<String>>(datesJson, type) as ArrayList<String>?

            this.idPunto = args.getString(idPuntoKey)!!
            this.tipoPunto = args.getString(tipoPuntoKey)!!
            this.sede = args.getString(sedeKey)!!
            this.dataLoadStatus = 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {

        // The view is not attached here; the fragment manager adds the returned root.
        val view = inflater.inflate(R.layout.cass_previ_calendar_nuovo_appuntamento, container, false)

        // Every required child view is looked up in turn; the first one missing is reported
        var missingId = R.id.daysll
        if (ViewBindings.findChildViewById<View>(view, R.id.daysll) as LinearLayout? != null) {
            missingId = R.id.gridview
            val gridView = ViewBindings.findChildViewById<View>(view, R.id.gridview) as GridView?
            if (gridView != null) {
                missingId = R.id.header
                if (ViewBindings.findChildViewById<View>(view, R.id.header) as RelativeLayout? != null) {
                    missingId = R.id.layLegenda
                    if (ViewBindings.findChildViewById<View>(view, R.id.layLegenda) as LinearLayout? != null) {
                        missingId = R.id.layLegenda2
                        if (ViewBindings.findChildViewById<View>(view, R.id.layLegenda2) as LinearLayout? != null) {
                            missingId = R.id.llTitle
                            if (ViewBindings.findChildViewById<View>(view, R.id.llTitle) as LinearLayout? != null) {
                                missingId = R.id.next
                                val next = ViewBindings.findChildViewById<View>(view, R.id.next) as RelativeLayout?
                                if (next != null) {
                                    missingId = R.id.previous
                                    val previous = ViewBindings.findChildViewById<View>(view, R.id.previous) as RelativeLayout?
                                    if (previous != null) {
                                        missingId = R.id.separatore
                                        if (ViewBindings.findChildViewById<View>(view, R.id.separatore) != null) {
                                            missingId = R.id.text
                                            val text = ViewBindings.findChildViewById<View>(view, R.id.text) as LinearLayout?
                                            if (text != null) {
                                                missingId = R.id.textLegend
                                                if (ViewBindings.findChildViewById<View>(view, R.id.textLegend) as AppCompatTextView? != null) {
                                                    missingId = R.id.title
                                                    val title = ViewBindings.findChildViewById<View>(view, R.id.title) as AppCompatTextView?
                                                    if (title != null) {
                                                        // The layout root must be a ScrollView, or this cast
                                                        // throws ClassCastException.
                                                        val root = view as ScrollView
                                                        this.binding = CassPreviCalendarNuovoAppuntamentoBinding.bind(root)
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
                }
            }
        }
        // getResourceName gives the full package:type/entry name. For example, a missing header is
        // reported by that name in the exception text.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views once the fragment's view is destroyed; the adapter and calendar stay
        // alive.
        binding = null
    }

    /**
     * @param view The View already inflated
     */
    override fun onViewCreated(view: View) {

        val locale = Locale.ITALIAN
        // This changes the process-wide default locale, so later default-locale formatting, such
        // as the month name in the title, comes out in Italian.
        Locale.setDefault(locale)

        // The month is reset to today only on the first build; a recreated view keeps the month
        // last shown.
        if (calendarAdapter == null) {
            this.currentCalendar = Calendar.getInstance() as GregorianCalendar
        }

        val calendarCopy = currentCalendar!!.clone() as GregorianCalendar

        var events = ArrayList<Any?>()

        if (calendarAdapter == null) {

            val context = view.context
            val calendar = currentCalendar!!
            val dates = appointmentDates!!

            // Set up the adapter with the appointment dates, starting from the first day of the month
            val calAdapter = CalendarAdapter()
            // dates and appointments are shared on the CalendarAdapter class, so they are replaced
            // with fresh lists on each build instead of collecting old entries.
            CalendarAdapter.dates = ArrayList()
            Locale.setDefault(locale)
            calAdapter.context = context
            CalendarAdapter.appointments = ArrayList()
            for (date in dates) {
                val appuntamento = Appuntamento()
                appuntamento.setDataAppuntamento(date)
                // Every passed date becomes an Appuntamento marked with the confermato string.
                appuntamento.setStato(calAdapter.context?.resources?.getString(R.string.confermato)!!)
                CalendarAdapter.appointments!!.add(appuntamento)
            }
            calAdapter.currentMonth = calendar
            // today is cloned before the shared calendar is moved to day 1. For example, opening
            // on the 17th selects the 17th as yyyy-MM-dd, while currentCalendar points at the 1st.
            val today: Calendar = calendar.clone() as GregorianCalendar
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calAdapter.items = ArrayList()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ITALIAN)
            calAdapter.dateFormat = dateFormat
            calAdapter.selectedDate = dateFormat.format(today.time)
            // populate runs only after currentMonth, items, dateFormat and selectedDate are set.
            calAdapter.populate()

            calendarAdapter = calAdapter
        }

        // The kept adapter is attached to the new GridView each time the view is created.
        binding!!.gridview.adapter = calendarAdapter

        // Full month name followed by the four-digit year.
        binding!!.title.text = DateFormat.format("MMMM yyyy", currentCalendar)

        // The next button gets code 0 and the previous button code 1, with this fragment as
        // target.
        binding!!.next.setOnClickListener(MonthButtonListener(this, 0))

        binding!!.previous.setOnClickListener(MonthButtonListener(this, 1))

        binding!!.gridview.onItemClickListener = ItemClickRouter(this, 0)

        // Shown when the dates are null or empty and nothing has changed dataLoadStatus. The
        // dialog can be closed only through the OK button.
        if ((appointmentDates == null || appointmentDates!!.size == 0) && dataLoadStatus == 0) {
            val context = requireActivity()
            val title = getString(R.string.attenzione)
            val message = resources.getString(R.string.msg_errore_generico)
            val okListener = GenericOkListener(0, this)
            val dialogTitle = title ?: context.getString(R.string.attenzione)
            val dialogMessage = message ?: context.getString(R.string.MessageDialogError)
            val builder = AlertDialog.Builder(context)
            builder.setTitle(dialogTitle)
            builder.setMessage(dialogMessage)
            builder.setCancelable(false)
            builder.setPositiveButton(android.R.string.ok, okListener)
            val dialog: Dialog = builder.create()
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Refresh the calendar
     */
    fun refreshCalendar() {
        // populate rebuilds the items for the shared currentCalendar, and notifyDataSetChanged
        // redraws the grid. Call this after showNextMonth or showPreviousMonth, which do not
        // redraw anything themselves.
        calendarAdapter?.populate()
        calendarAdapter?.notifyDataSetChanged()
        binding!!.title.text = DateFormat.format("MMMM yyyy", currentCalendar)
    }

    /**
     * Visualize next month
     */
    fun showNextMonth() {
        // In December, the last month index, the calendar jumps to January of the next year on day
        // 1.
        if (currentCalendar?.get(GregorianCalendar.MONTH) == currentCalendar?.getActualMaximum(
                GregorianCalendar.MONTH
            )
        ) {
            currentCalendar?.set(
                currentCalendar!!.get(GregorianCalendar.YEAR) + 1,
                currentCalendar!!.getActualMinimum(GregorianCalendar.MONTH),
                1
            )
        } else {
            // add() keeps the day within the new month, so the 31st cannot skip a month.
            currentCalendar?.add(GregorianCalendar.MONTH, 1)
        }
    }

    /**
     * Visualize previous month
     */
    fun showPreviousMonth() {
        // In January, the first month index, the calendar jumps to December of the previous year
        // on day 1.
        if (currentCalendar?.get(GregorianCalendar.MONTH) == currentCalendar?.getActualMinimum(
                GregorianCalendar.MONTH
            )
        ) {
            currentCalendar?.set(
                currentCalendar!!.get(GregorianCalendar.YEAR) - 1,
                currentCalendar!!.getActualMaximum(GregorianCalendar.MONTH),
                1
            )
        } else {
            // Moving back from the 31st lands on the last day of the shorter month; the shown
            // calendar always sits on day 1 anyway.
            currentCalendar?.add(GregorianCalendar.MONTH, -1)
        }
    }

    /**
     * Called when a fragment is first attached to its context.
     */
    override fun onAttach(context: Context) {

        super.onAttach(context)

        try {
            // Only a ClassCastException is caught here, and it is rethrown with a message naming
            // the required listener.
            this.listener = context as CalendarListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnCassettoPrevidenzialeCalendarNuovoAppListener")
        }
    }
}
