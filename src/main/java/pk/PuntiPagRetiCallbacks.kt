package pk

/** Opens the list of the payment points near the user. */
interface PuntiPagRetiCallbacks {
    fun showPuntiFragment()
}
