/*
 * Holds an outcome code and its description, serializable, with a no-argument constructor nulling
 * both.
 */
package it.inps.mobile.app.servizi.sportellotelematico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AbilitaPersistenzaInElencoPrenotazioniDaCfAM (
        var esito: String? = null,
        var descrizione_esito: String? = null
) : Serializable


{
    constructor(): this(null,null)
}
