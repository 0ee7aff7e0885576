/*
 * Pairs a state identifier with its description; both default to empty strings.
 */
package it.inps.mobile.app.servizi.cassettoprevidenziale.model

data class Stato(
    var id: String = "",
    var descrizione: String = ""
)
