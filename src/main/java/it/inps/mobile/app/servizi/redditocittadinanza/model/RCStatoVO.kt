package it.inps.mobile.app.servizi.redditocittadinanza.model

import androidx.annotation.Keep

/**
 * Oggetto con i dati relativi ad uno stato domanda
 *
 */
@Keep
data class RCStatoVO(
    var codiceFiscale : String = "",
    var protocolloINPS: String = "",
    var dataDomanda: String = "",
    var statoDomanda : String = "",
    var nomeRichiedente: String = "",
    var cognomeRichiedente: String = "",
    var note: String = "",
    var motivoRevocaDecadenza: String = ""
)
