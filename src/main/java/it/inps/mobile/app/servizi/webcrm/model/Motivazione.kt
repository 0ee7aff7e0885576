/*
 * Carries a reason text and a flag whose default is "N", not null.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Motivazione(
    var TestoMotivazione: String? = null,
    var FlagAttPratica: String? = "N"
):Serializable
