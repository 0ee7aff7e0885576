package it.inps.mobile.app.servizi.esitodomandepensione.viewmodel

import android.app.Application
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The activity's state: the list of the user's applications (loaded by the list view model and
 * its task), the secure or portal mode, and the loading and error the screens report.
 */
class EsitoDomandePensioneViewModel(private val application: Application) : ViewModel() {
    private val _uiState = MutableStateFlow(ListaDomandeEsitoDomandeDiPensioneState())
    val uiState: StateFlow<ListaDomandeEsitoDomandeDiPensioneState> = _uiState

    /** False when the service was opened from a portal. */
    var secure: Boolean = true
        private set

    private var lista: ListaDomandeEsitoDomandeDiPensioneViewModel? = null

    fun setSecure() {
        secure = true
    }

    fun setNonSecure() {
        secure = false
    }

    fun setLoading(loading: Boolean) {
        _uiState.value = _uiState.value.copy(loading = loading)
    }

    fun setError(error: String?) {
        _uiState.value = _uiState.value.copy(error = error)
    }

    /** Loads the applications once; the list's state is mirrored into uiState. */
    fun getDomandePensione() {
        if (lista != null) return
        val app = application
        val versione = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        val vm = ListaDomandeEsitoDomandeDiPensioneViewModel(app, versione, null)
        lista = vm
        viewModelScope.launch {
            snapshotFlow { vm.state }.collect { _uiState.value = it }
        }
    }

    companion object {
        /** The factory that gives the view model the activity's application. */
        fun factory(application: Application): ViewModelProvider.Factory = viewModelFactory { initializer { EsitoDomandePensioneViewModel(application) } }
    }
}
