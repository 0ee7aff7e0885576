/*
 * Loads the company's ANF applications in the background. doInBackground calls the gateway and
 * turns each domanda record into a DomandaRichiedenteVO, returning the list, or the exception's
 * message as a String on any failure. onPostExecute tells the two apart by type and publishes a
 * state with either the error or the list, with loading off in both cases.
 */
package o

import android.content.Context
import android.os.AsyncTask
import app.core.RecordsHandler
import app.core.ServiceCall
import it.inps.mobile.app.servizi.consultazionedomandeanfaz.activity.ANFAZActivity
import it.inps.mobile.app.servizi.consultazionedomandeanfaz.model.DomandaRichiedenteVO
import it.inps.mobile.app.servizi.consultazionedomandeanfaz.viewmodel.ElencoDomandeANFAZViewModel

/** Asks the gateway for the company's ANF applications and puts them in the list state. */
@Suppress("DEPRECATION")
class ElencoDomandeANFAZTask(
    private val viewModel: ElencoDomandeANFAZViewModel,
    private val context: Context
) : AsyncTask<Void, Void, Any>() {

    override fun doInBackground(vararg params: Void?): Any = try {
        // The last argument is the hosting ANFAZActivity's srcPortal; with any other context an
        // empty string is sent.
        val xml = ServiceCall.gateway(context, viewModel.serviceGatewayEndpoint, viewModel.consultaDomAnfEndpoint,
            viewModel.elencoDomandeEndpoint, "", viewModel.appVersion, (context as? ANFAZActivity)?.srcPortal ?: "")
        RecordsHandler.parse(xml, "domanda").records.map {
            DomandaRichiedenteVO(it["numProtocollo"], it["cfRichiedente"], it["titoloRichiedente"], it["annoRiferimento"],
                it["periodo"], it["statoDomanda"], it["id"], it["azione"], it["matricolaAzienda"], it["denomAzienda"],
                it["cfTitolareContributi"], it["tipologiaRichiedente"])
        }
    } catch (e: Exception) {
        e.message ?: e.toString()
    }

    override fun onPostExecute(result: Any) {
        // Cleared before the state is set, so an ElencoDomandeANFAZLoadBlock that runs afterwards
        // does not switch the screen back to loading.
        viewModel.loading = false
        @Suppress("UNCHECKED_CAST")
        viewModel.uiState.value = if (result is String) viewModel.state.copy(loading = false, error = result)
        else viewModel.state.copy(loading = false, error = null, listaDomande = result as List<DomandaRichiedenteVO>)
    }
}
