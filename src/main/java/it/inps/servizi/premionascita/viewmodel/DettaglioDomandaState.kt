/*
 * Immutable snapshot of a detail screen: loading and error, a PDF alert with its type, back
 * navigation, two button toggles, and grouped list data.
 */
package it.inps.servizi.premionascita.viewmodel

import androidx.annotation.Keep
import java.io.Serializable
import model.ChildItem

@Keep
data class DettaglioDomandaState(
        /* Loading/Error */
        val isLoading: Boolean = false,
        val errore: String? = null,
        /* PDF alert */
        val isAlertPdf: Boolean = false,
        val typeAlertPdf: String? = null,
        /* GoBack */
        val isGoBack: Boolean = false,
        /* Button */
        val buttonScaricaRiepilogoIsEnabled: Boolean = false,
        val buttonScaricaRicevutaIsEnabled: Boolean = false,
        /* Lista - Header/Child */
        val listaHeader: List<String> = emptyList(),
        val listDataChild: HashMap<String, List<ChildItem>> = HashMap()
): Serializable
