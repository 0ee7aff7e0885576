/*
 * Pairs a code with a description, both nullable and defaulting to null.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RemoveAttachment(
    var codice: String? = null,
    var descrizione: String? = null
): Serializable
