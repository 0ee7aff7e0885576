package it.inps.servizi.durc.model

import androidx.annotation.Keep

import java.io.Serializable

import o.JsonField

/**
 * stazioniAppaltanti defaults to null, not an empty list.
 */
@Keep
data class DurcStazioniAppaltanti (

    @field: JsonField("stazioniAppaltanti")
    var stazioniAppaltanti: ArrayList<DurcStazioneAppaltante> ?= null

) : Serializable
