/*
 * Holds the detail screen's error text, its loading and PDF-download flags and the mapped request
 * detail.
 */
package it.inps.mobile.app.servizi.statodomanda.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.statodomanda.model.StatoDomandaDettaglio

@Keep
data class DettaglioDomandaState(
    var error: String? = null,
    var loading: Boolean = false,
    var downloadingPdf: Boolean = false,
    var domandaDettaglio: StatoDomandaDettaglio? = null
)
