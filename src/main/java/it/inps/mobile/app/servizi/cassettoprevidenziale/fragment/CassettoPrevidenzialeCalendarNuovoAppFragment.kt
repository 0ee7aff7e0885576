package it.inps.mobile.app.servizi.cassettoprevidenziale.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.internal.cast.c2_2
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.activity.R
import tf.CalendarDaysAdapter
import com.google.gson.Gson
import x8.AlertDialogBuilder
import xe.BaseFragment
import ze.CalendarNuovoAppBinding
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Fragment for handling a calendar widget and appointment selection process.
 * This fragment allows users to navigate through calendar months, select dates,
 * and communicates selected appointment details to its listener.
 *
 */
class CassettoPrevidenzialeCalendarNuovoAppFragment : BaseFragment() {
    private val TAG = CassettoPrevidenzialeCalendarNuovoAppFragment::class.java.simpleName
    
    /** Key for the dates argument */
    private val dateKey = "DATE"
    /** Key for the point ID argument */
    private val idPuntoKey = "ID_PUNTO"
    /** Key for the point type argument */
    private val tipoPuntoKey = "TIPO_PUNTO"
    /** Key for the sede argument */
    private val sedeKey = "SEDE"
    
    /** Current calendar instance */
    private var currentCalendar: GregorianCalendar? = null
    /** Calendar days adapter for displaying dates */
    private var daysAdapter: CalendarDaysAdapter?= null
    
    /** Available dates for appointments */
    private var dates: ArrayList<String>? = null
    /** Raw dates JSON string */
    lateinit var date: String
    /** Point ID for the appointment */
    lateinit var idPunto: String
    /** Point type for the appointment */
    lateinit var tipoPunto: String
    /** Sede for the appointment */
    lateinit var sede: String

    /** The error dialog is shown only while this is 0 */
    private var errorShown : Int = 0

    /** Listener for calendar appointment events */
    private var listener: OnCalendarAppointmentListener? = null
    
    private var binding: CalendarNuovoAppBinding? = null
    
