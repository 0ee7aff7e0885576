/*
 * State snapshot that PensamiAggiungiPeriodiGestioneViewModel reads and replaces whole; the
 * defaults give an empty, non-loading, error-free state until saved values are copied in.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel

@Keep
data class PensamiAggiungiPeriodiGestioneState(
    var error: String? = null,
    var loading: Boolean = false,
    var pensamiDatiSelezionati: PensamiDatiSelezionatiModel = PensamiDatiSelezionatiModel(),
    var codiceGestione: String = "",
    var descrizioneGestione: String = ""
)
