/*
 * Mutable holder for an error, a loading flag, a GestioneMobileVO, a default amount string and an
 * IntervalloFondoVO list; the list starts as null rather than empty, so readers must check for
 * null before iterating it.
 */
package it.inps.mobile.app.servizi.lamiapensione.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO
import it.inps.mobile.app.servizi.lamiapensione.model.IntervalloFondoVO

@Keep
data class SceltaFondoState(
    var error: String? = null,
    var loading: Boolean = false,
    var gestioneMobileVO: GestioneMobileVO? = null,
    var datoImportoDefault: String? = null,
    var listaIntervalliFondi: ArrayList<IntervalloFondoVO>? = null
)
