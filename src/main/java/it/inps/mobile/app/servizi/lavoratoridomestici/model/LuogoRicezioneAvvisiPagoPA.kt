/*
 * Carries six optional address strings that Gson maps to and from JSON under the keys in the
 * SerializedName annotations.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing the class, because Gson finds its fields by
 * reflection.
 */
@Keep
data class LuogoRicezioneAvvisiPagoPA (
    @SerializedName("indirizzo")
    var indirizzo: String? = null,

    @SerializedName("civico")
    var civico: String? = null,

    @SerializedName("cap")
    var cap: String? = null,

    @SerializedName("comune")
    var comune: String? = null,

    @SerializedName("provincia")
    var provincia: String? = null,

    @SerializedName("presso")
    var presso: String? = null
)
