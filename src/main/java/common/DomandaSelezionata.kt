package common

import androidx.annotation.Keep

/** The application whose recoveries or residual debts are shown, as their screen heads them. */
@Keep
data class DomandaSelezionata(
    val codicePratica: String? = null,
    val annoCompetenza: String? = null,
    val statoDomanda: String? = null,
    val tipoIstanza: String? = null,
)
