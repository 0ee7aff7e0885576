/*
 * Holds an outcome, a code and a denomination, all nullable and null by default.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep

@Keep
data class SedeDiCompetenzaVO(
    var esito: String? = null,
    var codiceSede: String? = null,
    var denominazione: String? = null
)
