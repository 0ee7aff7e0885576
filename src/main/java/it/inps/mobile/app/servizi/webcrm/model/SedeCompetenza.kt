/*
 * Holds an office's name, address and row id as nullable strings.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SedeCompetenza(var NomeSede: String? = null,
                          var IndirizzoSede: String? = null,
                          var Row_Id: String? = null)  : Serializable
