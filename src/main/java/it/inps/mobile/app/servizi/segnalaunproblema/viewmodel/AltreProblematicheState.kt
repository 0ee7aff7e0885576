/*
 * Holds screen state for other problems: error text, a loading flag, the loaded entries and a
 * separate list of strings.
 */
package it.inps.mobile.app.servizi.segnalaunproblema.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.segnalaunproblema.model.AltreProblematicheVO

/**
 * The string list is a val, but its ArrayList contents can still be changed in place.
 */
@Keep
data class AltreProblematicheState(
    var error : String? = null,
    var loading : Boolean = false,
    var listaAltreProblematiche : ArrayList<AltreProblematicheVO> = arrayListOf(),
    val listaAltreProblematicheSpinner : ArrayList<String> = arrayListOf()

)
