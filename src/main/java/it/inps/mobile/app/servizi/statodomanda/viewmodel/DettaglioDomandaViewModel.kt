/*
 * Loads one request's detail as soon as the view model is built and exposes it as a single
 * Compose-observable state object. The repository is set up with the context, the current user id
 * and a cache setting read from a local properties file, and init then starts the load in
 * viewModelScope. The load raises a pending counter, calls the repository with cache callbacks and
 * the saved PDF key material, and puts a failure, a server error or the mapped detail into state.
 * Loading stays true until the counter returns to zero.
 */
package it.inps.mobile.app.servizi.statodomanda.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import core.ApiException
import core.AppUtils
import core.ContextUtils
import core.domandaKey
import core.DettaglioRepository
import core.FileManager
import core.SavedStateWrapper
import app.core.SessionExpiredException
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.statodomanda.model.StatoDomandaDettaglio
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Properties
import kotlinx.coroutines.launch

class DettaglioDomandaViewModel(
    context: Context,
    val domandaId: String,
    val appVersion: String,
    savedStateHandle: SavedStateHandle
) : CommonViewModel() {

    /**
     * Supplies the pdfKey and pdfIv that are passed to the fetch.
     */
    private val savedState = SavedStateWrapper(savedStateHandle)

    private val repository = DettaglioRepository().apply {
        this.context = context
        tag = DettaglioRepository::class.java.simpleName
        // The !! makes construction throw NullPointerException when no current user id is
        // returned.
        userId = AppUtils.currentUserId(context)!!
        // Reads cache_live_StatoDomanda from endpoint.properties in the app's private files; a
        // missing key or any read failure gives an empty string.
        cacheLive = try {
            context.openFileInput("endpoint.properties")
                .use { Properties().apply { load(it) }.getProperty("cache_live_StatoDomanda") } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private val fileManager = FileManager(context)
    private var pendingRequests = 0
    /**
     * Each setState replaces the whole object, so composables reading getState() recompose.
     */
    private val uiState = mutableStateOf(DettaglioDomandaState())

    init {
        viewModelScope.launch {
            loadDettaglioDomanda(this@DettaglioDomandaViewModel, context)
        }
    }

    fun getState(): DettaglioDomandaState {
        return uiState.value
    }

    @Synchronized
    private fun onRequestFinished() {
        pendingRequests -= 1
        setState(state = getState().copy(loading = pendingRequests != 0))
    }

    private fun setState(state: DettaglioDomandaState) {
        uiState.value = state
    }

    private suspend fun loadDettaglioDomanda(
        model: DettaglioDomandaViewModel,
        context: Context
    ) {
        synchronized(model) {
            model.pendingRequests++
            model.setState(model.getState().copy(loading = true))
        }
        // Uses an empty key when the context leads to no activity.
        val domandaKey = ContextUtils.findActivity(context)?.domandaKey.orEmpty()
        val result = model.repository.fetchDettaglio(
            model.domandaId,
            model.appVersion,
            domandaKey,
            model::readCachedFile,
            model::writeCachedFile,
            pdfKey = model.savedState.pdfKey,
            pdfIv = model.savedState.pdfIv
        )
        // A session expiry shows the fixed session-ended text; any other exception shows its own
        // message, or the generic one when it has none.
        result.onFailure {
            model.setState(
                when (it) {
                    is SessionExpiredException -> model.getState()
                        .copy(error = context.getString(R.string.sessione_utente_terminata))

                    is ApiException -> model.getState()
                        .copy(error = it.message ?: context.getString(R.string.msg_errore_generico))

                    else -> model.getState()
                        .copy(error = it.message ?: context.getString(R.string.msg_errore_generico))

                }
            )
        }
        result.onSuccess { response ->
            if (response.errore) {
                model.setState(
                    model.getState().copy(error = response.messaggioErrore)
                )
            } else {
                // Missing text fields become empty strings, and sedeInps takes the first altriDati
                // entry with that exact name. annullabile is true only when the product code is
                // one of the six listed and the status code is 00225 or 00226.
                model.setState(model.getState().copy(
                    domandaDettaglio = StatoDomandaDettaglio(
                        cfRichiedente = response.codiceFiscaleTitolareDomanda.orEmpty(),
                        protocollo = response.numeroProtocollo.orEmpty(),
                        domusKey = response.numeroDomus.orEmpty(),
                        dataPresentazione = response.dataPresentazione?.let {
                            // Epoch 0 shows 01/01/1970 in UTC but 31/12/1969 in a zone behind UTC,
                            // and a null date gives an empty string.
                            Instant.ofEpochMilli(it)
                                .atZone(ZoneId.systemDefault())
                                .toLocalDate()
                                .format(
                                    DateTimeFormatter.ofPattern(
                                        "dd/MM/yyyy"
                                    )
                                )
                        }.orEmpty(),
                        ultimaVariazione = response.listaStati?.maxByOrNull { it.step }
                            ?.dataAggiornamento?.let {
                                // The entry with the highest step wins, so steps 1, 3, 2 pick step
                                // 3, and ties keep the first. A null or empty list leaves this
                                // value and statoInterno empty.
                                Instant.ofEpochMilli(it)
                                    .atZone(ZoneId.systemDefault())
                                    .toLocalDate()
                                    .format(
                                        DateTimeFormatter.ofPattern(
                                            "dd/MM/yyyy"
                                        )
                                    )
                            }.orEmpty(),
                        sedeInps = response.altriDati?.firstOrNull { it.nome == "Sede Inps Competente" }?.valore.orEmpty(),
                        motivoPresentazione = response.modalitaPresentazione.orEmpty(),
                        denominazioneRichiedente = response.nomeCompleto.orEmpty(),
                        siglaPatronatoRichiedente = response.siglaPatronato.orEmpty(),
                        statoInterno = response.listaStati?.maxByOrNull { it.step }?.stato.orEmpty(),
                        annullabile = response.codiceProdottoDomus in listOf(
                            "ECOCERUFF",
                            "0700610070",
                            "0700690001",
                            "0700690010",
                            "0700690041",
                            "0700690154"
                        ) && response.codiceStatoDomandaDomus in listOf("00225", "00226")
                    )

                ))
            }
        }
        // Runs after both result handlers, so each returned result lowers the counter once.
        model.onRequestFinished()
    }

}
