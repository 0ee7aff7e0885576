package o

import android.os.AsyncTask
import app.core.InpsHttpClient
import app.core.MultiTagSaxHandler
import app.core.PreferencesHelper
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import it.inps.mobile.app.home.viewmodel.ContattaciViewModel
import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.webcrm.model.inpsrisponde.InformativaPrivacyVO
import java.util.Properties

/**
 * Loads the contact page's texts: the service description, then the privacy notice (both
 * InpsRisponde documents). The model hands itself over before its endpoints and cookie are
 * assigned, so they are read here again.
 */
class LoadTask(private val model: ContattaciViewModel) : AsyncTask<Unit, Unit, String?>() {
    private val descrizione = MultiTagSaxHandler(1)
    private val privacy = MultiTagSaxHandler(1)

    override fun onPreExecute() {
        model.setState(model.getState().copy(loading = true, loadingDescrizioneServizio = true, loadingInformativa = true, error = null))
    }

    override fun doInBackground(vararg params: Unit): String? {
        val context = model.context
        val cookie = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        return try {
            call(endpoint("endpoint_inpsrisponde_descrizione_servizio"), cookie, descrizione)
                ?: call(endpoint("endpoint_inpsrisponde_informazioni_privacy"), cookie, privacy)
        } catch (e: SessionExpiredException) {
            context.getString(R.string.sessione_utente_terminata)
        } catch (e: Exception) {
            android.util.Log.e("ContattaciViewModel", "load failed", e)
            context.getString(R.string.msg_errore_generico)
        }
    }

    override fun onPostExecute(error: String?) {
        model.setState(
            model.getState().copy(
                loading = false,
                loadingDescrizioneServizio = false,
                loadingInformativa = false,
                descrizioneServizio = descrizione.current as DescrizioneServizio?,
                informativaPrivacy = privacy.collection as InformativaPrivacyVO?,
                error = error,
            )
        )
    }

    private fun endpoint(key: String): String =
        model.context.openFileInput("endpoint.properties").use { Properties().apply { load(it) } }.getProperty(key) ?: ""

    /** Posts the form; the error form's text is returned, else the answer fills handler. */
    private fun call(url: String, cookie: String, handler: MultiTagSaxHandler): String? {
        val xml = InpsHttpClient.postForm(url, HashMap<String, String>(), cookie, "4.1.3", "")
        if (xml.contains("<segnalazione>", ignoreCase = true)) {
            val segnalazione = SegnalazioneHandler()
            InpsHttpClient.parseXml(xml, segnalazione)
            return segnalazione.segnalazione.descrizione
        }
        InpsHttpClient.parseXml(xml, handler)
        return null
    }
}
