package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import o.Go1

/**
 * Every field is nullable, starts as null and can be reassigned, so readers must null-check each
 * value.
 */
@Keep
data class Documento(
    @Go1("codiceTipologia") var codiceTipologia: Int? = null,
    @Go1("numero") var numero:String? =null,
    @Go1("dataScadenza") var dataScadenza:String? =null

)
