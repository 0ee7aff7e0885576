package app.core

/** The host of the booking form (NuovoAppuntamentoFragment and its buttons). */
interface AppointmentsNavigator {
    /** The contribution positions (JSON string array) to choose from. */
    fun riceviDatiJson(json: String)
}
