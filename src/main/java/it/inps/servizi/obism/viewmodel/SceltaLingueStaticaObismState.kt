/*
 * Immutable state holding a list of Lingua, a chosen year, a description, and loading, error and
 * PDF-related flags.
 */
package it.inps.servizi.obism.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.obism.model.Lingua
import java.util.ArrayList

@Keep
data class SceltaLingueStaticaObismState(
    val error: String? = null,
    val loading: Boolean = false,
    val descrizione: String = "",
    val listaLingue: ArrayList<Lingua>? = arrayListOf(),
    val annoScelto: String = "",
    val dialogScaricaCertificato: Boolean = false,
    val errorCanDisplayPDF: Boolean = false,
    val errorNessunLettorePdf: Boolean = false,
    val servizio: Servizio? = null
)
