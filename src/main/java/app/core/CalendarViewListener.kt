package app.core

/** The host of the appointments calendar (CassettoCalendarFragment). */
interface CalendarViewListener {
    /** The "new appointment" button. */
    fun showNewAppointment()
}
