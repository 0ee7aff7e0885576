/*
 * Holds a nullable code and description pair, both defaulting to null.
 */
package it.inps.mobile.app.model

import androidx.annotation.Keep

@Keep
data class PosizioneAssicurativa(
        var codice: String? = null,
        var descrizione: String? = null
)
