/*
 * Wraps a list of Interazione entries, each with its own Allegato list and nullable text fields;
 * both lists default to empty rather than null.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CronologiaComunicazione(
    var listaInterazioni: List<Interazione> = emptyList()
) : Serializable {

    /**
     * Interazione is itself Serializable, so that serializing the outer list also covers its
     * entries.
     */
    @Keep
    data class Interazione(
        var listaAllegati: List<Allegato> = emptyList(),
        var DataInterazione: String? = null,
        var NumProtocollo: String? = null,
        var Sede: String? = null,
        var Testo: String? = null,
        var TipoInterazione: String? = null
    ) : Serializable
}
