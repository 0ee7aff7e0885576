/*
 * Pairs a month's name with its number, both as nullable strings.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.model

import androidx.annotation.Keep

@Keep
data class PagamentoCedolinoMeseVO(
    var nomeMese: String? = null,
    var numeroMese: String? = null
)
