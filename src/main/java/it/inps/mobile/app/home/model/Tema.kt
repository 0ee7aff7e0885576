/*
 * Theme name and id, both mutable and nullable, with Java serialization support.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Tema(var nome: String? = null, var idTema: String? = null) : Serializable
