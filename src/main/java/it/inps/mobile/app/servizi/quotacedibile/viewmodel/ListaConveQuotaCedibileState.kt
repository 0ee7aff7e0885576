/*
 * Immutable state holder for a screen listing Convenzionato entries for a Servizio; every field
 * has a default, so a bare instance means not loading, no error, no list.
 */
package it.inps.mobile.app.servizi.quotacedibile.viewmodel

import androidx.annotation.Keep

import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.quotacedibile.model.Convenzionato

import java.util.ArrayList

@Keep
data class ListaConveQuotaCedibileState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val titolo: String? = null,
    val servizio: Servizio? = null,
    val listaConv: ArrayList<Convenzionato>? = null
)
