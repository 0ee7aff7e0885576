/*
 * Holds screen state for administrative problems: error text, a loading flag and the loaded data,
 * which is null until set.
 */
package it.inps.mobile.app.servizi.segnalaunproblema.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.segnalaunproblema.model.ProblematicaAmministrativaVO

@Keep
data class ProblematicheAmministrativeState(
    var error : String? = null,
    var loading : Boolean = false,
    var problematicaAmministrativaVO : ProblematicaAmministrativaVO? = null
)
