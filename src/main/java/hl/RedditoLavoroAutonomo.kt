package hl

import androidx.annotation.Keep

/** RED Est: self-employment income of one period (dal-al) of a year, abroad and in Italy. */
@Keep
data class RedditoLavoroAutonomo(
    var anno: String? = null,
    var dal: String? = null,
    var al: String? = null,
    var redditoEstero: String? = null,
    var redditoItalia: String? = null
)
