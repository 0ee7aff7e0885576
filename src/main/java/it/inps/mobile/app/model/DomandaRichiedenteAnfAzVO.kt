/*
 * Serializable data holder of twelve nullable String fields, all null by default, so an instance
 * can be built from any subset of them; being a data class, equality, hashing and copy cover all
 * twelve fields.
 */
package it.inps.mobile.app.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class DomandaRichiedenteAnfAzVO(
    var numProtocollo: String? = null,
    var cfRichiedente: String? = null,
    var titoloRichiedente: String? = null,
    var annoRiferimento: String? = null,
    var periodo: String? = null,
    var statoDomanda: String? = null,
    var id: String? = null,
    var azione: String? = null,
    var matricolaAzienda: String? = null,
    var denomAzienda: String? = null,
    var cfTitolareContributi: String? = null,
    var tipologiaRichiedente: String? = null
) : Serializable
