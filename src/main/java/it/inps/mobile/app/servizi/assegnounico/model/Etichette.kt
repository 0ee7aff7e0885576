/*
 * Serializable holder of three nullable strings, Lingua, NomeLabel and Valore, null by default.
 */
package it.inps.mobile.app.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Etichette (
    var Lingua: String? = null,
    var NomeLabel: String? = null,
    var Valore: String? = null
): Serializable{}
