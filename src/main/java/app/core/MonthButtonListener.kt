package app.core

import android.view.View

/**
 * The month arrows of the new-appointment calendar ([NewAppointmentCalendarFragment]): direction 0
 * shows the next month, 1 the previous one; the grid and the title are then redrawn.
 */
class MonthButtonListener(private val fragment: NewAppointmentCalendarFragment, private val direction: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (direction == 0) fragment.showNextMonth() else fragment.showPreviousMonth()
        fragment.refreshCalendar()
    }
}
