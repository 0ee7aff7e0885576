/*
 * Holds the Compose state of the ISEE precompilation authorisation screen. It launches
 * AutorizzazioneTask on creation and again each time the granted-authorisation dialog is closed.
 * Changes here go through setState, which swaps in a copied state object. startLoading and
 * stopLoading share a counter, so the loading flag stays correct when operations overlap.
 */
package it.inps.mobile.app.servizi.isee.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import o.AutorizzazioneTask

@SuppressLint("StaticFieldLeak")
class AutorizzaPrecompilazioneIseeViewModel(
    context: Context?,
    val servizio: String,
    val metodoListaAutorizzazioni: String,
    val metodoSalvaAutorizzazione: String,
    val baseUrl: String?,
    val urlSgw: String,
    val appVersion: String
) : ViewModel() {

    /**
     * Under structural equality, assigning a state equal to the current one does not count as a
     * change, so it triggers no recomposition.
     */
    val _state = mutableStateOf(AutorizzaPrecompilazioneIseeState(), structuralEqualityPolicy())
    val state: AutorizzaPrecompilazioneIseeState
        get() {
            return _state.value as AutorizzaPrecompilazioneIseeState
        }

    var loadingCount = 0

    init {
        AutorizzazioneTask(
            viewModel = this,
            context = context,
        ).execute()
    }

    fun setState(newState: AutorizzaPrecompilazioneIseeState) {
        _state.value = newState
    }

    fun toggleAutorizzazioneConcessaDialog(context: Context?) {
        setState(
            newState = state.copy(
                showAutorizzazioneConcessaDialog = !state.showAutorizzazioneConcessaDialog
            )
        )
        // This runs only when the call has just closed the dialog. The non-null assertion then
        // requires a context.
        if (!state.showAutorizzazioneConcessaDialog) {
            AutorizzazioneTask(
                viewModel = this,
                context = context!!,
            ).execute()
        }
    }

    fun toggleConfermaDialog() {
        setState(
            newState = state.copy(
                showConfermaAutorizzazioneDialog =
                !state.showConfermaAutorizzazioneDialog
            )
        )
    }

    companion object {
        @JvmStatic
        fun startLoading(model: AutorizzaPrecompilazioneIseeViewModel) {
            synchronized(model) {
                model.loadingCount++
                model.setState(newState = model.state.copy(loading = true))
            }
        }

        // Loading stays active until every started operation has stopped
        @JvmStatic
        fun stopLoading(model: AutorizzaPrecompilazioneIseeViewModel) {
            synchronized(model) {
                // For example, two starts followed by one stop leave the count at 1 and loading
                // true. The second stop brings it to 0 and clears loading.
                model.loadingCount--
                model.setState(newState = model.state.copy(
                    loading = model.loadingCount != 0)
                )
            }
        }
    }
}
