/*
 * Wraps one nullable importo string, so the amount stays as unparsed text.
 */
package it.inps.mobile.app.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Simulazione(

    var importo: String? = null,

    ) : Serializable
