package common

import androidx.annotation.Keep

/**
 * One farm-worker unemployment application of the list (a `<domanda>` record of the gateway):
 * its practice code, year, filing date, status and practice type. It travels to the detail screens as JSON.
 */
@Keep
data class DomandaDisagr(
    val codicePratica: String? = null,
    val anno: String? = null,
    val dataPresentazione: String? = null,
    val stato: String? = null,
    val tipoPratica: String? = null,
    val codiceTipo: String? = null,
    val descrizioneTipo: String? = null,
)
