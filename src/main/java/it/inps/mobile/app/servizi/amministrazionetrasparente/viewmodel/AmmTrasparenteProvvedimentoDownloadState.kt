/*
 * Download screen state holding an optional error and provvedimento, a loading flag, and two
 * attachment lists that start empty: one for the provvedimento and one for the additional
 * documentation.
 */
package it.inps.mobile.app.servizi.amministrazionetrasparente.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.amministrazionetrasparente.model.Allegato
import it.inps.mobile.app.servizi.amministrazionetrasparente.model.Provvedimento

@Keep
data class AmmTrasparenteProvvedimentoDownloadState(
    var error: String? = null,
    var loading: Boolean = false,
    var provvedimento: Provvedimento? = null,
    var listaAllegatiProvvedimento: List<Allegato> = emptyList(),
    var listaAllegatiDocAggiuntiva: List<Allegato> = emptyList()
)
