package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Modello dati esito risposta
 */
@Keep
data class DatiEsitoRisposta (
        var Codice : String? = null,
        var Descrizione : String? = null,
        var Esito : String? = null
        ) : Serializable
