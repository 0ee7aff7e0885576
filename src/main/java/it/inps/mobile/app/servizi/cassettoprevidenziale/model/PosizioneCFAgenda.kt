package it.inps.mobile.app.servizi.cassettoprevidenziale.model

/**
 * Modello dell'oggetto contentente la posizione con codice fiscale
 */
data class PosizioneCFAgenda(
    var matricola: String = "",
    var cf: String = "",
    var denominazione: String = "",
)
