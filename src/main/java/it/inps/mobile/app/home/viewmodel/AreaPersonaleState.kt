/*
 * Holds an immutable state with a loading flag, optional error text and a list of Servizio.
 */
package it.inps.mobile.app.home.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import java.io.Serializable

/**
 * Defaults are idle: not loading, no error and an empty list.
 */
@Keep
data class AreaPersonaleState(
    val loading: Boolean = false,
    val error: String? = null,
    val listaPerAdapter: List<Servizio> = emptyList()
): Serializable
