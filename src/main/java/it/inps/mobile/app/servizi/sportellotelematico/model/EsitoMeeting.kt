/*
 * Wraps an Esito together with the IdEsito, DataFineSessione and DataChiusuraSessione strings;
 * every field is nullable and defaults to null.
 */
package it.inps.mobile.app.servizi.sportellotelematico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EsitoMeeting(
    var esito: Esito? = null,
    var IdEsito: String? = null,
    var DataFineSessione: String? = null,
    var DataChiusuraSessione: String? = null,
) : Serializable
