/*
 * Immutable snapshot of the agreed-pay screen, holding the loading flag, error text, draft worker,
 * update outcome and pay-type options, which is replaced whole through copy.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import androidx.annotation.Keep

import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Tipologia

/**
 * The default list starts with one placeholder entry, so it is never empty; bozza is a var, so it
 * can change without a copy.
 */
@Keep
data class LavoratoriDomesticiIscrizioneRetribuzionePattuitaState(
    val error: String? = null,
    val loading: Boolean = false,
    var bozza: Lavoratore = Lavoratore(),
    val successUpdate: Boolean = false,
    val listaRetribuzioni: List<Tipologia> = listOf(Tipologia("null", "Seleziona"))
)
