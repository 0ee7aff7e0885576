/*
 * Serializable record of codiceFiscale, partitaIva and denominazione, all nullable and defaulting
 * to null, with @Keep protecting it from shrinking.
 */
package it.inps.mobile.app.servizi.gestione730.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Intermediario(
    var codiceFiscale: String? = null,
    var partitaIva: String? = null,
    var denominazione: String? = null
) : Serializable {
}
