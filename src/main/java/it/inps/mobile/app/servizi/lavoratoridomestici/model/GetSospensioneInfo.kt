/*
 * Holds one reply: a success flag, an untyped exception and message, and a TrimestreESospensione
 * payload.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep

@Keep
data class GetSospensioneInfo(
    val exception: Any,
    val isSuccess: Boolean,
    val nonSuccessMessage: Any,
    val value: TrimestreESospensione
)
