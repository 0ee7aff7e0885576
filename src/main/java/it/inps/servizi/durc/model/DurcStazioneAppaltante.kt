package it.inps.servizi.durc.model

import androidx.annotation.Keep

import java.io.Serializable

import o.JsonField

/**
 * Each JsonField name is the wire key; every field defaults to null.
 */
@Keep
data class DurcStazioneAppaltante (

    @field: JsonField("id")
    var id: String ?= null,

    @field: JsonField("codiceFiscale")
    var codiceFiscale: String ?= null,

    @field: JsonField("ragioneSociale")
    var ragioneSociale: String ?= null,

    @field: JsonField("abilitazionePec")
    var abilitazionePec: Boolean ?= null

) : Serializable
