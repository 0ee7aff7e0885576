/*
 * Holds five nullable strings with capitalized names. Every field defaults to null, so the JVM
 * class also gets a no-argument constructor, and the class is Serializable.
 */
package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep

@Keep
data class RisultatiDomanda(
    var NumeroDomanda:    String? = null,
    var NumeroProtocollo: String? = null,
    var Codice:           String? = null,
    var Descrizione:      String? = null,
    var Esito:            String? = null
): java.io.Serializable
