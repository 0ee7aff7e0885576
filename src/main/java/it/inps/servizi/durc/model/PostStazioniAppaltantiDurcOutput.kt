package it.inps.servizi.durc.model

import androidx.annotation.Keep

import java.io.Serializable

import o.JsonField

/**
 * These fields have no defaults, so every constructor argument must be passed, even when null.
 */
@Keep
data class PostStazioniAppaltantiDurcOutput (

    @field: JsonField("result")
    var result: String?,

    @field: JsonField("description")
    var description: String?,

    @field: JsonField("status")
    var status: String?,

    @field: JsonField("errorCode")
    var errorCode: String?,

    @field: JsonField("errorMessage")
    var errorMessage: String?

) : Serializable
