/*
 * Mutable, Java-serializable holder for a recipient, its title and a list of strings, each null by
 * default.
 */
package it.inps.mobile.app.servizi.cassettapostale.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PaginaBenvenutoCPVO(
    var destinatario: String? = null,
    var listStringOfRitorno : List<String>? = null,
    var titoloDestinatario: String? = null
):Serializable
