package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import shared.JsonName

/**
 * Response keys are capitalised, unlike the request keys, and absent keys stay null.
 */
@Keep
data class UpdateRapportiLavoroRecapitiMavOutput(
    @JsonName("Codice") var codice: String? = null,
    @JsonName("Descrizione") var descrizione: String? = null
)
