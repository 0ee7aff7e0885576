/*
 * Drives the foreign-countries screen. Its init restores the selected data and institute from the
 * SavedStateHandle into observable state, then starts CaricaPaesiEsteriTask with this view model
 * and the context. Unlike its sibling view models, it exposes setState, so any holder of the view
 * model can replace the whole snapshot.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel.selezionaIstituto

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.pensami.model.Istituti
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel

class PensamiPeriodiEsteriViewModel(
    context: Context,
    private val baseUrl: String?,
    val urlSgw: String,
    val appVersion: String,
    val serviceName: String,
    val catalogoPaesiEsteri: String,
    savedStateHandle: SavedStateHandle
) : CommonViewModel() {

    private val tag = PensamiPeriodiEsteriViewModel::class.java.simpleName
    private var counter: Int = 0

    private val state = mutableStateOf(PensamiPeriodiEsteriState())

    fun getState() = state.value
    /**
     * Replaces the snapshot wholesale, so callers should pass a copy of getState to keep the
     * fields they leave untouched.
     */
    fun setState(newState: PensamiPeriodiEsteriState) {
        state.value = newState
    }

    init {

        // A missing key falls back to an empty model, so the screen opens without a selection
        // instead of failing.
        val pensamiDatiSelezionati:PensamiDatiSelezionatiModel = savedStateHandle["pensamiDatiSelezionati"] ?: PensamiDatiSelezionatiModel()
        val istitutoSelezionato: Istituti = savedStateHandle["istituti"] ?: Istituti()
        val state = getState()
        setState(
            state.copy(
                pensamiDatiSelezionati = pensamiDatiSelezionati,
                istitutoSelezionato = istitutoSelezionato
            )
        )
        // The task is started last, after the restored selection is already in state.
        CaricaPaesiEsteriTask(this, context).execute()

    }

}
