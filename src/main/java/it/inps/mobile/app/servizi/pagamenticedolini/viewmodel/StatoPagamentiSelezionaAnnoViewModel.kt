/*
 * Counts the loads in progress and shows that count as a loading flag in an observable Compose
 * state. Calls to beginLoading and endLoading are meant to come in pairs.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import o.BaseViewModel

@SuppressLint("StaticFieldLeak")
class StatoPagamentiSelezionaAnnoViewModel(val context: Context) : BaseViewModel() {

    val state = mutableStateOf(StatoPagamentiSelezionaAnnoState(), structuralEqualityPolicy())

    // Numero di caricamenti in corso
    private var loadingCount = 0

    @Synchronized
    fun beginLoading() {

        loadingCount++
        state.value = state.value.copy(null, loading = true)
    }

    @Synchronized
    fun endLoading() {
        // Two begins followed by one end leave the count at 1, so loading stays true until the
        // matching end.
        loadingCount--
        state.value = state.value.copy(loading = loadingCount != 0)
    }

}
