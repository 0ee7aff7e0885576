/*
 * Holds a work-place address as mutable nullable strings, each defaulting to null, so the class
 * also gets a no-argument constructor.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The field: target puts each SerializedName on the backing field, where Gson reads it.
 */
@Keep
data class LuogoLavoro(
    @field:SerializedName("indirizzo") var indirizzo: String? = null,
    @field:SerializedName("civico") var civico: String? = null,
    @field:SerializedName("cap") var cap: String? = null,
    @field:SerializedName("comune") var comune: String? = null,
    @field:SerializedName("provincia") var provincia: String? = null,
    @field:SerializedName("presso") var presso: String? = null
)
