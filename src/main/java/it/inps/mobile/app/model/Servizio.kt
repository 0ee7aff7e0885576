package it.inps.mobile.app.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Servizio (
        var nome: String? = "",
        var codice: String = "",
        var temaId: String = "",
        var pubDate: String = "",
        var evidenza: String = "",
        var isAuthRequired: Boolean = false,
        var categories: List<Int>? = null,
        var tipiUtente: ArrayList<String>? = null,
        var classificazione: ArrayList<String>? = null,
        var priorita: Double? = null,
        var preferito: Boolean = false,
        var sottotitolo: String? = null,
        var descrizione: String? = null,
        var availableForCustomHome: Boolean = false
) : Comparable<Servizio>, Serializable {
    /**
     * When tipiUtente is null, each read returns a new empty list, so anything added to it is
     * lost.
     */
    val tipiUtenteNow: ArrayList<String>
        get() {
            return tipiUtente ?: ArrayList()
        }

    // Orders by numeric pubDate, most recent first
    override fun compareTo(ser: Servizio): Int {

        var risultato = 0

        var pubDateParsed = 0
        var compPubDateParsed = 0

        // Each pubDate is parsed on its own; one that fails to parse counts as 0.
        try {
            pubDateParsed = pubDate.toIntOrNull() ?: 0
            compPubDateParsed = ser.pubDate.toIntOrNull() ?: 0
        } catch (e: Exception) {
            // a value that cannot be parsed is treated as 0
        }

        // Descending order: pubDate "5" against "3" gives -1, so "5" sorts first.
        if (pubDateParsed > compPubDateParsed) {
            risultato = -1
        } else if (pubDateParsed < compPubDateParsed) {
            risultato = 1
        }
        return risultato
    }
}
