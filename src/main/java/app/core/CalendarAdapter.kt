/*
 * Builds the cells of a month calendar for an adapter-backed grid. populate fills the shared dates
 * list with formatted days covering whole weeks around currentMonth. It gives each cell the status
 * of that day's appointments and records where the current month starts and where the next one
 * begins. getView greys out the days outside the month, shows a colored icon for each status and
 * highlights the cell equal to selectedDate. currentMonth, dateFormat, context and both companion
 * lists must be set before populate runs, and populate must run before the grid is displayed.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.Appuntamento
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class CalendarAdapter : BaseAdapter() {

    /**
     * Month to show; the weekday offsets in populate only hold when it points at the first day of
     * that month.
     */
    var currentMonth: GregorianCalendar? = null
    /**
     * Copy of currentMonth moved back one month; the grid's first cells are taken from the end of
     * that month.
     */
    var firstVisibleDay: GregorianCalendar? = null
    var gridCursor: GregorianCalendar? = null
    /**
     * DAY_OF_WEEK of currentMonth as a Calendar constant, where SUNDAY is 1 and MONDAY is 2.
     */
    var firstDayOfWeek = 0
    var weekRows = 0
    /**
     * Day count of the month before currentMonth.
     */
    var maxDaysInMonth = 0
    /**
     * Day of the previous month after which the grid begins, so the first cell is day
     * leadingOffset + 1.
     */
    var leadingOffset = 0
    var len = 0
    var currentDateText: String? = null
    var selectedDate: String? = null
    /**
     * Must render the day as the third dash-separated field, because populate and getView split
     * cells on "-" and read index 2.
     */
    var dateFormat: SimpleDateFormat? = null

    var selectedView: View? = null

    /**
     * Grid index of the current month's day 1; positions below it belong to the previous month.
     */
    var firstAppointmentIndex = 0
    /**
     * Grid index of the next month's day 1, or 0 when that day is not in the grid.
     */
    var firstFreeIndex = 0

    var items: ArrayList<Any>? = null
    /**
     * One entry per grid cell: an appointment status, ALTRO when several appointments share the
     * day, or an empty string.
     */
    var statuses: Array<String?> = arrayOfNulls(0)

    var context: Context? = null


    fun populate() {
        items?.clear() // pulisco la collezione di giorni
        dates?.clear()

        // Changes the default locale for the whole process, not only for this adapter.
        Locale.setDefault(Locale.ITALIAN)

        val month = currentMonth

        firstVisibleDay = ((month!!.clone()) as GregorianCalendar)
        firstDayOfWeek = month[Calendar.DAY_OF_WEEK]
        Log.d("Primo giorno", "" + firstDayOfWeek)
        // Five rows fit most months; the when below changes this only for some Sunday, Monday and
        // Saturday starts.
        weekRows = 5


        // se il mese è gennaio, il mese precedente è dicembre dell'anno prima


        // piazza le celle del mese precedente
        if (month[Calendar.MONTH] == month.getActualMinimum(Calendar.MONTH)) {
            // January (MONTH minimum 0) wraps to day 1 of December of the previous year.
            firstVisibleDay!!.set(
                ((month[Calendar.YEAR] - 1)),
                (month.getActualMaximum(Calendar.MONTH)), 1
            )
        } else {
            // Other months step MONTH back by one and keep the year.
            firstVisibleDay?.set((Calendar.MONTH), (month[Calendar.MONTH] - 1))
        }

        maxDaysInMonth = firstVisibleDay!!.getActualMaximum(Calendar.DAY_OF_MONTH)


        Log.d("Max p", "" + maxDaysInMonth)

        // calcolo gli offset di riempimento precedentemente alla posizione del primo giorno del mese

        when (firstDayOfWeek) {

            // A Sunday start needs six leading days. A previous month of 31 days gives offset 25,
            // so the cells run from the 26th to the 31st. Six days plus 30 or 31 go past 35 cells,
            // so a sixth row is added.
            Calendar.SUNDAY -> {

                if (month.getActualMaximum(Calendar.DAY_OF_MONTH) >= 30) {
                    weekRows = 6
                }



                leadingOffset = maxDaysInMonth - 6
            }

            // No leading days: day maxDaysInMonth + 1 rolls the lenient calendar into day 1 of
            // currentMonth. A 28-day month then fills exactly four rows.
            Calendar.MONDAY -> {

                if (month.getActualMaximum(Calendar.DAY_OF_MONTH) == 28) {
                    weekRows = 4
                }

                leadingOffset = maxDaysInMonth
            }
            // Tuesday to Friday need one to four leading days; a Tuesday start after a 30-day
            // month makes the grid begin on the 30th.
            Calendar.TUESDAY -> leadingOffset = maxDaysInMonth - 1
            Calendar.WEDNESDAY -> leadingOffset = maxDaysInMonth - 2
            Calendar.THURSDAY -> leadingOffset = maxDaysInMonth - 3
            Calendar.FRIDAY -> leadingOffset = maxDaysInMonth - 4

            // Five leading days plus 31 days make 36 cells, which needs a sixth row.
            Calendar.SATURDAY -> {

                if (month.getActualMaximum(Calendar.DAY_OF_MONTH) == 31) {
                    weekRows = 6
                }

                leadingOffset = maxDaysInMonth - 5
            }
            else -> leadingOffset = maxDaysInMonth
        }

        len = weekRows * 7

        gridCursor = ((firstVisibleDay!!.clone()) as GregorianCalendar)
        gridCursor?.set((Calendar.DAY_OF_MONTH), (leadingOffset + 1))

        // Each cell stores the cursor formatted with dateFormat, then the cursor moves on one day,
        // so dates holds len consecutive days.
        for (i in 0..len - 1)
        {
            currentDateText = dateFormat?.format(gridCursor?.time)
            gridCursor?.add((Calendar.DAY_OF_MONTH), 1)
            dates?.add(currentDateText!!)

        }//fine FOR di riempimento

        statuses = arrayOfNulls(dates!!.size)

        var i = 0
        var savedFirst = false
        var savedFirstFree = false

        // Appointment dates come as dd/MM/yyyy. compareTo below matches only when both parses
        // yield the same instant.
        val sdfDecoder = SimpleDateFormat("dd/MM/yyyy")

        // Reset so that a grid without the next month's day 1 leaves 0, which getView replaces
        // with 35.
        firstFreeIndex = 0

        // loop per il salvataggio dell'indice del primo giorno del mese
        // e del primo giorno del mese successivo
        for(date in dates!!){

            var itemDate = Date()
            try {
                itemDate = dateFormat!!.parse(date)
            } catch (e: ParseException) {
                e.printStackTrace()}

            //inner loop per assegnare al giorno lo stato dei suoi appuntamenti ("ALTRO" se più di uno)
            for (appointment in appointments!!) {


                try {
                    val appointmentDate = sdfDecoder.parse(appointment.getDataAppuntamento())

                    if (itemDate.compareTo(appointmentDate) == 0) {

                        // The first matching appointment sets the status; any further match on the
                        // same day turns it into ALTRO.
                        if(statuses[i] == null)
                            statuses[i] = appointment.getStato()
                        else
                            statuses[i] = "ALTRO"

                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }

            val splittedDate = date.split("-").toTypedArray()

            val day = splittedDate[2]

            //rimuovo gli 0 iniziali
            val cleanDay = day.replaceFirst("^0*".toRegex(), "") //elimino dalla stringa giorno gli eventuali 0 iniziali

            // The first day 1 seen marks the start of currentMonth, the second the start of the
            // next month. A 30-day month starting on Wednesday gives 2 and 32.
            if (cleanDay.toInt() == 1 && !savedFirst) {
                firstAppointmentIndex = i
                savedFirst = true
            } else if (cleanDay.toInt() == 1 && !savedFirstFree) {
                firstFreeIndex = i
                savedFirstFree = true
            }

            // Days without appointments get an empty status, which getView shows with a hidden
            // icon.
            if (statuses[i] == null)
                statuses[i] = ""

            i++
        }//fine for che assegna gli stati utilizzati poi per settare i colori



    }

    /**
     * Moves the highlight: the previous cell goes back to the list background and view gets the
     * selected drawable.
     */
    fun selectView(view: View) {
        if (selectedView != null)
            selectedView!!.setBackgroundResource(R.drawable.list_item_background)

        selectedView = view
        view.setBackgroundResource(R.drawable.calendar_cel_selectl)
    }

    override fun getCount(): Int {
        // Counts the shared companion list, so every adapter instance reports the same grid.
        return dates?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        return dates!!.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Reuses convertView when one is passed and inflates the cell layout otherwise.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {


        var myConvertView: View? = convertView

        var ds: String? = null

        if (myConvertView == null) {

            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            myConvertView = (inflater).inflate(R.layout.cass_previ_calendar_item, null)

        }


        val colorIcon = myConvertView!!.findViewById<ImageView>(R.id.date_icon)!!
        val textView = myConvertView.findViewById<AppCompatTextView>(R.id.date)!!


        // divido la data mantenendo solo il giorno
        val customDate = dates!![position]
        val aux = customDate.split("-").toTypedArray()
        val dayToParse = aux[2]
        // Strips leading zeros for display, so 05 becomes 5 while 10 stays 10.
        var dayToTreat = dayToParse.replaceFirst("^0*".toRegex(), "")


        if (position < firstAppointmentIndex) {
            //giorni del mese precedente in grigio
            textView.setTextColor(Color.LTGRAY)
            textView.setClickable(false)
            textView.setFocusable(false)

        } else {

            if (firstFreeIndex == 0)
                // With no next-month day 1 in the grid, 35 is used as the bound above which cells
                // are greyed.
                firstFreeIndex = 35

            if (position >= firstFreeIndex) {
                //giorni del mese successivo in grigio
                textView.setTextColor(Color.LTGRAY)
                textView.setClickable(false)
                textView.setFocusable(false)
            } else {
                textView.setTextColor(Color.BLACK)
            }
        }


        // Statuses are compared with localized string resources, so an appointment state must
        // equal one of those texts exactly; ALTRO and the empty string are checked separately.
        if (statuses[position] == context?.getResources()?.getString(R.string.cancellato))
        {

            colorIcon.setBackgroundResource(R.color.rosso_richiesta)
            colorIcon.setVisibility(View.VISIBLE)

        }
        else if (statuses[position] == context?.getResources()?.getString(R.string.confermato))
        {

            // setto a verde lo sfondo dell'icona
            colorIcon.setBackgroundResource(R.color.verde_richiesta)
            colorIcon.setVisibility(View.VISIBLE)


        }
        else if (statuses[position] == context?.getResources()?.getString(R.string.prenotato))
        {

            // setto a marrone lo sfondo dell'icona
            colorIcon.setBackgroundResource(R.color.marrone)
            colorIcon.setVisibility(View.VISIBLE)


        }
        else if (statuses[position] == context?.getResources()?.getString(R.string.definito))
        {

            // setto a giallo lo sfondo dell'icona
            colorIcon.setBackgroundResource(R.color.giallo_richiesta)
            colorIcon.setVisibility(View.VISIBLE)


        } else if (statuses[position] == "ALTRO") {

            // setto ad azzurro lo sfondo dell'icona
            colorIcon.setBackgroundResource(R.color.azzurro)
            colorIcon.setVisibility(View.VISIBLE)


        } else {

            colorIcon.setVisibility(View.INVISIBLE)

        }


        //controllo se la data è uguale alla selezionata per selezionare la giusta view
        if (dates!![position] == selectedDate) {

            selectView(myConvertView)
            selectedView = myConvertView

        } else {

            // A recycled view may still carry the selected drawable, so every cell that is not
            // selected is reset.
            myConvertView.setBackgroundResource(R.drawable.list_item_background)
        }

        textView.text = dayToTreat

        ds = dates!![position]

        val date_month = "" + (currentMonth?.get(Calendar.MONTH) !! + 1)



        return myConvertView
    }

//fine classe CalendarAdapter

    companion object {
        /**
         * Lives in the companion, so all adapter instances and Java callers share it, and each
         * populate rebuilds it. appointments must be non-null before populate runs.
         */
        @JvmField
        var dates: ArrayList<String>? = null

        // utilizzato per controllare gli appuntamenti nelle date
        @JvmField
        var appointments: ArrayList<Appuntamento>? = null
    }


}
