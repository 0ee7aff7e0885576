/*
 * Mutable, Java-serializable holder for a recipient, its title, a document list and an element
 * count kept as text.
 */
package it.inps.mobile.app.servizi.cassettapostale.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming the class.
 */
@Keep
data class ElencoDocumentiCPVO(
    var destinatario: String? = null,
    var listStringOfRitorno : List<String>? = null,
    var listaDocumenti: List<Documenti>? = null,
    var titoloDestinatario: String? = null,
    var numeroElementi: String? = null
):Serializable
