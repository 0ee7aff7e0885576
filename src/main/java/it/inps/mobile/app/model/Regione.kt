/*
 * Serializable region record that can go into Bundle or Intent extras; every field defaults to an
 * empty string, never null.
 */
package it.inps.mobile.app.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Regione(var nome: String = "",
                   var sigla: String = "",
                   var regione: String = "",
                   var id_regione: String = "") : Serializable