    companion object {
        private const val INITIAL_FLAG: Int = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement the listener; otherwise attaching fails with a
            // message naming the context.
            listener = context as OnCalendarAppointmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnCassettoPrevidenzialeCalendarNuovoAppListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")

        isConnected()

        arguments?.let {
            // All four arguments are required, and a missing key throws here. With no arguments at
            // all, the lateinit fields stay unset and dates stays null, so onViewCreated shows the
            // empty-dates dialog.
            date = it.getString(dateKey)!!
            val type = object : TypeToken<ArrayList<String>>() {}.type
            dates = Gson().fromJson(date, type)
            idPunto = it.getString(idPuntoKey)!!
            tipoPunto = it.getString(tipoPuntoKey)!!
            sede = it.getString(sedeKey)!!
            // Starts at 0 so the empty-dates dialog is allowed to show.
            errorShown = 0
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.cass_previ_calendar_nuovo_appuntamento, container, false)
        // Id of the first required child view that is not found
        var missingId = R.id.daysll
        val daysll = c2_2.o<LinearLayout>(view, R.id.daysll)
        if (daysll != null) {
            missingId = R.id.gridview
            val gridview = c2_2.o<GridView>(view, R.id.gridview)
            if (gridview != null) {
                missingId = R.id.header
                val header = c2_2.o<RelativeLayout>(view, R.id.header)
                if (header != null) {
                    missingId = R.id.layLegenda
                    val layLegenda = c2_2.o<LinearLayout>(view, R.id.layLegenda)
                    if (layLegenda != null) {
                        missingId = R.id.layLegenda2
                        val layLegenda2 = c2_2.o<LinearLayout>(view, R.id.layLegenda2)
                        if (layLegenda2 != null) {
                            missingId = R.id.llTitle
                            val llTitle = c2_2.o<LinearLayout>(view, R.id.llTitle)
                            if (llTitle != null) {
                                missingId = R.id.next
                                val next = c2_2.o<RelativeLayout>(view, R.id.next)
                                if (next != null) {
                                    missingId = R.id.previous
                                    val previous = c2_2.o<RelativeLayout>(view, R.id.previous)
                                    if (previous != null) {
                                        missingId = R.id.separatore
                                        if (c2_2.o<View>(view, R.id.separatore) != null) {
                                            missingId = R.id.text
                                            val text = c2_2.o<LinearLayout>(view, R.id.text)
                                            if (text != null) {
                                                missingId = R.id.textLegend
                                                if (c2_2.o<AppCompatTextView>(view, R.id.textLegend) != null) {
                                                    missingId = R.id.title
                                                    val title = c2_2.o<AppCompatTextView>(view, R.id.title)
                                                    if (title != null) {
                                                        // The layout root must be a ScrollView, or this cast
                                                        // throws.
                                                        val root = view as ScrollView
                                                        binding = CalendarNuovoAppBinding(
                                                            root, daysll, gridview, header, layLegenda,
                                                            layLegenda2, llTitle, next, previous, text, title
                                                        )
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
        // Reached only when a lookup fails; missingId names the first view that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not kept; binding!! is valid only while the view
        // exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This changes the default locale for the whole process, not only this screen, so the
        // month names formatted below come out in Italian.
        Locale.setDefault(Locale.ITALIAN)
        // A fresh calendar set to today when the adapter is built; a kept adapter keeps its calendar.
        if (daysAdapter == null) currentCalendar = (Calendar.getInstance() as GregorianCalendar)
        val cal: GregorianCalendar = (currentCalendar as GregorianCalendar).clone() as GregorianCalendar
        val items : ArrayList<String> = ArrayList()

        // Built once per fragment instance and kept across view recreation; null dates (an empty or
        // "null" argument) give an empty list, and the dialog below reports them.
        if (daysAdapter == null){
            daysAdapter = CalendarDaysAdapter(view.context, currentCalendar!!, dates ?: ArrayList())
        }
        
        (binding!!.gridview as GridView).adapter = daysAdapter

        // Full month name followed by the four-digit year.
        val titleLegend = DateFormat.format("MMMM yyyy", currentCalendar)

        binding!!.title.text = titleLegend


        (binding!!.next as RelativeLayout).setOnClickListener {
            // The calendar is moved first so the refresh reads the new month.
            nextMonth()
            refreshCalendar()
        }

        (binding!!.previous as RelativeLayout).setOnClickListener {
            previousMonth()
            refreshCalendar()
        }


        (binding!!.gridview as GridView).setOnItemClickListener { parent, _, position, _ ->
            val selectedGridDate = parent.getItemAtPosition(position).toString()
            // Passes the tapped item's text along with the point data received as arguments.
            listener?.onAppointmentSelected(selectedGridDate, idPunto, tipoPunto, sede)
        }

        // A null or empty date list leaves nothing to book. A non-cancelable dialog is shown
        // instead, and OK leaves the screen through back navigation.
        if ((dates == null || dates!!.size == 0) && errorShown == 0) {
            val manager = context!!
            val title : String? = getString(R.string.attenzione)
            val message : String? = resources.getString(R.string.msg_errore_generico)
            val listenerConferma = DialogInterface.OnClickListener { _, _ ->
                requireActivity().onBackPressed()
            }
            val ok = "Ok"

            val dialog: Dialog = AlertDialogBuilder(manager)
                .setTitle(if( title != null) title else manager.getString(R.string.attenzione))
                .setMessage(if( message != null) message else manager.getString(R.string.MessageDialogError))
                .setCancelable(false)
                .setPositiveButton(ok, listenerConferma)
                .create()
            dialog.setCancelable(false)
            dialog.show()

        }

    }

    /**
     * Refreshes the days shown by the adapter and the month title.
     */
    fun refreshCalendar() {
        // Days are recomputed before notifying, so the grid redraws for the current month; the
        // title uses the same format as in onViewCreated.
        daysAdapter?.refreshDays()
        daysAdapter?.notifyDataSetChanged()
        binding!!.title.text = DateFormat.format("MMMM yyyy", currentCalendar)
    }

    fun nextMonth() {
        currentCalendar?.apply {
            // In the last month this wraps to day 1 of the first month of the next year; otherwise
            // add() moves the month and keeps the day within it, so the 31st cannot skip a month.
            if (get(Calendar.MONTH) == getActualMaximum(Calendar.MONTH)) {
                set(
                    get(Calendar.YEAR) + 1,
                    getActualMinimum(Calendar.MONTH),
                    1
                )
            } else add(
                Calendar.MONTH,
                1
            )
        }
    }

    fun previousMonth() {
        currentCalendar?.apply {
            // In the first month this wraps to day 1 of the last month of the previous year;
            // otherwise only the month moves back.
            if (get(Calendar.MONTH) == getActualMinimum(Calendar.MONTH)) {
                set(
                    get(Calendar.YEAR) - 1,
                    getActualMaximum(Calendar.MONTH),
                    1
                )
            } else add(
                Calendar.MONTH,
                -1
            )
        }
    }

    /**
     * Interface definition for callbacks to be invoked when an appointment is selected.
     */
    interface OnCalendarAppointmentListener {
        /**
         * Called when an appointment date is selected.
         *
         * @param date Selected date in string format
         * @param idPunto Point ID for the appointment
         * @param tipoPunto Point type for the appointment
         * @param sede Sede for the appointment
         */
        fun onAppointmentSelected(date: String, idPunto: String, tipoPunto: String, sede: String)
    }

    }
