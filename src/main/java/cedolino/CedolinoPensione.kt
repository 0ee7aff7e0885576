package cedolino

import androidx.annotation.Keep

/**
 * One pension payslip: for the public-employee fund its month, year, enrolment and notes; for a
 * private-sector pension its key parts (sede, categoria, numero, progressivo), category and flag.
 */
@Keep
data class CedolinoPensione(
    var anno: String? = null,
    var mese: String? = null,
    var note: String? = null,
    var iscrizione: String? = null,
    var numIscrizione: String? = null,
    var sede: String? = null,
    var categoria: String? = null,
    var numero: String? = null,
    var progressivo: String? = null,
    var descrizioneCategoria: String? = null,
    var flagPensione: String? = null
)
