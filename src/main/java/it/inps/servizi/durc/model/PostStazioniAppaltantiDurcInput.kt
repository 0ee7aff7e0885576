/*
 * Serializes to keys codicefiscaleAzienda, richiedente and idStazApp, with richiedente nesting a
 * RichiedenteDurc object; all three default to null.
 */
package it.inps.servizi.durc.model

import androidx.annotation.Keep

import java.io.Serializable

import com.google.gson.annotations.SerializedName

@Keep
data class PostStazioniAppaltantiDurcInput (

    @field: SerializedName("codicefiscaleAzienda")
    var codicefiscaleAzienda: String ?= null,

    @field: SerializedName("richiedente")
    var richiedente: RichiedenteDurc ?= null,

    @field: SerializedName("idStazApp")
    var idStazApp: String ?= null

) : Serializable
