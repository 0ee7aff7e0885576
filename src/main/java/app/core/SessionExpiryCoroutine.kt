/*
 * Downloads the ECC PDF with the given token through the view model and turns failures into an
 * error on homeState, clearing isLoading. An expired session also sends a logout action, while any
 * other exception only shows a generic error.
 */
package app.core

import it.inps.mobile.app.servizi.activity.R

import kotlinx.coroutines.flow.update

private suspend fun sessionExpiryCoroutine(viewModel: HomeViewModel, token: String) {
    val context = viewModel.appContext
    val state = viewModel.homeState
    try {
        viewModel.downloadEccPdf(token)
    } catch (e: SessionExpiredException) {
        state.update { it.copy(isLoading = false, errorMessage = context.getString(R.string.sessione_utente_terminata)) }
        AppServices.sendAction(LoginAction.LOGOUT)
    } catch (e: Exception) {
        state.update { it.copy(isLoading = false, errorMessage = context.getString(R.string.msg_errore_generico)) }
    }
}
