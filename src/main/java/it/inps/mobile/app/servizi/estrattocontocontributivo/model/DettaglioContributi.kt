/*
 * Holds one contribution detail record as text fields plus an optional period, with every field
 * defaulting to an empty string or null. An instance can therefore be built with no arguments and
 * filled later, and implementing Serializable lets it be passed whole.
 */
package it.inps.mobile.app.servizi.estrattocontocontributivo.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DettaglioContributi(var periodo: PeriodoContributo? = null,var dataAggiornamento: String ="",var tipoContribuzione: String ="",var tipoContributo: String ="",var contributiUtiliDiritto: String ="",var retribuzioneLire: String ="",var retribuzioneEuro: String ="",var contributiUtiliMisura: String ="",var primaNota: String ="",var secondaNota: String ="",var codiceAzienda: String ="",var descrizioneAzienda: String ="",var mesiAccreditati: String ="",var importoContributoDovuto: String ="",var importoContributoVersato: String ="",var codiceFondo: String ="",var redditoImponibile: String ="",var descrizioneCommittente: String="",var codiceTipoRapporto: String="",var descTipoRapporto: String="",var contributiVersati: String="",var aliquota: String="",var aziendaSS: String="",var importoRetribuzioneSS: String="",var codiceAziendaSS: String="",var descrizioneAziendaSS: String="",var descrizioneContribSS: String="",var giorniContribSS: String="",var gruppoSS: String="",var qualificaSS: String="",var noteSS: String=""): Serializable
