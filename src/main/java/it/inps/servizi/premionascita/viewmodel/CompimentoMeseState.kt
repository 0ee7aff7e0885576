/*
 * Holds the immutable state for a screen that shows a list of ModalitaCertificazioneGravidanza,
 * starting as loading with an empty list.
 */
package it.inps.servizi.premionascita.viewmodel

import androidx.annotation.Keep
import java.io.Serializable
import model.ModalitaCertificazioneGravidanza

/**
 * New states come from copy() with changed fields, so the defaults only describe the state before
 * anything has loaded.
 */
@Keep
data class CompimentoMeseState(
    val isLoading: Boolean = true,
    val errore: String? = null,
    val isGoBack: Boolean = false,
    val isFinish: Boolean = false,
    val listaModalitaCertificazioneGravidanza: List<ModalitaCertificazioneGravidanza> = listOf()
) : Serializable
