/*
 * Carries one record as a flat set of mutable text fields, codes alongside their descriptions,
 * each defaulting to an empty string so an instance can be built with no arguments and filled
 * afterwards.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DomandaPensioneVO(
    var codFase: String = "",
    var codTipoDelega: String = "",
    var codSituazione: String = "",
    var codRelazioneProdotto: String = "",
    var codGruppo: String = "",
    var codProdotto: String = "",
    var codTipo: String = "",
    var codProvincia: String = "",
    var codZona: String = "",
    var codCentroOperativo: String = "",
    var codUnitaProcesso: String = "",
    var sedeDomanda: String = "",
    var numDomanda: String = "",
    var progIstanza: String = "",
    var descIstanza: String = "",
    var descRelazioneProdotto: String = "",
    var descSituazione: String = "",
    var descTipoDelega: String = "",
    var dataPresentazioneFase: String = "",
    var descFase: String = "",
    var dataPresentazioneIstanza: String = "",
    var indConvInt: String = ""
) : Serializable
