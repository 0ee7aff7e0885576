/*
 * Screen state with loading, error and navigation flags, an optional PDF message and an
 * availability flag that defaults to false.
 */
package it.inps.servizi.premionascita.viewmodel

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Unlike the other states, it has no codiceSegnalazione field.
 */
@Keep
data class RiepilogoRicevutaState(
    val isLoading: Boolean = false,
    val errore: String? = null,
    val isFinish: Boolean = false,
    val isGoBack: Boolean = false,
    val messaggioPdf: String? = null,
    val pdfDisponibili: Boolean = false
) : Serializable
