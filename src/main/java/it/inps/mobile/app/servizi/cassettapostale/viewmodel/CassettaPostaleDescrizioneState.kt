/*
 * Immutable screen state holding an error text, a loading flag, the checkbox tick, a recipient and
 * a description.
 */
package it.inps.mobile.app.servizi.cassettapostale.viewmodel

import androidx.annotation.Keep

@Keep
data class CassettaPostaleDescrizioneState(
    val error: String? = null,
    val loading : Boolean = false,
    val checkboxState: Boolean = false, // Controllo per la spunta checkbox
    val destinatario : String? = null,
    val descrizione: String? = null
)
