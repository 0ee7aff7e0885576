/*
 * Holds GetTokenTv's JWT, msCAA and msPath without its error fields; CastMessage carries it as its
 * token.
 */
package it.inps.mobile.app.servizi.smarttv.model

import androidx.annotation.Keep

@Keep
data class TokenTv(
    val jwt: String?,
    val msCAA: String?,
    val msPath: String?,
)
