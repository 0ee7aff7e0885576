package app.core

/**
 * The host of the drawer's search form (CassettoRicercaFragment): FilterClickListener asks it for
 * the contribution-position picker.
 */
interface OnCassettoRicercaListener {
    /** The contribution positions (JSON string array) to choose from. */
    fun showResults(json: String)
}
