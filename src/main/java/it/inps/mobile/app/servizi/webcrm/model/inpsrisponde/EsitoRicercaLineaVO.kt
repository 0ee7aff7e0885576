/*
 * Holds one search result as a mutable data class that can go through Java serialization, with
 * every field, dates and counts included, kept as a string.
 */
package it.inps.mobile.app.servizi.webcrm.model.inpsrisponde

import java.io.Serializable
import java.util.ArrayList

/**
 * Every string defaults to empty and listaAllegati to null, so a no-argument instance can be
 * built; nAllegati is stored separately, not derived from listaAllegati.
 */
data class EsitoRicercaLineaVO(
    var numeroRichiestaLI: String = "",
    var numeroProtocollo: String = "",
    var cf: String = "",
    var statoRichiestaLI: String = "",
    var descrizioneRichiestaLi: String = "",
    var flagInoltro: String = "",
    var flagSollecito: String = "",
    var nomeSede: String = "",
    var testo: String = "",
    var noteRisoluzione: String = "",
    var canaleRiferimento: String = "",
    var ente: String = "",
    var dataCreazioneRichiestaLI: String = "",
    var cognome: String = "",
    var nome: String = "",
    var sesso: String = "",
    var comuneNascita: String = "",
    var provinciaNascita: String = "",
    var dataNascita: String = "",
    var descrProvinciaNascita: String = "",
    var idRichiesta: String = "",
    var idCliente: String = "",
    var nAllegati: String = "",
    var listaAllegati: ArrayList<Allegato>? = null
) : Serializable
