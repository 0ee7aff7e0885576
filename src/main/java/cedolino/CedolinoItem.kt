package cedolino

import androidx.annotation.Keep

/** One row of a private-sector pension payslip: its label and amount. */
@Keep
data class CedolinoItem(
    var descrizione: String? = null,
    var valore: String? = null
)
