/*
 * Holds one row of an expandable list: a field name and value, a header, and flags for a separator
 * and three buttons.
 */
package it.inps.mobile.app.servizi.esitidomandenaspi.model

import androidx.annotation.Keep

@Keep
data class CampoListaEspandibileVO(
    var nomeCampo: String = "",
    var valoreCampo: String = "",
    var mostraSeparatore: Boolean = false,
    var mostraBottoneDebiti: Boolean = false,
    var mostraBottoneRecuperi: Boolean = false,
    var mostraBottoneLeggiTutto: Boolean = false,
    var intestazione: String = ""
)
