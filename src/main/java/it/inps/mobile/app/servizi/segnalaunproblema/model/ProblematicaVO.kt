/*
 * Serializable record of one reported problem, with an id, description and endpoint that all
 * default to null.
 */
package it.inps.mobile.app.servizi.segnalaunproblema.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
public data class ProblematicaVO(
    var id: String? = null,
    var descrizione: String? = null,
    var endpoint: String? = null
) : Serializable
