/*
 * Holds the string entries shown in a spinner, empty by default.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ListaSpinnerState(
    var lista: List<String> = listOf<String>(),
) : Serializable
