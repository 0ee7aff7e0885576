package it.inps.mobile.app.servizi.cassettoprevidenziale.model

/**
 * Modello dell'oggetto contentente le informazioni sul punto di incontro di un appuntamento
 *
 * @property id Campo di identificazione
 * @property tipo Tipo uffici Inps
 * @property denominazione Nome ufficio Inps
 */
data class PuntoIncontroAgenda(
    var id: String = "",
    var tipo: String = "",
    var denominazione: String = "",
    var descrizione: String = "",
    var collocazione: String = "",
)
