/*
 * Holds a nullable nomeFile and base64Ricevuta string pair, both null by default.
 */
package it.inps.mobile.app.servizi.sportellotelematico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RicevutaDiProtocollo(
    var nomeFile: String? = null,
    var base64Ricevuta: String? = null,
) : Serializable
