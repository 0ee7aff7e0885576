/*
 * Language code paired with its display text, both defaulting to empty strings.
 */
package it.inps.mobile.app.servizi.obism.model

import androidx.annotation.Keep

@Keep
data class LinguaVO(
    var lingua: String = "",
    var linguaTesto: String = ""
)
