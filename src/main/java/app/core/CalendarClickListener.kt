package app.core

import android.view.View

/**
 * The appointments calendar's buttons (CassettoCalendarFragment): kind 0 is "new appointment",
 * 1 the previous month, 2 the next month.
 */
class CalendarClickListener(private val fragment: CassettoCalendarFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.listener?.showNewAppointment()
            1 -> {
                fragment.showPreviousMonth()
                fragment.refreshHeader()
            }
            else -> {
                fragment.showNextMonth()
                fragment.refreshHeader()
            }
        }
    }
}
