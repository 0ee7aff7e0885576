/*
 * Holds a flat record of mutable, non-null String properties, each defaulting to an empty string,
 * so an instance can be created with no arguments and filled in field by field; an unset value
 * reads as "" rather than null. As a data class it gets equals, hashCode, toString, copy and
 * componentN over all these properties.
 */
package it.inps.mobile.app.servizi.redditocittadinanza.model

import androidx.annotation.Keep

/**
 * Tells code-shrinking tools to leave this class and its members in place under their declared
 * names.
 */
@Keep
data class RCEsitoVO (
    var meseCompetenza: String = "",
    var tipoEsito: String = "",
    var codiceFiscaleRichiedente: String = "",
    var misuraErogata: String = "",
    var controlliPreliminari: String = "",
    var descrizioneControlliPreliminari: String = "",
    var cittadinanzaEResidenza: String = "",
    var esitoSintesiCittadinanzaEResidenza: String = "",
    var beniDurevoli: String = "",
    var descBeniDurevoli: String = "",
    var esitoIsee: String = "",
    var descrizioneEsitoIsee: String = "",
    var reqisitiEconomici: String = "",
    var esitoSintesi: String = "",
    var esitoSintesiAU: String = "",
    var descrizioneEsitoSintesi: String = "",
    var descrizioneEsitoSintesiAU: String = "",
    var dataUltimaElaborazione: String = "",
    var invioDisposizionePoste: String = "",
    var rendicontazionePoste: String = "",
    var importo: String = "",
    var importoEffCorrisposto: String = "",
    var descrizioneEsitoSintesiB200: String = "",
    var invioDisposizionePosteB200: String = "",
    var invioDisposizionePosteAU: String = "",
    var invioDisposizionePosteAT: String = ""
){}
