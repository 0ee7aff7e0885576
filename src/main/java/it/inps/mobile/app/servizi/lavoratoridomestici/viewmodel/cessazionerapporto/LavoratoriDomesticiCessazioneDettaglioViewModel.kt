package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto

import android.annotation.SuppressLint
import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import o.rl

@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiCessazioneDettaglioViewModel(
    private val context: Context?,
    private val codiceFiscale: String?,
    private val urlSgw: String,
    private val appVersion: String,
    private val service: String,
    private val metodo: String,
    private val metodoMotivi: String,
    private val metodoUpdate: String
) : rl() {
    private val state = MutableStateFlow(LavoratoriDomesticiCessazioneDettaglioState())
    val viewState = state.asStateFlow()
    private val scope = MainScope()
    /**
     * Read anew on every access, so it follows the current state; while args is null it yields the
     * text "null".
     */
    private val args: String by ReadOnlyProperty<LavoratoriDomesticiCessazioneDettaglioViewModel, String> { _, _ ->
        state.value.args.toString()
    }
    private var pendingRequests = 0

    private val TAG = "LavoratoriDomesticiCessazioneDettaglioViewModel"

    // Counts running requests: loading stays on while any of them is pending.
    @Synchronized
    fun startLoading() {
        pendingRequests++
        state.update { it.copy(loading = true) }
    }

    /**
     * Must pair with an earlier startLoading. With two requests running, the first stop leaves 1
     * and loading stays true; only the last stop turns it off.
     */
    @Synchronized
    fun stopLoading() {
        pendingRequests--
        state.update { it.copy(loading = pendingRequests != 0) }
    }

    fun resetEsito() {
        state.update { it.copy(esito = false) }
    }

    fun clearSegnalazione() {
        state.update { it.copy(segnalazione = null) }
    }
}
