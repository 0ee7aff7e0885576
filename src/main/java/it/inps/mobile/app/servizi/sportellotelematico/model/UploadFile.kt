/*
 * Holds a nullable code and description; Serializable, and kept from shrinking.
 */
package it.inps.mobile.app.servizi.sportellotelematico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UploadFile constructor(
    var codice: String? = null,
    var descrizione: String? = null
) : Serializable
