/*
 * Holds one pension record; every field is a mutable String defaulting to empty, so no parsing or
 * validation happens here.
 */
package it.inps.servizi.redest.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RedEstPensioneVO(
    var id: String = "",
    var categoria: String = "",
    var matricola: String = "",
    var certificato: String = "",
    var dataDecorrenzaMeseAnno: String = "",
    var enteEstero: String = "",
    var enteItaliano: String = "",
    var importo: String = "",
    var isNuova: String = "",
    var mesi: String = "",
    var nazione: String = "",
    var sede: String = "",
    var tipo: String = "",
    var soggetto: String = ""
) : Serializable
