/*
 * Holds the state for a screen that shows Domanda entries, starting as loading.
 */
package it.inps.servizi.premionascita.viewmodel

import androidx.annotation.Keep
import java.io.Serializable
import model.Domanda

/**
 * A null listaDomande means no list has been set, which is not the same as an empty list.
 */
@Keep
data class ConsultaDomandeState(
    val isLoading: Boolean = true,
    val errore: String? = null,
    val isFinish: Boolean = false,
    val listaDomande: List<Domanda>? = null
) : Serializable
