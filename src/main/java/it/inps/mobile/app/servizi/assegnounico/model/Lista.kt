/*
 * Nullable Codice and Descrizione plus a non-null flag and text, defaulting to false and empty.
 */
package it.inps.mobile.app.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Lista (
    var Codice: String? = null,
    var Descrizione: String? = null,
    var mostraBottoneInfo: Boolean = false,
    var testoInfo: String = ""

): Serializable{}
