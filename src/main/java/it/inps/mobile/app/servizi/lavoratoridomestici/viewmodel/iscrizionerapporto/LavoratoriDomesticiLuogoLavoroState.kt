/*
 * State of the work-location step: the draft being edited plus the listaCap, listaComuni and
 * listaProvince choices.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Tipologia

/**
 * Unlike the summary state, bozza here is never null: it defaults to an empty Lavoratore, and each
 * list starts with a single placeholder entry.
 */
@Keep
data class LavoratoriDomesticiLuogoLavoroState(
    val error: String?=null,
    val loading: Boolean = false,
    var bozza: Lavoratore = Lavoratore(),
    val successUpdate: Boolean = false,
    val listaCap: List<Tipologia> = listOf(Tipologia("null","Seleziona")),
    val listaComuni: List<Tipologia> = listOf(Tipologia("null","Seleziona")),
    val listaProvince: List<Tipologia> = listOf(Tipologia("null","Seleziona"))
)
