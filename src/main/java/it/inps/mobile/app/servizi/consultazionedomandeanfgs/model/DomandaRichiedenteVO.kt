/*
 * Mutable holder for one request row; all nine fields are nullable Strings defaulting to null, and
 * @Keep stops code shrinking from removing or renaming them.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfgs.model

import androidx.annotation.Keep

@Keep
data class DomandaRichiedenteVO(
    var numProtocollo: String? = null,
    var cfRichiedente: String? = null,
    var titoloRichiedente: String? = null,
    var annoRiferimento: String? = null,
    var inizioPeriodo: String? = null,
    var finePeriodo: String? = null,
    var statoDomanda: String? = null,
    var id: String? = null,
    var azione: String? = null
)
