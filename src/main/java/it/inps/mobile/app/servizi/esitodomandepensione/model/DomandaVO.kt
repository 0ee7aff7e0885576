package it.inps.mobile.app.servizi.esitodomandepensione.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One pension application as the list answers it: number, instance and phase, state of the
 * processing (codSituazione "01" in progress, "02" accepted, "03" rejected) and its dates.
 */
@Keep
data class DomandaVO(
    var numDomanda: String? = null,
    var progIstanza: String? = null,
    var descIstanza: String? = null,
    var sedeDomanda: String? = null,
    var dataPresentazioneIstanza: String? = null,
    var codFase: String? = null,
    var descFase: String? = null,
    var dataPresentazioneFase: String? = null,
    var codRelazioneProdotto: String? = null,
    var descRelazioneProdotto: String? = null,
    var descTipoDelega: String? = null,
    var indConvInt: String? = null,
    var codSituazione: String? = null,
    var descSituazione: String? = null
) : Serializable
