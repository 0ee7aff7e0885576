/*
 * Carries one nullable string, verificaCodiceFiscaleApp, defaulting to null, with no serialization
 * interface.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep

@Keep
data class EsitoVerificaCFVO(
    var verificaCodiceFiscaleApp: String? = null
)
