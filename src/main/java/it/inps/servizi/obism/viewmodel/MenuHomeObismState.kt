/*
 * Immutable menu screen state made of boolean flags and an optional error, all false or null by
 * default.
 */
package it.inps.servizi.obism.viewmodel

import androidx.annotation.Keep

@Keep
data class MenuHomeObismState(

    val error: String? = null,
    val loading: Boolean = false,
    val loadingOnBottom: Boolean = false,
    val dialogScaricaUltimoCertificato: Boolean = false,
    val onBackFinish: Boolean = false,
    val isInfoVisible: Boolean = false,
)
