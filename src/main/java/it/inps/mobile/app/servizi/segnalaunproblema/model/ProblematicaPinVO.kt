/*
 * Serializable holder of nullable, mutable strings (id, descrizione, telefonoContactCenter,
 * linkContactCenter and linkRichiestaPin), each defaulting to null.
 */
package it.inps.mobile.app.servizi.segnalaunproblema.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ProblematicaPinVO(
    var id: String? = null,
    var descrizione: String? = null,
    var telefonoContactCenter: String? = null,
    var linkContactCenter: String? = null,
    var linkRichiestaPin: String? = null
) : Serializable
