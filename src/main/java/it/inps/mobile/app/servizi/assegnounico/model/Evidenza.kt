/*
 * Serializable wrapper around one nullable string, TipoEvidenza, null by default.
 */
package it.inps.mobile.app.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Evidenza (
    var TipoEvidenza: String? = null
): Serializable{}
