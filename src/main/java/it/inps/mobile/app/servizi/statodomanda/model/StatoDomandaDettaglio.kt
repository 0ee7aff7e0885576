/*
 * Immutable value holder with ten String fields and one Boolean, annullabile; being a data class,
 * its equals, hashCode, copy and toString use all eleven properties.
 */
package it.inps.mobile.app.servizi.statodomanda.model

import androidx.annotation.Keep

@Keep
data class StatoDomandaDettaglio(
    val cfRichiedente: String,
    val protocollo: String,
    val domusKey: String,
    val dataPresentazione: String,
    val ultimaVariazione: String,
    val sedeInps: String,
    val motivoPresentazione: String,
    val denominazioneRichiedente: String,
    val siglaPatronatoRichiedente: String,
    val statoInterno: String,
    val annullabile: Boolean
)
