/*
 * Pairs a login identifier with a code; CastMessage carries it as its association.
 */
package it.inps.mobile.app.servizi.smarttv.model

import androidx.annotation.Keep

@Keep
data class CastAssociation(
    val loginId: String,
    val code: String
)
