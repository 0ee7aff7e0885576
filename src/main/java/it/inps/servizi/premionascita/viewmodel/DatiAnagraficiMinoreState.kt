/*
 * Holds the state for a form over a list of Minore entries, with two flags that show warnings.
 */
package it.inps.servizi.premionascita.viewmodel

import androidx.annotation.Keep
import java.io.Serializable
import model.Minore

/**
 * Unlike the other states here, isLoading starts false. Because copy() is shallow, copies share
 * the same listaMinori ArrayList unless a new list is passed.
 */
@Keep
data class DatiAnagraficiMinoreState(
    val isLoading: Boolean = false,
    val errore: String? = null,
    val showSegnalazioneValidaListaMinori: Boolean = false,
    val showSegnalazioneAvantiDichiarazioneLegge: Boolean = false,
    val isFinish: Boolean = false,
    val isGoBack: Boolean = false,
    val listaMinori: ArrayList<Minore> = arrayListOf()
): Serializable
