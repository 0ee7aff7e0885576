/*
 * Filter state that starts with type "Tutti", empty search text and the error hidden.
 */
package it.inps.mobile.app.servizi.amministrazionetrasparente.viewmodel

import androidx.annotation.Keep

@Keep
data class AmmTrasparenteFiltriState(
    val selectedTipologia: String = "Tutti",
    val testoRicerca: String = "",
    val showError: Boolean = false
)
