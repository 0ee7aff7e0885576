/*
 * Maps five JSON string keys, status and error fields included; unlike the other models, its
 * constructor has no defaults, so every argument must be passed, though each may be null.
 */
package it.inps.servizi.durc.model

import androidx.annotation.Keep

import java.io.Serializable

import com.google.gson.annotations.SerializedName

@Keep
data class PostStazioniAppaltantiDurcOutput (

    @field: SerializedName("result")
    var result: String?,

    @field: SerializedName("description")
    var description: String?,

    @field: SerializedName("status")
    var status: String?,

    @field: SerializedName("errorCode")
    var errorCode: String?,

    @field: SerializedName("errorMessage")
    var errorMessage: String?

) : Serializable
