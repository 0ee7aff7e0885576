package app.core

/** The host of PagamentiResultFragment (a domestic-work payment's outcome): its three buttons. */
interface PagamentiLDResultListener {
    fun onEsci()
    fun onNuovo()
    fun onRicevuta()
}
