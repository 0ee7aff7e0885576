/*
 * Mutable data holder for two titles and two descriptions, each an empty string by default.
 */
package it.inps.mobile.app.servizi.webcrm.model.inpsrisponde

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class.
 */
@Keep
data class InformativaPrivacyVO (
    var primoTitolo:String = "",
    var secondoTitolo: String = "",
    var primaDescrizione: String = "",
    var secondaDescrizione: String = ""
)
