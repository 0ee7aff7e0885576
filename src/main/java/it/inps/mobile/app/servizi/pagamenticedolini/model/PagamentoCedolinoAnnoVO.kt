/*
 * Wraps a single year as a nullable string, null by default.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.model

import androidx.annotation.Keep

@Suppress("unused")
@Keep
data class PagamentoCedolinoAnnoVO (
        var anno: String? = null
)
