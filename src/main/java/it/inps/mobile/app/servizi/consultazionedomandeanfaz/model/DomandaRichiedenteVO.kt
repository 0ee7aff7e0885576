package it.inps.mobile.app.servizi.consultazionedomandeanfaz.model

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Classe VO utilizzata per memorizzare i dati della singola Domanda/Flusso ANF
 */
@Keep
data class DomandaRichiedenteVO(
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
