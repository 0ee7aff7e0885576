/*
 * Serializable, immutable holder for a list of Servizio items, empty by default.
 */
package it.inps.mobile.app.home.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import java.io.Serializable

@Keep
data class ServiziState(
    val listaServizi: List<Servizio> = emptyList(),
) : Serializable
