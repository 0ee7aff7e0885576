package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import o.Go1
import java.io.Serializable

/**
 * Every field defaults to an empty string rather than null, and Serializable lets the whole record
 * be passed as one object.
 */
@Keep
data class DettaglioDomandaLavoratore(
    @Go1("codiceFiscale") val codiceFiscale: String = "",
    @Go1("cognome") val cognome: String = "",
    @Go1("nome") val nome: String = "",
    @Go1("indirizzo") val indirizzo: String = "",
    @Go1("citta") val citta: String = "",
    @Go1("dataInizioValiditaDelega") val dataInizioValiditaDelega: String = ""
    ) : Serializable {
}
