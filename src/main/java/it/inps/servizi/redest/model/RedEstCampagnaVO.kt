/*
 * Holds one campaign's fields as strings and sorts campaigns by year, newest first, by parsing
 * annoCampagna to an integer.
 */
package it.inps.servizi.redest.model

import android.util.Log
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Campagna RedEST. Implementa `Comparable` per l'ordinamento per anno campagna.
 */
@Keep
data class RedEstCampagnaVO(
    var annoCampagna: String = "",
    var annoReddituale: String = "",
    var idCampagna: String = "",
    var attiva: String = "",
    var idNews: String = "",
    var redEstRientrato: String = "",
    var messaggioUtenteDichiarazioneCampagna: String = "",
    var soggettoCoinvolto: String = "",
    var messaggioUtenteInteressatoCampagna: String = "",
    var procedura: String = ""
) : Comparable<RedEstCampagnaVO>, Serializable {

    /**
     * The year is parsed again on every comparison, so sorting a list reparses each element
     * several times.
     */
    override fun compareTo(other: RedEstCampagnaVO): Int {
        // Decrescente per anno campagna: campagna 2025 prima di 2024.
        return try {
            val a = annoCampagna.toInt()
            val b = other.annoCampagna.toInt()
            // Swapping the operands makes the order descending: with a=2024 and b=2025 the result
            // is positive, so 2024 sorts after 2025.
            b.compareTo(a)
        } catch (e: NumberFormatException) {
            Log.e("RedEst", "err parse anno", e)
            // An empty or non-numeric year on either side logs the error and makes the pair count
            // as equal.
            0
        }
    }
}
