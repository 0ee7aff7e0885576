/*
 * Carries nullable protocollo and codicefiscale values, both defaulting to null.
 */
package it.inps.servizi.durc.viewmodel

import androidx.annotation.Keep

@Keep
data class RequestDatiDurc(
    val protocollo: String? = null,
    val codicefiscale: String? = null,
)
