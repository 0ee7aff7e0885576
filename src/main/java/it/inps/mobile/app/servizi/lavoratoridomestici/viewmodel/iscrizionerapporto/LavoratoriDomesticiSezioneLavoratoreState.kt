/*
 * Holds the whole UI state of the worker section as one immutable value: the draft Lavoratore,
 * loading and error flags, one-shot dialog and success flags, and the option lists for the form.
 * The state is changed by copy(), so every field has a default and a new instance is a blank form.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Tipologia
import it.inps.mobile.app.servizi.lavoratoridomestici.model.TipologiaCittadinanza

@Keep
data class LavoratoriDomesticiSezioneLavoratoreState(
    val error: String? = null,
    val loading: Boolean = false,
    val bozza: Lavoratore = Lavoratore(),
    val missingCFDialog: Boolean = false,
    val formExtended: Boolean = false,
    val isIntraEuropa: Boolean = false,
    val listaCittadinanze: List<TipologiaCittadinanza> = emptyList(),
    val listaProvinceNascita: List<Tipologia> = emptyList(),
    val listaDocumenti: List<Tipologia> = emptyList(),
    val luogoDiNascitaNonTrovato: Boolean = false,
    val listaGenere: List<Tipologia> = listOf(Tipologia("F", "F"), Tipologia("M", "M")),
    val listaMotivi: List<Tipologia> = listOf(Tipologia("null", "Seleziona")),
    val listaPermessi: List<Tipologia> = emptyList(),
    val name: String = "",
    val success: Boolean = false,
    val successUpdate: Boolean = false,
    val codiceFiscaleUgualeAlDatore: Boolean = false
)
