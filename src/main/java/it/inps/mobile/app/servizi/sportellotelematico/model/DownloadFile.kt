/*
 * Carries codice, descrizione, nomeAllegato and base64Allegato strings, each nullable and
 * defaulting to null.
 */
package it.inps.mobile.app.servizi.sportellotelematico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DownloadFile(
    var codice: String? = null,
    var descrizione: String? = null,
    var nomeAllegato: String? = null,
    var base64Allegato: String? = null,
) : Serializable
