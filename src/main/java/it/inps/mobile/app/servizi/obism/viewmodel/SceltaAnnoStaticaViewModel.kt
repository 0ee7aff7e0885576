/*
 * Builds the list of selectable years once, from 2021 through the device's current calendar year,
 * and publishes it through a Compose state holder the UI reads.
 */
package it.inps.mobile.app.servizi.obism.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import java.util.Calendar
import kotlinx.coroutines.Job

class SceltaAnnoStaticaViewModel(context: Context?,
                                 appVersion: String,
                                 environment: String?): ViewModel() {

    val stateFlow: MutableState<SceltaAnnoStaticaObismState> = mutableStateOf(SceltaAnnoStaticaObismState())

    init {
        // The context is required
        context!!
    }

    val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)

    var sceltaDelegate: Job? = null
    var year: Int = 2021

    /**
     * Runs after currentYear and year are set, because initializers run in declaration order. In
     * 2024 the list is 2021 through 2024, a clock set before 2021 leaves it empty, and year ends
     * one past currentYear.
     */
    init {
        val listaAnni = mutableListOf<Int>()

        while (year <= currentYear) {
            listaAnni.add(year)
            year++
        }
        setState( getState().copy(listaAnni = ArrayList(listaAnni)))

    }

    private fun setState(state: SceltaAnnoStaticaObismState) {
        stateFlow.value = state
    }

    private fun getState(): SceltaAnnoStaticaObismState {
        return stateFlow.value
    }

}
