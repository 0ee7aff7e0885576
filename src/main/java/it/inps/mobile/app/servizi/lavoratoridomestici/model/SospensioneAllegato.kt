/*
 * Wraps a success flag, a GetSospensioneAllegatoValue, and an untyped non-success message and
 * exception.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep

@Keep
data class SospensioneAllegato(
    val isSuccess: Boolean,
    val value: GetSospensioneAllegatoValue,
    val nonSuccessMessage: Any,
    val exception: Any
)
