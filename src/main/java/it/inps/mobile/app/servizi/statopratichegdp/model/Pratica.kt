/*
 * Holds one practice record as a data class whose fields are all nullable strings defaulting to
 * null, so an instance can be built empty and filled field by field; @Keep stops code shrinking
 * from removing or renaming it.
 */
package it.inps.mobile.app.servizi.statopratichegdp.model

import androidx.annotation.Keep

@Keep
data class Pratica(
    var dataProtocollo: String? = null,
    var numeroPratica: String? = null,
    var numeroProtocollo: String? = null,
    var posizioneInGraduatoria: String? = null,
    var posizioneInGraduatoriaBorsaStudio: String? = null,
    var sede: String? = null,
    var sedeLavorazionePratica: String? = null,
    var statoPratica: String? = null,
    var tipoPratica: String? = null,

    var identificativoPratica: String? = null,
    var borseConcorso: String? = null,
    var esito: String? = null,
    var statoSucc: String? = null
)
