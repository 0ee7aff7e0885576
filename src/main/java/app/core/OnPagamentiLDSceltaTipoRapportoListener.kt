package app.core

/**
 * The host of PaymentsListFragment (which relationships to pay for): 0 the active ones, 1 a ceased
 * one found by its code.
 */
interface OnPagamentiLDSceltaTipoRapportoListener {
    fun onSceltaTipoRapporto(tipo: Int)
}
