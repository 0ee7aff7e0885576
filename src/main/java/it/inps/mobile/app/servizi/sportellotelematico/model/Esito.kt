/*
 * Pairs a nullable codice with a descrizione; EsitoMeeting nests it as its esito field.
 */
package it.inps.mobile.app.servizi.sportellotelematico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Esito(
    var codice: String? = null,
    var descrizione: String? = null,
) : Serializable
