/*
 * Holds the same three nullable file fields as Ricevuta, each mutable and defaulting to null.
 */
package it.inps.mobile.app.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Riepilogo(

    var contentType: String? = null,
    var nomeFile: String? = null,
    var stream: String? = null,

    ) : Serializable
