/*
 * Immutable screen state holding an optional error, a loading flag and a description that defaults
 * to empty.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.viewmodel

import androidx.annotation.Keep

@Keep
data class StatoPagamentiDescrizioneState(
    val error: String? = null,
    val loading: Boolean = false,
    val descrizione: String = ""
) {

    /**
     * Lists all three fields in declaration order; a null error prints as the word null.
     */
    override fun toString(): String {
        return "StatoPagamentiDescrizioneState(" +
                "error=$error, " +
                "loading=$loading, " +
                "descrizione=$descrizione)"
    }
}
