/*
 * Holds one request's date, subject, number, status, type and status code, all as nullable
 * strings.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UltimaRichiesta(var Row_Id: String? = null,
					  var DataRichiesta: String? = null,
					  var Oggetto: String? = null,
					  var NumeroRichiesta: String? = null,
					  var Stato: String? = null,
					  var TipoRichiesta:String? = null,
					  var CodiceStato:String? = null) : Serializable
