/*
 * A suspend lambda that first sets loading and the description's visibility in one state update.
 * It then runs the gateway call and the XML parsing on the IO dispatcher. Finally it clears
 * loading and stores either the description or the error in a second update. Failures do not
 * escape, because the result is a pair in which exactly one side is set.
 */
package o

import android.content.Context
import app.core.RecordsHandler
import app.core.ServiceCall
import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.servizi.consultazionedomandeanfaz.activity.ANFAZActivity
import it.inps.mobile.app.servizi.consultazionedomandeanfaz.viewmodel.DescrizioneServizioANFAZViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads the ANF companies service description through the gateway and shows it, unless the user
 * chose not to see it again ("anfaziende_non_visualizzare_descrizione" in the data store).
 */
class DescrizioneServizioANFAZLoadBlock(
    private val viewModel: DescrizioneServizioANFAZViewModel,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val visible = !viewModel.dataStoreSource.getBoolean("anfaziende_non_visualizzare_descrizione", false)
        DescrizioneServizioANFAZViewModel.updateState(viewModel, viewModel.state.copy(loading = true, descriprionIsVisible = visible))
        // An empty srcPortal is sent when the context is not the ANFAZ activity.
        val srcPortal = (context as? ANFAZActivity)?.srcPortal ?: ""
        val result = withContext(Dispatchers.IO) {
            try {
                val xml = ServiceCall.gateway(context, viewModel.serviceGatewayEndpoint, viewModel.consultaDomAnfEndpoint,
                    viewModel.descrizioneServizioEndpoint, "", viewModel.appVersion, srcPortal)
                // Only the first descrizioneServizio record is used; with no record, first()
                // throws and the catch turns that into an error.
                val fields = RecordsHandler.parse(xml, "descrizioneServizio").first()
                DescrizioneServizio(fields["titolo"] ?: "", fields["descrizione"] ?: "") to null
            } catch (e: Exception) {
                // The error text is the exception's message, or its toString when the message is
                // null.
                null to (e.message ?: e.toString())
            }
        }
        DescrizioneServizioANFAZViewModel.updateState(viewModel,
            viewModel.state.copy(loading = false, descrizioneServizio = result.first, error = result.second))
    }
}
