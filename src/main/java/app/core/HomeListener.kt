package app.core

/**
 * The host of the drawer's home menu (CassettoHomeFragment): ItemClickRouter opens the chosen
 * row's screen through it.
 */
interface HomeListener {
    fun openRequestList(
        oggetto: String, stato: String, mittente: String, posContributiva: String,
        dalApertura: String, alApertura: String, dalAgg: String, alAgg: String, clearSearch: Boolean
    )

    fun openNewRequest(clearBackStack: Boolean)

    fun openAppointments(clearBackStack: Boolean)

    fun openRequestSearch()
}
