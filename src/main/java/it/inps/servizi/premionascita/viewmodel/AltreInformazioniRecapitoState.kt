/*
 * Holds screen state as loading, error and navigation flags plus an optional SedeCompetenza; every
 * default describes an idle state with nothing set.
 */
package it.inps.servizi.premionascita.viewmodel

import androidx.annotation.Keep
import java.io.Serializable
import core.SedeCompetenza

@Keep
data class AltreInformazioniRecapitoState(
    val isLoading: Boolean = false,
    val errore: String? = null,
    val codiceSegnalazione: String? = null,
    val isFinish: Boolean = false,
    val isGoBack: Boolean = false,
    val sedeCompetenza: SedeCompetenza? = null
) : Serializable
