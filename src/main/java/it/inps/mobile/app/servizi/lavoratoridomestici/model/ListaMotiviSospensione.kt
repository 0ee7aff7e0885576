/*
 * Immutable value pairing a non-null string id with a non-null descrizione.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep

@Keep
data class ListaMotiviSospensione(
    val descrizione: String,
    val id: String
)
