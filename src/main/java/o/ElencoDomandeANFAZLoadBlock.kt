/*
 * A suspend block that sets the list state to loading only while the view model's loading flag
 * holds; ElencoDomandeANFAZTask clears that flag on its answer, so a later run changes nothing.
 */
package o

import it.inps.mobile.app.servizi.consultazionedomandeanfaz.viewmodel.ElencoDomandeANFAZViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows the list screen as loading until [ElencoDomandeANFAZTask] brings the answer. */
class ElencoDomandeANFAZLoadBlock(
    private val viewModel: ElencoDomandeANFAZViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.loading) viewModel.uiState.value = viewModel.state.copy(loading = true)
    }
}
