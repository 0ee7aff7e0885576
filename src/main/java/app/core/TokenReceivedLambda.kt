/*
 * Handles a successful token response. A non-blank JWT is sent to the TV as a cast message along
 * with msCAA and msPath. Otherwise loading stops and the UI state shows an error.
 */
package app.core

import android.util.Log
import it.inps.mobile.app.servizi.smarttv.model.CastMessage
import it.inps.mobile.app.servizi.smarttv.model.GetTokenTv
import it.inps.mobile.app.servizi.smarttv.model.TokenTv
import it.inps.mobile.network.ApiResponse.Success
import kotlinx.coroutines.CoroutineScope

class TokenReceivedLambda(
    private val viewModel: SmartTvLoginViewModel,
    private val response: Success<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the response carries any other data type.
        val data = response.data as GetTokenTv
        val jwt = data.jwt

        if (!jwt.isNullOrBlank()) {
            viewModel.sendMessage(
                CastMessage(
                    token = TokenTv(data.jwt, data.msCAA, data.msPath)
                )
            )
        } else {
            Log.d(viewModel.tag, "onTokenReceived è fallito")
            val current = viewModel.getUiState()
            // Without a message the error falls back to "Error " plus the id, so errorId 5 gives
            // "Error 5".
            val errorMsg = data.errorMessage ?: ("Error " + data.errorId)
            viewModel.updateUiState(
                current.copy(
                    loading = false,
                    error = errorMsg
                )
            )
        }
    }
}
