/*
 * Message for a cast session whose flags default to false and payloads to null, so a sender sets
 * only the fields it needs.
 */
package it.inps.mobile.app.servizi.smarttv.model

import androidx.annotation.Keep

@Keep
data class CastMessage(
    val startAssociation: Boolean = false,
    val stopAssociation: Boolean = false,
    val loginSuccess: Boolean = false,
    val association: CastAssociation? = null,
    val token: TokenTv? = null
)
