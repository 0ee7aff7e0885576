package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import shared.JsonName

/**
 * JsonName fixes the wire keys, so Kotlin properties can be renamed freely. Every field defaults
 * to null, which also gives a no-argument constructor.
 */
@Keep
data class UpdateRapportiLavoroRecapitiMavInput(
    @JsonName("rdl") var rdl: String? = null,
    @JsonName("avvisoPagoPa") var avvisoPagoPa: Boolean? = null,
    @JsonName("recapitoPresso") var recapitoPresso: String? = null,
    @JsonName("indirizzo") var indirizzo: String? = null,
    @JsonName("numeroCivico") var numeroCivico: String? = null,
    @JsonName("cap") var cap: String? = null,
    @JsonName("comune") var comune: String? = null,
    @JsonName("provincia") var provincia: String? = null,
    @JsonName("email") var email: String? = null
) : Serializable
