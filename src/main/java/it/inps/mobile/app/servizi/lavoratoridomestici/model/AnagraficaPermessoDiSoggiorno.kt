package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import o.Go1

/**
 * The three codice fields are Int? here, not strings. codiceQuestura is val, so unlike the other
 * fields it cannot be reassigned after construction.
 */
@Keep
data class AnagraficaPermessoDiSoggiorno(
    @field:Go1("codiceTipologia")
    var codiceTipologia: Int? = null,
    @field:Go1("numero")
    var numero: String? = null,
    @field:Go1("codiceMotivo")
    var codiceMotivo: Int? = null,
    @field:Go1("codiceQuestura")
    val codiceQuestura: Int? = null,
    @field:Go1("dataScadenza")
    var dataScadenza: String? = null,
    @field:Go1("dataRichiesta")
    var dataRichiesta: String? = null
) : Serializable
