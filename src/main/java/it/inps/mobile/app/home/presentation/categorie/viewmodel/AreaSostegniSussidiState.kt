/*
 * Serializable state carrying a single Servizio list, empty by default, protected from shrinking
 * by @Keep.
 */
package it.inps.mobile.app.home.presentation.categorie.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import java.io.Serializable

@Keep
data class AreaSostegniSussidiState(
    val listaServizi: List<Servizio> = emptyList()
) : Serializable
