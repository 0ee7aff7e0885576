package app.core

/** The host of RapportiLavoroDomesticoFragment: a chosen relationship opens its period search. */
interface PagamentiLDListaRapportiListener {
    fun showRapportoLavoro(rapporto: String?, datore: String?, token: String, trimestre: String?, anno: String?)
}
