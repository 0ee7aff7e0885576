package app.core

/**
 * The host of an appointment's detail (AppointmentDetailFragment, checked in onAttach) and the
 * appointment pager (AppointmentDetailFragment2) that hosts those details.
 */
interface OnAppointmentDetailListener {
    /** Shows or hides the host's loading state; a host without one ignores it. */
    fun setLoading(loading: Boolean) {}
}
