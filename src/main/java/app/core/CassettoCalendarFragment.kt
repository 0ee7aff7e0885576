/*
 * Shows a month grid of appointments and moves it one month at a time. onCreate reads four
 * required strings from the arguments and starts a background task. onCreateView checks the
 * required views and creates the binding, and onViewCreated wires the three buttons and builds the
 * grid only if appointments are already known. The fragment and its CalendarAdapter share one
 * calendar object, so the month methods also move the adapter's month, and refreshHeader then
 * repopulates and retitles the grid.
 */
package app.core

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings

import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.Appuntamento
import it.inps.mobile.app.servizi.activity.databinding.CassPreviCalendarBinding

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class CassettoCalendarFragment : BaseFragment() {

    var _binding: CassPreviCalendarBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    val binding get() = _binding!!

    lateinit var endpoint: String
    lateinit var cookie: String
    lateinit var appVersion: String
    lateinit var srcPortal: String

    var loadTask: AsyncTask<*, *, *>? = null
    var listener: CalendarViewListener? = null
    var calendarAdapter: CalendarAdapter? = null

    /**
     * Set in onViewCreated and then changed in place by initGrid and the month methods, never
     * replaced.
     */
    var calendar: GregorianCalendar? = null
    var selectedDates: ArrayList<Appuntamento>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")

        initialize()

        // get the relevant data from the arguments
        val args = arguments
        // Without arguments the four lateinit fields stay unset, and reading any of them throws
        // UninitializedPropertyAccessException; with arguments, every key must be present or !!
        // throws.
        if (args != null) {
            endpoint = args.getString("KEY_ENDPOINT")!!
            cookie = args.getString("KEY_Cookie")!!
            srcPortal = args.getString("KEY_SRC_PORTAL")!!
            appVersion = args.getString("KEY_VERSIONE_APP")!!
        }

        loadTask = SegnalazioniTask(
            this,
            arrayListOf("")
        ).execute()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.cass_previ_calendar, container, false)
        // the layout's views are checked in order; the first missing one is reported
        var missingId = R.id.daysll
        // missingId is advanced before each lookup, so a null result leaves the block through
        // return@bind with the failing id, and the throw after the block names it; on success,
        // return root exits the whole function, so that throw runs only on failure.
        run bind@{
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.daysll) ?: return@bind
            missingId = R.id.gridview
            val gridview = ViewBindings.findChildViewById<GridView>(view, R.id.gridview) ?: return@bind
            missingId = R.id.header
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.header) ?: return@bind
            missingId = R.id.layLegenda
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.layLegenda) ?: return@bind
            missingId = R.id.layLegenda2
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.layLegenda2) ?: return@bind
            missingId = R.id.llTitle
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.llTitle) ?: return@bind
            missingId = R.id.next
            val next = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.next) ?: return@bind
            missingId = R.id.nuovoAppuntamento
            val nuovoAppuntamento =
                ViewBindings.findChildViewById<Button>(view, R.id.nuovoAppuntamento) ?: return@bind
            missingId = R.id.nuovoAppuntamentoll
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.nuovoAppuntamentoll) ?: return@bind
            missingId = R.id.previous
            val previous = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.previous) ?: return@bind
            missingId = R.id.separatore
            ViewBindings.findChildViewById<View>(view, R.id.separatore) ?: return@bind
            missingId = R.id.text
            val text = ViewBindings.findChildViewById<LinearLayout>(view, R.id.text) ?: return@bind
            missingId = R.id.textLegend
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textLegend) ?: return@bind
            missingId = R.id.title
            val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title) ?: return@bind
            // The inflated root must be a ScrollView, or this cast throws ClassCastException.
            val root = view as ScrollView
            _binding = CassPreviCalendarBinding.bind(root)
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any access through binding throws instead of reaching a destroyed view
        // hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View) {
        // Changes the JVM-wide default locale, which later default-locale formatting such as the
        // month title uses.
        Locale.setDefault(Locale.ITALIAN)

        calendar = Calendar.getInstance() as GregorianCalendar
        val currentCalendar = calendar!!.clone() as GregorianCalendar

        binding.next.setOnClickListener(CalendarClickListener(this, 2))
        binding.title.text = DateFormat.format("MMMM yyyy", calendar)

        binding.previous.setOnClickListener(CalendarClickListener(this, 1))
        binding.nuovoAppuntamento.setOnClickListener(CalendarClickListener(this, 0))

        // With a null or empty list no adapter is set on the grid here.
        if (selectedDates != null && selectedDates!!.size > 0) initGrid()
    }

    fun initGrid() {
        val context = requireContext()
        val currentCalendar = calendar!!
        val dates = selectedDates!!

        val adapter = CalendarAdapter()
        // dates and appointments live on CalendarAdapter itself, so every adapter shares them and
        // each call replaces them.
        CalendarAdapter.dates = ArrayList()
        CalendarAdapter.appointments = dates
        val locale = Locale.ITALIAN
        Locale.setDefault(locale)
        // This is the fragment's calendar object itself, so the day-1 reset below and later month
        // moves also apply to the adapter.
        adapter.currentMonth = currentCalendar
        // Cloned before the day is reset, so it keeps the original day: on day 15 of a month,
        // currentDateText holds that day's yyyy-MM-dd text while the grid starts from day 1.
        val selectedCalendar = currentCalendar.clone() as GregorianCalendar
        adapter.context = context
        // the grid starts from the first day of the month
        currentCalendar.set(Calendar.DAY_OF_MONTH, 1)
        adapter.items = ArrayList()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
        adapter.dateFormat = dateFormat
        adapter.currentDateText = dateFormat.format(selectedCalendar.time)
        adapter.populate()
        calendarAdapter = adapter

        binding.gridview.adapter = calendarAdapter

        binding.gridview.onItemClickListener = ItemClickRouter(this, 1)
    }

    fun refreshHeader() {
        // The month methods change only the calendar, so the grid and title show the new month
        // only after this runs.
        val olditemTitle = requireView().findViewById<TextView>(R.id.title)
        calendarAdapter?.populate()
        calendarAdapter?.notifyDataSetChanged()
        olditemTitle?.setText(DateFormat.format("MMMM yyyy", calendar))
    }

    fun showNextMonth() {
        // If the month is the maximum (December), the date becomes the 1st of January of the next
        // year; otherwise add moves one month forward and clamps the day to the new month's
        // length, so day 31 becomes day 30 in a 30-day month.
        if (calendar?.get(Calendar.MONTH) == calendar?.getActualMaximum(Calendar.MONTH)) {
            // wrap to the first month of the next year
            calendar?.set(
                calendar?.get(Calendar.YEAR)!! + 1,
                calendar?.getActualMinimum(
                    Calendar.MONTH
                )!!,
                1
            )
        } else {
            calendar?.add(Calendar.MONTH, 1)
        }
    }

    fun showPreviousMonth() {
        // If the month is the minimum (January), the date becomes the 1st of December of the
        // previous year; otherwise add moves back one month and keeps the day where it fits.
        if (calendar?.get(Calendar.MONTH) == calendar?.getActualMinimum(Calendar.MONTH)) {
            // wrap to the last month of the previous year
            calendar?.set(
                calendar?.get(Calendar.YEAR)!! - 1,
                calendar?.getActualMaximum(
                    Calendar.MONTH
                )!!,
                1
            )
        } else {
            calendar?.add(Calendar.MONTH, -1)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host context does not implement CalendarViewListener, the rethrown
            // ClassCastException names that context.
            listener = context as CalendarViewListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnCassettoPrevidenzialeCalendarViewListener")
        }
    }

    val TAG = CassettoCalendarFragment::class.java.simpleName

}
