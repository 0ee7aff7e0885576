/*
 * Holds nullable codice and descrizione; @Keep keeps names through shrinking, and Serializable
 * allows Java serialization.
 */
package it.inps.mobile.app.servizi.sportellotelematico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DeleteFile(
    var codice: String? = null,
    var descrizione: String? = null,
) : Serializable
