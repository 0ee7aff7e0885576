/*
 * Serializable data holder for a service type: identifier, value and description, all empty
 * strings by default.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TipologiaServizioErogato(
    var idTipologia: String = "",
    var valore: String = "",
    var descrizione: String = ""
) : Serializable
