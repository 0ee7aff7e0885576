package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import o.Go1

/**
 * Every field defaults to an empty string; the date is stored as a plain String.
 */
@Keep
data class AnagraficaDatiNascita(
    @Go1("data") val data: String = "",
    @Go1("luogo") val luogo: String = "",
    @Go1("provincia") val provincia: String = "",
    @Go1("sesso") val sesso: String = ""
) : Serializable
