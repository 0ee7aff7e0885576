/*
 * Three nullable strings describe a file (content type, name and stream); the class is
 * Serializable and @Keep stops shrinking from renaming it.
 */
package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep

@Keep
data class Ricevuta(
    var contentType: String? = null,
    var nomeFile: String? = null,
    var stream: String? = null
) : java.io.Serializable
