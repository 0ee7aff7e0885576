package di

/** Opens the detail of one request (the host activity implements it). */
interface ToLineaFragment {
    fun goToLineaInps(cf: String, protocollo: String, richiesta: String)
}
