package it.inps.mobile.app.servizi.amministrazionetrasparente.model

import androidx.annotation.Keep
import java.io.Serializable
import o.Go1

/**
 * Data is held as a raw String, not a parsed date; any field may be null.
 */
@Keep
data class Provvedimento(
    @field:Go1("Data")
    var data: String? = null,
    @field:Go1("IdProvvedimento")
    var idProvvedimento: String? = null,
    @field:Go1("NumeroProv")
    var numeroProv: String? = null,
    @field:Go1("Oggetto")
    var oggetto: String? = null,
    @field:Go1("Tipologia")
    var tipologia: String? = null
) : Serializable
