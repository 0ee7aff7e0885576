package app.core

/**
 * The host of LavoroDomesticoRicercaFragment (the period search): the fragment checks it in
 * onAttach, and the search hands the chosen quarter and year to it.
 */
interface RicercaPeriodoListener {
    /** A web request found by the request search ([BackgroundRequestTask] 3): its id and type. */
    fun onRichiestaFound(idRichiesta: String, tipoRichiesta: String) {}
}
