package it.inps.mobile.app.servizi.redditocittadinanza.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Oggetto con i dati relativi ad una domanda
 *
 */
@Keep
data class RCDomandaVO(
    var protocollo: String = "",
    var statoDomanda : String = "",
    var dataPresentazione: String = "",
    var telefono : String = "",
    var telefonoTutore : String = "",
    var email : String = "",
    var emailTutore : String = "",
    var motivoDecadenza : String = "",
    var descrStatoDoma : String = "",
    var listaMesi: List<RCMeseVO> ?= null,
    var listaMesiProgressivi: List<RCMeseVO> ?= null,
) : Serializable
