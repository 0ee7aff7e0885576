package app.core

/**
 * The host of the drawer's search form (CassettoRicercaFragment): FilterClickListener and
 * DialogButtonHandler send the chosen filters, or the positions to pick from, through it.
 */
interface OnCassettoRicercaListener {
    fun search(
        oggetto: String, stato: String, mittente: String, posContributiva: String,
        dalApertura: String, alApertura: String, dalAgg: String, alAgg: String, clearSearch: Boolean
    )

    fun applyFilters(
        oggetto: String, stato: String, mittente: String, posContributiva: String,
        dalApertura: String, alApertura: String, dalAgg: String, alAgg: String, clearSearch: Boolean
    )

    /** The contribution positions (JSON string array) to choose from. */
    fun showResults(json: String)
}
