package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import o.Go1
import java.io.Serializable

/**
 * Property cf is annotated with "codiceFiscale", so its name differs from its key. All fields
 * default to empty strings.
 */
@Keep
data class DomandaIscrizione(
    @Go1("codiceRapportoLavoro") val codiceRapportoLavoro: String = "",
    @Go1("codiceFiscale") val cf: String = "",
    @Go1("nome") val nome: String = "",
    @Go1("cognome") val cognome: String = "",
    @Go1("stato") val stato: String = ""
) : Serializable
