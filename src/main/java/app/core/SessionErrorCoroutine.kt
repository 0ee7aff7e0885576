/*
 * Runs viewModel.downloadObismPdf with the token and turns failures into home-state messages: an
 * expired session also logs out, and success leaves the state untouched here.
 */
package app.core

import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

suspend fun SessionErrorCoroutine(viewModel: HomeViewModel, token: String) {
        val ctx = viewModel.appContext
        val state = viewModel._homeState
        try {
            viewModel.downloadObismPdf(token)
        } catch (e: SessionExpiredException) {
            state.update {
                it.copy(
                    false,
                    ctx.getString(R.string.sessione_utente_terminata)
                )
            }
            SessionManager.logout(LoginAction.LOGOUT)
        } catch (e: Exception) {
            // Rethrowing CancellationException keeps coroutine cancellation working instead of
            // reporting it as a generic error.
            if (e is CancellationException) throw e
            state.update {
                it.copy(
                    false,
                    ctx.getString(R.string.msg_errore_generico)
                )
            }
        }
    }
