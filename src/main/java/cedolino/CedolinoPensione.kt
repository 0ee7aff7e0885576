package cedolino

import androidx.annotation.Keep

/** One pension payslip of the public-employee fund: its month, year, enrolment and notes. */
@Keep
data class CedolinoPensione(
    var anno: String? = null,
    var mese: String? = null,
    var note: String? = null,
    var iscrizione: String? = null,
    var numIscrizione: String? = null
)
