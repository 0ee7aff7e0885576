/*
 * Immutable holder for one detail record: attachments, status, year and quarter, dates, protocol
 * and case numbers, suspension codes and descriptions, and two button-visibility flags, with
 * equals, hashCode, copy and toString generated by the data class.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep

@Keep
data class ValueDettaglio(
    val allegati: List<Allegati>,
    val anno: String,
    val annullaSospensioneButtonVisible: Boolean,
    val codiceCertificatoMedico: String,
    val dataAggiornamento: String,
    val dataFine: Any,
    val dataPresentazione: String,
    val dataVariazione: Any,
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
    val modificaSospensioneButtonVisible: Boolean,
    val motivazioneAnnullamentoDaSede: Any,
    val note: Any,
    val numeroLavorazione: String,
    val numeroProtocollo: String,
    val numeroRapportoLavoro: String,
    val trimestre: String
)
