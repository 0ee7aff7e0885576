package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import o.Go1

/**
 * Unlike AnagraficaDelegatoDatore, fields are non-null and default to empty strings.
 */
@Keep
data class AnagraficaDelegato(
    @Go1("codiceFiscale")
    val codiceFiscale: String = "",
    @Go1("cognome")
    val cognome: String = "",
    @Go1("nome")
    val nome: String = "",
    @Go1("dataInizioValiditaDelega")
    val dataInizioValiditaDelega: String = ""
) : Serializable
