/*
 * Serializable result code and description, kept by @Keep through shrinking.
 */
package it.inps.mobile.app.servizi.gestionenotificheinps.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Esito(
    var Codice: String? = null,
    var Descrizione: String? = null,
) : Serializable
