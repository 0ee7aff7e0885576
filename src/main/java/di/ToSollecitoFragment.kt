package di

/** Opens the reminder of a request (the host activity implements it). */
interface ToSollecitoFragment {
    fun goToRicSollecito(protocollo: String, idRichiesta: String)
}
