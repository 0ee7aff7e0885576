/*
 * Holds five nullable text fields, all mutable and defaulting to null.
 */
package it.inps.mobile.app.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RisultatiDomanda(

    var NumeroDomanda: String? = null,
    var NumeroProtocollo: String? = null,
    var Codice: String? = null,
    var Descrizione: String? = null,
    var Esito: String? = null,

    ) : Serializable
