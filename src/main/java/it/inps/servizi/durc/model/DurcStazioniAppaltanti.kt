/*
 * Wraps the list under the JSON key stazioniAppaltanti; it defaults to null rather than an empty
 * list.
 */
package it.inps.servizi.durc.model

import androidx.annotation.Keep

import java.io.Serializable

import com.google.gson.annotations.SerializedName

@Keep
data class DurcStazioniAppaltanti (

    @field: SerializedName("stazioniAppaltanti")
    var stazioniAppaltanti: ArrayList<DurcStazioneAppaltante> ?= null

) : Serializable
