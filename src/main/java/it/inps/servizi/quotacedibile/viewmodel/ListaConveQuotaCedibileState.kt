/*
 * Immutable state for the Convenzionato list screen. listaConv stays null until a list is
 * supplied, and descrizione defaults to empty rather than null.
 */
package it.inps.servizi.quotacedibile.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.quotacedibile.model.Convenzionato

@Keep
data class ListaConveQuotaCedibileState (
    val descrizione: String="",
    val error: String?=null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val titolo: String?=null,
    val servizioquota: Servizio? = null,
    val listaConv: ArrayList<Convenzionato>? = null
)
