package it.inps.servizi.durc.model

import androidx.annotation.Keep

import java.io.Serializable

import o.JsonField

/**
 * The wire key codicefiscaleAzienda uses a lowercase f, unlike codiceFiscale elsewhere.
 */
@Keep
data class PostStazioniAppaltantiDurcInput (

    @field: JsonField("codicefiscaleAzienda")
    var codicefiscaleAzienda: String ?= null,

    @field: JsonField("richiedente")
    var richiedente: RichiedenteDurc ?= null,

    @field: JsonField("idStazApp")
    var idStazApp: String ?= null

) : Serializable
