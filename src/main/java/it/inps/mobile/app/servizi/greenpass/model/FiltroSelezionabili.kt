/*
 * Five-string filter, all empty by default rather than null; as a data class, filters with equal
 * fields compare equal.
 */
package it.inps.mobile.app.servizi.greenpass.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FiltroSelezionabili(var cf: String = "",
                               var nome: String = "",
                               var cognome: String = "",
                               var dataNascita: String = "",
                               var unita: String = ""): Serializable {}
