/*
 * One task serves two view models, chosen by the runtime type of viewModel. For
 * DescrizioneServizioInfoViewModel it posts an empty form to the description endpoint and parses
 * the reply with DescrizioneServizioHandler. For LeMiePrenotazioniViewModel, onPreExecute swaps in
 * a ServiceXmlHandler built from the saved fiscal code and the language, doInBackground posts that
 * code, and onPostExecute merges the received tickets with the stored ones. A SAXException leads
 * to a second parse of the reply as a segnalazione.
 */
package o

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import androidx.lifecycle.ViewModel
import app.core.InpsHttpClient
import app.core.PreferencesHelper
import app.core.SegnalazioneHandler
import app.core.ServiceXmlHandler
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizioneServizioInfoViewModel
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.LeMiePrenotazioniViewModel
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler
import parsers.DescrizioneServizioHandler

/**
 * The offices service's loads, by the view model that starts it: the service description (no
 * sign-in needed), or the user's bookings with PIN for the fiscal code kept in the settings
 * (getprenotazioni_conpin), merged into the bookings kept on the device.
 */
class InfoSportelliLoadTask(
    val viewModel: ViewModel,
    val context: Context
) : AsyncTask<Unit, Unit, Unit>() {

    private val tag = "InfoSportelliLoadTask"
    /**
     * The default handler serves the description; onPreExecute replaces it for bookings, and
     * doInBackground and onPostExecute cast it, so that replacement must come first.
     */
    var handler: DefaultHandler = DescrizioneServizioHandler()
    var response: String? = null
    var hasError = false
    var hasSegnalazione = false
    var segnalazione = Segnalazione()

    override fun onPreExecute() {
        super.onPreExecute()
        when (val vm = viewModel) {
            is DescrizioneServizioInfoViewModel -> vm.setState(vm.getState().copy(loading = true, error = null))
            is LeMiePrenotazioniViewModel -> {
                vm.setState(vm.getState().copy(loading = true, error = null))
                // A missing textCFperservizi gives an empty fiscal code, which is still sent.
                val cf = PreferencesHelper.getPreferences(context, "Impostazioni").getString("textCFperservizi", "") ?: ""
                handler = ServiceXmlHandler(cf, vm.language)
            }
        }
    }

    override fun doInBackground(vararg params: Unit?) {
        try {
            if (!isCancelled) {
                val vm = viewModel
                response = if (vm is LeMiePrenotazioniViewModel) {
                    val form = HashMap<String, String>()
                    form["codiceFiscale"] = (handler as ServiceXmlHandler).callerCf
                    // The bookings call carries the view model's activityKey as token.
                    InpsHttpClient.postForm(vm.getPrenotazioniConPinEndpoint, form, vm.activityKey, vm.appVersion, "")
                } else {
                    // The description is posted with an empty form and an empty token.
                    InpsHttpClient.postForm((vm as DescrizioneServizioInfoViewModel).descrizioneEndpoint, HashMap<String, String>(), "", vm.appVersion, "")
                }
                if (!isCancelled) InpsHttpClient.parseXml(response, handler)
            }
        } catch (se: SAXException) {
            // The reply was not the expected XML, so it is parsed again as a segnalazione; if that
            // parse fails too, the generic error is shown.
            hasSegnalazione = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e: Exception) {
                hasError = true
            }
            Log.e(tag, "SAXException", se)
        } catch (e: Exception) {
            hasError = true
            Log.e(tag, "Exception", e)
        }
    }

    override fun onPostExecute(result: Unit?) {
        super.onPostExecute(result)
        val vm = viewModel
        if (vm is LeMiePrenotazioniViewModel) {
            @Suppress("UNCHECKED_CAST")
            val ricevuti = ArrayList((handler as ServiceXmlHandler).items as List<TicketVO>)
            vm.setState(
                when {
                    // The error comes first, then the segnalazione; only a clean parse reaches
                    // mergeTicketList, and a null result from it becomes an empty list.
                    hasError -> vm.getState().copy(loading = false, error = context.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede))
                    hasSegnalazione -> vm.getState().copy(loading = false, error = segnalazione.descrizione)
                    else -> vm.getState().copy(loading = false, listTicket = LeMiePrenotazioniViewModel.mergeTicketList(vm, ricevuti) ?: arrayListOf())
                }
            )
            return
        }
        vm as DescrizioneServizioInfoViewModel
        val descrizione = (handler as DescrizioneServizioHandler).descrizioneServizio
        vm.setState(
            when {
                // With no flag set but no parsed description, the generic error is shown, so a
                // missing description never appears as a success.
                hasError || (!hasSegnalazione && descrizione == null) ->
                    vm.getState().copy(loading = false, error = context.getString(R.string.msg_errore_generico))
                hasSegnalazione -> vm.getState().copy(loading = false, error = segnalazione.descrizione)
                else -> vm.getState().copy(loading = false, descrizioneServizio = descrizione)
            }
        )
    }
}
