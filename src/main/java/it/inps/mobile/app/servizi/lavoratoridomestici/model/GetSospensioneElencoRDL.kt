/*
 * Holds a reply with a success flag, untyped error fields and a List<Any> payload, and is marked
 * Serializable.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GetSospensioneElencoRDL(
    val exception: Any,
    val isSuccess: Boolean,
    val nonSuccessMessage: Any,
    val value: List<Any>
) : Serializable
