/*
 * Runs the view model's downloadCupPdf with the token and turns its failures into state updates:
 * session expiry posts the session-ended message and logs out, and any other exception posts a
 * generic error message.
 */
package app.core

import it.inps.mobile.app.home.viewmodel.HomeState
import it.inps.mobile.app.servizi.activity.R

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

suspend fun homeSessionCoroutine(myViewModel: HomeViewModel, token: String) {
    val context = myViewModel.appContext
    val state = myViewModel.homeState
    try {
        myViewModel.downloadCupPdf(token)
    } catch (tf: SessionExpiredException) {
        state.update {
            (it as HomeState).copy(false, context.getString(R.string.sessione_utente_terminata))
        }
        AppServices.doLogin(LoginAction.LOGOUT)
    } catch (ce: CancellationException) {
        throw ce
    } catch (e: Exception) {
        state.update {
            (it as HomeState).copy(false, context.getString(R.string.msg_errore_generico))
        }
    }
}
