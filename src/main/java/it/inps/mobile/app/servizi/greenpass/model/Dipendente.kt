/*
 * Person record of seven nullable strings, null by default, plus isChecked and isExpanded flags
 * that start false.
 */
package it.inps.mobile.app.servizi.greenpass.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The two flags count in the data-class equals and hashCode, so toggling one changes equality.
 */
@Keep
data class Dipendente(
    var Nome: String? = null,
    var Cognome: String? = null,
    var CodiceFiscale: String? = null,
    var DataNascita: String? = null,
    var EsitoVariato: String? = null,
    var DataVariazione: String? = null,
    var UnitaOperativa: String? = null,
    var Esito: String? = null,
    var isChecked: Boolean = false,
    var isExpanded: Boolean = false

):Serializable {

}
