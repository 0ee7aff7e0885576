/*
 * Immutable state of the home screen: a loading flag, an optional error message, one text per
 * section and flags deciding which sections may be opened.
 */
package it.inps.mobile.app.home.viewmodel

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HomeState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val dataCassettaPostale: String = "",
    val dataCip: String = "",
    val dataObism: String = "",
    val dataNaspi: String = "",
    val dataPagamenti: String = "",
    val dataStatoDomanda: String = "",
    val canOpenCassettaPostale: Boolean = true,
    val canOpenEsitiDomandeNaspi: Boolean = true,
    val canOpenEventiConguagli: Boolean = true,
    val canOpenStatoDomanda: Boolean = true,
    val canOpenPagamentiECedolini: Boolean = true
) : Serializable
