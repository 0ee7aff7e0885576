/*
 * Loads the applicant's request list once, when the view model is created, and exposes the outcome
 * as Compose state. The init block starts loadDomande, which counts a pending request under the
 * instance lock and fetches through the repository with the cache read and write callbacks. It
 * then turns any failure, empty list or flagged error into a message, or otherwise stores the
 * converted items. finishRequest must follow each load to lower the counter and clear loading.
 */
package it.inps.mobile.app.servizi.statodomanda.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.launch
import shared.ServiceErrorException
import app.core.SessionExpiredException
import shared.StatoDomandaRepository
import shared.getAssistedActivity
import shared.toDomandaItem

class ElencoDomandeViewModel(context: Context, private val userId: String, private val appVersion: String) : CommonViewModel() {
    private val repository = StatoDomandaRepository(context)
    /**
     * The whole state is replaced through copy on every change, so each assignment to value is
     * seen by Compose.
     */
    private val uiState = mutableStateOf(ElencoDomandeState())

    fun getState(): ElencoDomandeState = uiState.value

    // Requests still running; loading stays on until this drops back to zero.
    private var pendingRequests = 0

    init {
        viewModelScope.launch { loadDomande(context) }
    }

    /**
     * Shares the instance lock with the block in loadDomande, so counter updates never interleave;
     * going from 2 to 1 keeps loading true.
     */
    @Synchronized
    fun finishRequest() {
        pendingRequests--
        uiState.value = getState().copy(loading = pendingRequests != 0)
    }

    private suspend fun loadDomande(context: Context) {
        synchronized(this) {
            pendingRequests += 1
            uiState.value = getState().copy(loading = true)
        }

        val idInps = getAssistedActivity(context)?.idInps.orEmpty()

        val result = repository.getListaDomande(userId, appVersion, idInps, ::readCachedFile, ::writeCachedFile)

        // A failure only sets error, so any earlier list stays in the state.
        result.exceptionOrNull()?.let { throwable ->
            uiState.value =  when (throwable) {
                is SessionExpiredException -> {
                    getState().copy(error = context.getString(R.string.sessione_utente_terminata))
                }
                is ServiceErrorException -> {
                    getState().copy(error = throwable.message ?: context.getString(R.string.msg_errore_generico))
                }
                else -> getState().copy(error = throwable.message ?: context.getString(R.string.msg_errore_generico))
            }
        }

        if (result.isSuccess) {
            val value = result.getOrThrow()
            uiState.value = when {
                // The empty list is checked before the errore flag, so an empty list with errore
                // true shows the generic message, not messaggioErrore.
                value.listaDomande.isEmpty() -> getState().copy(error = context.getString(R.string.msg_errore_generico))
                value.errore -> getState().copy(error = value.messaggioErrore)
                else -> {
                    val domande = value.listaDomande.map { it.toDomandaItem() }
                    getState().copy(listaDomandeRichiedente = domande)
                }
            }
        }
        // Runs after both the failure and success branches; without it the counter never returns
        // to zero and loading stays on.
        finishRequest()
    }
}
