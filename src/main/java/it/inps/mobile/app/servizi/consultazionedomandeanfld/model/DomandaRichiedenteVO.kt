/*
 * Mutable record of one ANFLD request, with all fields nullable and defaulting to null; @Keep
 * preserves it from shrinking.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfld.model

import androidx.annotation.Keep

@Keep
data class DomandaRichiedenteVO(
    var numProtocollo: String? = null,
    var cfRichiedente: String? = null,
    var titoloRichiedente: String? = null,
    var annoRiferimento: String? = null,
    var statoDomanda: String? = null,
    var id: String? = null
)
