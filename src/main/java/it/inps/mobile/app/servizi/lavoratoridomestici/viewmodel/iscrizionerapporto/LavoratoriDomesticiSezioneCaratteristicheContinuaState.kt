/*
 * Defaults for the continuing characteristics step: an empty draft, no error, no success, and both
 * lists holding one placeholder Tipologia built from the string "null" and "Seleziona", not a real
 * null.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Tipologia


@Keep
data class LavoratoriDomesticiSezioneCaratteristicheContinuaState(
    val error: String? = null,
    val loading: Boolean = false,
    val bozza: Lavoratore = Lavoratore(),
    val successUpdate: Boolean = false,
    val listaMansioni: List<Tipologia> = listOf(Tipologia("null", "Seleziona")),
    val listaContratti: List<Tipologia> = listOf(Tipologia("null", "Seleziona"))
)
