/*
 * Certificate identifier paired with its year, both defaulting to empty strings.
 */
package it.inps.mobile.app.servizi.obism.model

import androidx.annotation.Keep

@Keep
data class CertificatoVO(
    var id: String = "",
    var anno: String = ""
)
