/*
 * Holds five text filter values, each defaulting to empty rather than null, in a serializable
 * record.
 */
package it.inps.mobile.app.servizi.greenpass.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FiltroSelezionati(
        var cf: String = "",
        var nome: String = "",
        var cognome: String = "",
        var dataNascita: String = "",
        var unita: String = ""
) : Serializable
