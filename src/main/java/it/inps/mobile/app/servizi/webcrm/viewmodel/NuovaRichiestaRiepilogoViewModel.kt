/*
 * Holds the summary state for a new request. Its state is read and replaced through getState and
 * setState, and it starts no task itself.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import it.inps.mobile.app.servizi.webcrm.model.Riepilogo

class NuovaRichiestaRiepilogoViewModel(
    val context: Context?,
    val cookies: String,
    val urlSgw: String,
    val servizio: String,
    val servizioNoAuth: String,
    val metodo: String
) : ViewModel() {

    private val tag = "NuovaRichiestaRiepilogoViewModel"
    private val uiState  = mutableStateOf(NuovaRichiestaRiepilogoState())
    /**
     * This is set outside this class, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var riepilogo: Riepilogo

    fun getState(): NuovaRichiestaRiepilogoState {
        return uiState.value
    }

    fun setState(state: NuovaRichiestaRiepilogoState) {
        uiState.value = state
    }

    /**
     * These take a model and return its fields. getTag is the only one that reaches a private
     * member, since the others are already public vals.
     */
    companion object {
        fun getMetodo(model: NuovaRichiestaRiepilogoViewModel) = model.metodo
        fun getTag(model: NuovaRichiestaRiepilogoViewModel) = model.tag
        fun getCookies(model: NuovaRichiestaRiepilogoViewModel) = model.cookies
        fun getUrlSgw(model: NuovaRichiestaRiepilogoViewModel) = model.urlSgw
        fun getServizio(model: NuovaRichiestaRiepilogoViewModel) = model.servizio
        fun getServizioNoAuth(model: NuovaRichiestaRiepilogoViewModel) = model.servizioNoAuth
    }
}
