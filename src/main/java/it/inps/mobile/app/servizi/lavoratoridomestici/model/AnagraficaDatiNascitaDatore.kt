package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import o.Go1

/**
 * Fields default to empty strings, so absent values read as "", never null.
 */
@Keep
data class AnagraficaDatiNascitaDatore(
    @Go1("data")
    val data: String = "",
    @Go1("luogo")
    val luogo: String = "",
    @Go1("provincia")
    val provincia: String = "",
    @Go1("sesso")
    val sesso: String = ""
) : Serializable
