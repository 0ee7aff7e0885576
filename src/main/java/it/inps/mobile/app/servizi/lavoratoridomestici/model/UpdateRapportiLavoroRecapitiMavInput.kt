package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes the wire keys, so Kotlin properties can be renamed freely. Every field defaults
 * to null, which also gives a no-argument constructor.
 */
@Keep
data class UpdateRapportiLavoroRecapitiMavInput(
    @SerializedName("rdl") var rdl: String? = null,
    @SerializedName("avvisoPagoPa") var avvisoPagoPa: Boolean? = null,
    @SerializedName("recapitoPresso") var recapitoPresso: String? = null,
    @SerializedName("indirizzo") var indirizzo: String? = null,
    @SerializedName("numeroCivico") var numeroCivico: String? = null,
    @SerializedName("cap") var cap: String? = null,
    @SerializedName("comune") var comune: String? = null,
    @SerializedName("provincia") var provincia: String? = null,
    @SerializedName("email") var email: String? = null
) : Serializable
