/*
 * Has the same six fields as AnagraficaLuogoDomicilio, but each is nullable with a null default.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Callers must treat an absent key as null here, not as an empty string as in the non-Datore
 * classes.
 */
@Keep
data class AnagraficaLuogoDomicilioDatore(
    @field:SerializedName("presso") val presso: String? = null,
    @field:SerializedName("indirizzo") val indirizzo: String? = null,
    @field:SerializedName("civico") val civico: String? = null,
    @field:SerializedName("cap") val cap: String? = null,
    @field:SerializedName("comune") val comune: String? = null,
    @field:SerializedName("provincia") val provincia: String? = null
) : Serializable
