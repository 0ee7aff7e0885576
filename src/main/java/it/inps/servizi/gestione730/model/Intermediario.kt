/*
 * Holds three nullable strings; Serializable, so Java serialization can write and restore
 * instances.
 */
package it.inps.servizi.gestione730.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Intermediario(
        var codiceFiscale: String? = null,
        var partitaIva: String? = null,
        var denominazione: String? = null
                        )
    : Serializable
