package app.core

/** The host of the appointments calendar (CassettoCalendarFragment). */
interface CalendarViewListener {
    /** The appointments (any element type the list fragments read back from JSON) and the chosen one. */
    fun openAppointmentDetail(result: ArrayList<*>, listaAppuntamenti: ArrayList<*>, i: Int)

    /** The "new appointment" button. */
    fun showNewAppointment()
}
