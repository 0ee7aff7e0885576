/*
 * Sends a rating and comment to the gateway and turns the reply into FeedbackState.
 * inserisciFeedback clears the previous outcome, posts on the IO dispatcher through CipGateway,
 * then checks the reply in order: an XML error report, an expired session, then a successful reply
 * decoded into the inserted feedback. Every path, thrown ones included, ends with
 * isLoadingInserimento set back to false.
 */
package it.inps.servizi.instantfeedback.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ResponseUtils
import app.core.SessionExpiredException
import it.inps.mobile.app.servizi.activity.R
import it.inps.servizi.cip.viewmodel.CipGateway
import it.inps.servizi.instantfeedback.model.InpsInserimentoFeedback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sends a feedback (rating and comment) for a service through the gateway's
 * ConsultazioneConguagli/InserimentoFeedback call and publishes the outcome in [state].
 */
class FeedbackViewModel(context: Context) : ViewModel() {
    /**
     * Only the application context is kept, so the view model does not hold on to the screen's
     * activity.
     */
    private val context = context.applicationContext
    private val gateway = CipGateway(context)
    /**
     * The screen collects this flow; only inserisciFeedback writes it.
     */
    val state = MutableStateFlow(FeedbackState())

    fun inserisciFeedback(giudizio: String, commento: String, attributo: String?) {
        // Clearing errore and every flag before the call means a new error is always a fresh
        // change that the screen's error dialog reacts to.
        state.update { it.copy(isLoadingInserimento = true, errore = null, isErroreGenerico = false, isSessioneUtenteTerminata = false, isSegnalazione = false) }
        viewModelScope.launch {
            try {
                val body = withContext(Dispatchers.IO) {
                    // Pairs are "name;value" joined by '|', so any '|' typed in the comment
                    // becomes a space ("ok|good" is sent as "ok good"); a null attributo sends an
                    // empty applicazione.
                    gateway.call("sgw_metodo_consultazione_conguagli_inserimento_feedback",
                        "applicazione;" + attributo.orEmpty() + "|giudizio;" + giudizio + "|commento;" + commento.replace('|', ' '))
                }
                // The error report is checked first; isErroreGenerico is set only when its code is
                // exactly "ERRORE_GENERICO".
                if (ResponseUtils.isErrorResponse(body, "application/xml")) {
                    val error = ResponseUtils.parseError(context, body, "application/xml")
                    state.update { it.copy(isLoadingInserimento = false, errore = error.message, isSegnalazione = true, isErroreGenerico = error.code == "ERRORE_GENERICO") }
                } else if (ResponseUtils.isSessionExpired(body)) {
                    // Thrown so that it reaches the same handler as an expiry raised by the
                    // gateway call.
                    throw SessionExpiredException()
                } else {
                    val reply = ResponseUtils.xml.decodeFromString(InpsInserimentoFeedback.serializer(), body)
                    // Each level of the reply is nullable, so a missing level leaves
                    // inserimentoFeedback null.
                    state.update { it.copy(isLoadingInserimento = false, inserimentoFeedback = reply.risposta?.consultazioneConguagli?.inserimentoFeedback) }
                }
            } catch (e: SessionExpiredException) {
                state.update { it.copy(isLoadingInserimento = false, errore = context.getString(R.string.msg_sessione_utente_terminata), isSessioneUtenteTerminata = true) }
            } catch (e: Exception) {
                // Any other failure, decoding errors included, ends with the generic message.
                state.update { it.copy(isLoadingInserimento = false, errore = context.getString(R.string.msg_errore_generico), isErroreGenerico = true) }
            }
        }
    }
}
