/*
 * Carries one record's data: two day lists, identifiers, names and text fields. Every property is
 * mutable and has a default (an empty list, an empty string, or false for soloSuSlot), so an
 * instance can be built with no arguments and set field by field.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy use all eighteen constructor properties, both lists
 * included; copy is shallow, so a copy shares the same list objects.
 */
@Keep
data class SportelloSedeVO(
    var listaGiorni : ArrayList<GiornoAperturaVO> = ArrayList(),
    var listaGiorniSlot : ArrayList<GiornoSlotVO> = ArrayList(),
    var idPuntoInps : String = "",
    var idSportello : String = "",
    var denominazione : String = "",
    var sportelliAperti : String = "",
    var personeCoda : String = "",
    var clienteServito : String = "",
    var numeroClienti : String = "",
    var tempoMedio : String = "",
    var orarioAggiornamento : String = "",
    var nomeSede: String = "",
    var descrizione : String = "",
    var soloSuSlot : Boolean = false,
    var tipologiaServizioErogato : String = "",
    var soloWebMeeting : String = "",
    var soloWebMeetingOTelefonico : String = "",
    var idSportelloStandardizzato : String = ""
):Serializable
