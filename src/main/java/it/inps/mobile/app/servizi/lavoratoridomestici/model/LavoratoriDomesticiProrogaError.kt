package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import common.JsonName

/**
 * Implements Serializable; every field is nullable and defaults to null.
 */
@Keep
data class LavoratoriDomesticiProrogaError(
    @field:JsonName("name") val name: String? = null,
    @field:JsonName("message") val message: String? = null,
    @field:JsonName("reason") val reason: String? = null
) : Serializable
