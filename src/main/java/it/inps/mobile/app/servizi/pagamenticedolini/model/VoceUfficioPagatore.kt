package it.inps.mobile.app.servizi.pagamenticedolini.model

import androidx.annotation.Keep
import o.Go1

/**
 * abi, cab and iban stay strings so leading zeros in bank codes survive, and each may be null.
 */
@Keep
data class VoceUfficioPagatore(
    @Go1("abi")              var abi: String? = null,
    @Go1("cab")              var cab: String? = null,
    @Go1("iban")             var iban: String? = null,
    @Go1("ufficioPagatore") var ufficioPagatore: String? = null,
    @Go1("label")           var label: String? = null,
    @Go1("labelIban")  var labelIban: String? = null
)
