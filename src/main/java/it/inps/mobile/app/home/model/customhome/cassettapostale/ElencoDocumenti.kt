/*
 * Groups a mutable list of Documenti with destinatario fields and a count held as a string, all
 * null by default.
 */
package it.inps.mobile.app.home.model.customhome.cassettapostale

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializing this object also serializes each listed Documenti, which is itself Serializable.
 */
@Keep
data class ElencoDocumenti(
    var destinatario: String? = null,
    var listStringOfRitorno: MutableList<String>? = null,
    var listaDocumenti: MutableList<Documenti>? = null,
    var titoloDestinatario: String? = null,
    var numeroElementi: String? = null,


    ): Serializable
