package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import o.Go1

/**
 * Every property defaults to an empty string, so building with no arguments leaves none null.
 */
@Keep
data class DettaglioDomandaDatore(
    @Go1("codiceFiscale")
    val codiceFiscale: String = "",
    @Go1("cognome")
    val cognome: String = "",
    @Go1("nome")
    val nome: String = "",
    @Go1("indirizzo")
    val indirizzo: String = "",
    @Go1("citta")
    val citta: String = ""
) : Serializable
