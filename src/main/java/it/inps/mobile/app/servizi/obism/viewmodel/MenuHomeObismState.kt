/*
 * Flags for the OBISM home menu screen; every Boolean starts false and error starts null.
 */
package it.inps.mobile.app.servizi.obism.viewmodel

import androidx.annotation.Keep

@Keep
data class MenuHomeObismState(
    val error: String? = null,
    val loading: Boolean = false,
    val loadingOnBottom: Boolean = false,
    val dialogScaricaUltimoCertificato:Boolean = false,
    val onBackFinish: Boolean = false,
    val isInfoVisible: Boolean = false
)
