package common

import androidx.annotation.Keep

/**
 * One farm-worker unemployment application of the list (a `<domanda>` record of the gateway):
 * its practice code, year, filing date and status. It travels to the detail screens as JSON.
 */
@Keep
data class DomandaDisagr(
    val codicePratica: String? = null,
    val anno: String? = null,
    val dataPresentazione: String? = null,
    val stato: String? = null,
)
