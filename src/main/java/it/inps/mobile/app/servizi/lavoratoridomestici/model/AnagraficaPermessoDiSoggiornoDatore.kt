package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import o.Go1

/**
 * The property codiceTipologia is paired with "tipo" and is String?, unlike
 * AnagraficaPermessoDiSoggiorno where it is Int? under "codiceTipologia".
 */
@Keep
data class AnagraficaPermessoDiSoggiornoDatore(
    @field:Go1("tipo")
    var codiceTipologia: String? = null,
    @field:Go1("numero")
    var numero: String? = null,
    @field:Go1("dataScadenza")
    var dataScadenza: String? = null,
    @field:Go1("rilasciataDa")
    var rilasciataDa: String? = null,
    @field:Go1("dataRichiesta")
    var dataRichiesta: String? = null,
    @field:Go1("motivoPermesso")
    var motivoPermesso: String? = null
) : Serializable
