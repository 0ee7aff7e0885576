package hl

import androidx.annotation.Keep

/** RED Est: another kind of income, abroad and in Italy. */
@Keep
data class RedditoAltro(
    var tipoReddito: String? = null,
    var importoEstero: String? = null,
    var importoItalia: String? = null
)
