/*
 * Wraps a single non-null string that defaults to empty rather than null.
 */
package it.inps.mobile.app.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SingolaEtichetta(

    var string: String = "",

    ) : Serializable
