/*
 * Serializable data holder whose id, descrizione and linkInpsRisponde fields are all nullable and
 * mutable.
 */
package it.inps.mobile.app.servizi.segnalaunproblema.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ProblematicaAmministrativaVO(
    var id: String? = null,
    var descrizione: String? = null,
    var linkInpsRisponde: String? = null
) : Serializable
