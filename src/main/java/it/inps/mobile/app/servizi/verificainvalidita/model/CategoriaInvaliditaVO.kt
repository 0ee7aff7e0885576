/*
 * Serializable value for an invalidity category: description, id and code, each nullable and null
 * by default.
 */
package it.inps.mobile.app.servizi.verificainvalidita.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CategoriaInvaliditaVO (
    var descrizione:String? = null,
    var idCategoria:String? = null,
    var codice:String? = null
    ): Serializable
