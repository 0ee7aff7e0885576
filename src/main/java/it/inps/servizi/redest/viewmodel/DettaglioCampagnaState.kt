/*
 * Immutable state for a selected RedEstCampagnaVO and its RedEstSoggettiCampagnaVO, with flags for
 * loading and a terminated session.
 */
package it.inps.servizi.redest.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.redest.model.RedEstCampagnaVO
import it.inps.servizi.redest.model.RedEstSoggettiCampagnaVO
import java.io.Serializable

/**
 * Unlike the other states, isLoading defaults to true, so a fresh instance shows loading while
 * both values are still null.
 */
@Keep
data class DettaglioCampagnaState(
    val isLoading : Boolean = true,
    val isSessioneTerminata: Boolean = false,
    val errore: String? = null,
    val campagnaSelected : RedEstCampagnaVO? = null,
    val redditiSoggetti: RedEstSoggettiCampagnaVO? = null
):Serializable
