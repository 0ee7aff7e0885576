/*
 * Detail screen state: error message, loading flag, requested item id and loaded detail, each null
 * or false until set.
 */
package it.inps.mobile.app.servizi.estrattocontocontributivo.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.estrattocontocontributivo.model.DettaglioContributi

@Keep
data class DettaglioSpettacoloSportState(
    var error: String? = null,
    var loading: Boolean = false,
    var idItem: String? = null,
    var dettaglio: DettaglioContributi? = null
)
