/*
 * Serializable holder for the beneficiario, prestazioneInPagamento and numeroDomus strings, each
 * defaulting to empty.
 */
package it.inps.mobile.app.servizi.esitidomandenaspi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DatiBeneficiarioVO(
    var beneficiario: String = "",
    var prestazioneInPagamento: String = "",
    var numeroDomus: String = ""
) : Serializable
