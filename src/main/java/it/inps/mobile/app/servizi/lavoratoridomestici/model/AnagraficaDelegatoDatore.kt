package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import o.Go1

/**
 * Same fields as AnagraficaDelegato, but nullable and defaulting to null, not "".
 */
@Keep
data class AnagraficaDelegatoDatore(
    @Go1("codiceFiscale")
    val codiceFiscale: String? = null,
    @Go1("cognome")
    val cognome: String? = null,
    @Go1("nome")
    val nome: String? = null,
    @Go1("dataInizioValiditaDelega")
    val dataInizioValiditaDelega: String? = null
) : Serializable
