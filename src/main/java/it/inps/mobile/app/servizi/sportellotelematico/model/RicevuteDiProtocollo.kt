/*
 * Pairs an optional outcome with a receipt list that defaults to empty and is never null.
 */
package it.inps.mobile.app.servizi.sportellotelematico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RicevuteDiProtocollo constructor(
    var esito: Esito? = null,
    var ricevute: List<@JvmSuppressWildcards RicevutaDiProtocollo> = listOf()
) : Serializable
