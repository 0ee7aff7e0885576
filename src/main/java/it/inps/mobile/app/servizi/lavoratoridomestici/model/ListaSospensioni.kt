/*
 * Holds one suspension record as an immutable data class of strings, except dataFine and
 * motivazioneAnnullamentoDaSede, which are typed Any and so accept any value shape.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep

@Keep
data class ListaSospensioni(
    val anno: String,
    val codiceCertificatoMedico: String,
    val dataAggiornamento: String,
    val dataFine: Any,
    val dataPresentazione: String,
    val descrizioneCanaleProvenienza: String,
    val descrizioneMotivoSospensione: String,
    val descrizioneOperazioneSospensione: String,
    val descrizioneStato: String,
    val idCanaleProvenienza: String,
    val idMotivoSospensione: String,
    val idOperazioneSospensione: String,
    val idSospensione: String,
    val idStato: String,
    val idStoricoSospensioni: String,
    val matricolaOperatore: String,
    val motivazioneAnnullamentoDaSede: Any,
    val numeroLavorazione: String,
    val numeroProtocollo: String,
    val numeroRapportoLavoro: String,
    val trimestre: String
)
