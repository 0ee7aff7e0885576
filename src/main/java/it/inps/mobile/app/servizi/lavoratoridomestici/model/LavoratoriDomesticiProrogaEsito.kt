/*
 * Holds a response body that Gson fills from the JSON keys named in each SerializedName. Every
 * field is nullable and defaults to null, so any key missing from the JSON stays null.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Keep stops code shrinking from removing this class, whose fields Gson reaches only by
 * reflection.
 */
@Keep
data class LavoratoriDomesticiProrogaEsito(@field:SerializedName("errors") val errors: ArrayList<LavoratoriDomesticiProrogaError>? = null,
                                           @field:SerializedName("type") val type: String? = null,
                                           @field:SerializedName("title") val title: String? = null,
                                           @field:SerializedName("status") val status: Int? = null,
                                           @field:SerializedName("detail") val detail: String? = null,
                                           @field:SerializedName("instance") val instance: String? = null
) : Serializable
