package app.core

/** The host of the booking screens (NuovoAppuntamentoFragment, the day picker). */
interface AppointmentsNavigator {
    /** The contribution positions (JSON string array) to choose from. */
    fun riceviDatiJson(json: String)

    /** A day chosen in the booking calendar: opens its free time slots. */
    fun openAppointmentBooking(matricola: String, sede: String, puntoIncontro: String, dataSelezionata: String)
}
