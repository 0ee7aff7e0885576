/*
 * Maps JSON keys id, codiceFiscale, ragioneSociale and abilitazionePec onto nullable properties
 * that default to null.
 */
package it.inps.servizi.durc.model

import androidx.annotation.Keep

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * abilitazionePec is a nullable Boolean, so an absent value stays distinct from false.
 */
@Keep
data class DurcStazioneAppaltante (

    @field: SerializedName("id")
    var id: String ?= null,

    @field: SerializedName("codiceFiscale")
    var codiceFiscale: String ?= null,

    @field: SerializedName("ragioneSociale")
    var ragioneSociale: String ?= null,

    @field: SerializedName("abilitazionePec")
    var abilitazionePec: Boolean ?= null

) : Serializable
