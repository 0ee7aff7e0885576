/*
 * Immutable screen state for the contribution simulation result, holding the user inputs as text,
 * the computed amounts, a rate lookup table and loading, error and dialog flags.
 */
package it.inps.mobile.app.servizi.simulazionecalcolocontr.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

/**
 * Changed only through copy; the result view model reads table_of_values rows and columns by
 * index.
 */
@Keep
data class RisultatoSimulazioneCalcoloLDState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null,

    val tipoContratto: String? = null,
    val oreRetribuite: String? = null,
    val numMesi: String? = null,
    val isParente: String? = null,
    val pagaOraria: String? = null,
    val contributoTotale: String? = null,
    val contributoACarico: String? = null,

    val table_of_values: ArrayList<ArrayList<String>>? = null,

    val showAvvertenzeDialog: Boolean = false
)
