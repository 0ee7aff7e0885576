/*
 * State for the provvedimento service screen, holding an optional error, an optional provvedimento
 * and a loading flag that starts idle.
 */
package it.inps.mobile.app.servizi.amministrazionetrasparente.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.amministrazionetrasparente.model.Provvedimento

@Keep
data class AmmTrasparenteProvvedimentoServizioState(
    var error: String? = null,
    var loading: Boolean = false,
    var provvedimento: Provvedimento? = null
)
