/*
 * Carries a dialog's title plus an optional message and positive-action callback, both null when
 * omitted.
 */
package it.inps.mobile.app.servizi.infosportellisede.presentation

import androidx.annotation.Keep

@Keep
class ListaSportelliPrenotabiliDialog (
    val titolo: String,
    val messaggio: String? = null,
    val onPositive: (() -> Unit)? = null
)
