/*
 * Holds nested Serializable records for a user's semantic list, where each entry pairs a content
 * code with a priority, both kept as strings.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import java.io.Serializable
import java.util.ArrayList

@Keep
data class Classificazione(

    var semanticheUtente: SemanticheUtente? = null

) : Serializable {

    /**
     * The list itself may be null, separately from an empty list.
     */
    data class SemanticheUtente(

        var listaSemanticheUtente: ArrayList<RispostaContenuti>? = null

    ) : Serializable

    data class RispostaContenuti(
        var codiceContenuto: String? = null,

        var priorita: String? = null

    ) : Serializable
}
