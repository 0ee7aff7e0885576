/*
 * Holds the home screen state: error text, a loading flag, the problem entries and a list of
 * strings, both lists starting empty.
 */
package it.inps.mobile.app.servizi.segnalaunproblema.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.segnalaunproblema.model.ProblematicaVO

@Keep
data class SegnalaUnProblemaHomeState(
    var error : String? = null,
    var loading : Boolean = false,
    var listaProblematiche : ArrayList<ProblematicaVO> = arrayListOf(),
    val listaProblematicheSpinner : ArrayList<String> = arrayListOf()

)
