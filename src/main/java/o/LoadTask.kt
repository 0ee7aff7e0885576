package o

import android.content.Context
import android.os.AsyncTask
import com.google.gson.Gson
import it.inps.mobile.app.home.model.InpsTiConsiglia
import it.inps.mobile.app.home.viewmodel.AreaPersonaleViewModel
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
 * Background load of two home pages. For the contact page (ContattaciViewModel): the service
 * description, then the privacy notice (both InpsRisponde documents); the model hands itself over
 * before its endpoints and cookie are assigned, so they are read here again. For the personal area
 * (AreaPersonaleViewModel): the services INPS recommends to the user (gateway InpsConsiglia), which
 * order the area's services.
 */
class LoadTask private constructor(private val owner: Any, private val context: Context) : AsyncTask<Unit, Unit, String?>() {
    constructor(model: ContattaciViewModel) : this(model, model.context)
    constructor(model: AreaPersonaleViewModel, context: Context) : this(model as Any, context)

    private val model get() = owner as ContattaciViewModel
    private var consiglia: InpsTiConsiglia? = null
    private val descrizione = MultiTagSaxHandler(1)
    private val privacy = MultiTagSaxHandler(1)

    override fun onPreExecute() {
        if (owner is AreaPersonaleViewModel) return
        model.setState(model.getState().copy(loading = true, loadingDescrizioneServizio = true, loadingInformativa = true, error = null))
    }

    override fun doInBackground(vararg params: Unit): String? {
        val cookie = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        return try {
            if (owner is AreaPersonaleViewModel) {
                val body = hashMapOf(
                    "Servizio" to endpoint("sgw_inpsconsiglia").ifEmpty { "InpsConsiglia" },
                    "Metodo" to endpoint("sgw_inpsconsiglia_getinpsconsiglia").ifEmpty { "GetInpsConsiglia" },
                )
                val json = InpsHttpClient.postForm(endpoint("endpoint_service_gateway_json"), body, owner.cookie, owner.appVersion, "")
                if (json.contains("<segnalazione>", ignoreCase = true)) {
                    val segnalazione = SegnalazioneHandler()
                    InpsHttpClient.parseXml(json, segnalazione)
                    return segnalazione.segnalazione.descrizione
                }
                consiglia = Gson().fromJson(json, InpsTiConsiglia::class.java)
                return null
            }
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
        if (owner is AreaPersonaleViewModel) {
            val list = consiglia
            if (error != null || list == null) owner.showError(error ?: context.getString(R.string.area_personale_non_disponibile))
            else AreaPersonaleViewModel.applyConsiglia(owner, list)
            return
        }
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
        context.openFileInput("endpoint.properties").use { Properties().apply { load(it) } }.getProperty(key) ?: ""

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
