package o

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import app.core.InpsHttpClient
import app.core.SegnalazioneHandler
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizioneServizioInfoViewModel
import org.xml.sax.SAXException
import parsers.DescrizioneServizioHandler

/**
 * Loads the description of the offices service (no sign-in needed) into the view model's state.
 */
class InfoSportelliLoadTask(
    val viewModel: DescrizioneServizioInfoViewModel,
    val context: Context
) : AsyncTask<Unit, Unit, Unit>() {

    private val tag = "InfoSportelliLoadTask"
    var handler = DescrizioneServizioHandler()
    var response: String? = null
    var hasError = false
    var hasSegnalazione = false
    var segnalazione = Segnalazione()

    override fun onPreExecute() {
        super.onPreExecute()
        viewModel.setState(viewModel.getState().copy(loading = true, error = null))
    }

    override fun doInBackground(vararg params: Unit?) {
        try {
            if (!isCancelled) {
                response = InpsHttpClient.postForm(viewModel.descrizioneEndpoint, HashMap<String, String>(), "", viewModel.appVersion, "")
                if (!isCancelled) InpsHttpClient.parseXml(response, handler)
            }
        } catch (se: SAXException) {
            hasSegnalazione = true
            try {
                val sh = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, sh)
                segnalazione = sh.segnalazione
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
        val descrizione = handler.descrizioneServizio
        viewModel.setState(
            when {
                hasError || (!hasSegnalazione && descrizione == null) ->
                    viewModel.getState().copy(loading = false, error = context.getString(R.string.msg_errore_generico))
                hasSegnalazione -> viewModel.getState().copy(loading = false, error = segnalazione.descrizione)
                else -> viewModel.getState().copy(loading = false, descrizioneServizio = descrizione)
            }
        )
    }
}
