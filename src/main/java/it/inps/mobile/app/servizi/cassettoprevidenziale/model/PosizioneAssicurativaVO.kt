/*
 * Holds a public code and a description string, both empty by default.
 */
package it.inps.mobile.app.servizi.cassettoprevidenziale.model

data class PosizioneAssicurativaVO(
    var codice: String = "",
    var descrizione: String = ""
)
