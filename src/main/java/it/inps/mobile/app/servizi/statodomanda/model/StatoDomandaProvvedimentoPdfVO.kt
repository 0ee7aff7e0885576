package it.inps.mobile.app.servizi.statodomanda.model

import androidx.annotation.Keep
import o.Go1

/**
 * Each field defaults to an empty string. The Go1 values start with an uppercase letter, unlike
 * the property names.
 */
@Keep
data class StatoDomandaProvvedimentoPdfVO(
    @Go1("CodiceRitorno")
    val codiceRitorno: String = "",
    @Go1("Messaggio")
    val messaggio: String = "",
    @Go1("DocumentoPDF")
    val documentoPDF: String = ""
)
