package it.inps.mobile.app.servizi.pagamenticedolini.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import common.BaseViewModel
import common.EqualityPolicy
import common.StateFactory

@SuppressLint("StaticFieldLeak")
class StatoPagamentiSelezionaAnnoViewModel(val context: Context) : BaseViewModel() {

    val state = StateFactory.create(StatoPagamentiSelezionaAnnoState(), EqualityPolicy.STRUCTURAL)

    // Numero di caricamenti in corso
    private var loadingCount = 0

    /**
     * Synchronized so the counter and the flag change together when calls come from different
     * threads.
     */
    @Synchronized
    fun beginLoading() {

        loadingCount++
        state.value = state.value.copy(null, isLoadingPagamentiSelezionaAnno = true)
    }

    @Synchronized
    fun endLoading() {
        // The flag stays on while any beginLoading is unmatched: two begins and one end leave the
        // count at 1, still loading.
        loadingCount--
        state.value = state.value.copy(isLoadingPagamentiSelezionaAnno = loadingCount != 0)
    }

}
