/*
 * Lets the user fetch the certificate for a year chosen on an earlier screen, in one of two
 * languages. Gateway addresses are read from a properties file during construction, and the year
 * comes from the saved-state handle. downloadCertificate posts to the gateway, parses the reply
 * and opens the document. It reports progress and errors through the shared Compose state.
 */
package it.inps.mobile.app.servizi.obism.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.InpsHttpClient
import app.core.PreferencesHelper
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import files.FileUtils
import it.inps.mobile.app.servizi.activity.R
import org.xml.sax.SAXException
import parser.DocumentoResult
import it.inps.mobile.app.servizi.obism.model.LinguaVO
import java.util.Properties
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SceltaLingueStaticaObismViewModel(val context: Context?,
    savedStateHandle: SavedStateHandle,
    val appVersion: String,
    val environment: String?
) : ViewModel() {

    val stateFlow: MutableState<SceltaLingueStaticaObismState> = mutableStateOf(SceltaLingueStaticaObismState())

    init {
        // The context is required
        context!!
    }

    val logTag: String = SceltaLingueStaticaObismViewModel::class.java.simpleName
    /**
     * Each endpoint below reopens endpoint.properties from the app's internal files. A missing
     * file or key leaves the value as an empty string rather than failing construction.
     */
    val gatewayEndpoint: String = try {
        val stream = context!!.openFileInput("endpoint.properties")
        val properties = Properties()
        stream.use { properties.load(it) }
        properties.getProperty("endpoint_service_gateway") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val obismServiceEndpoint: String = try {
        val stream = context!!.openFileInput("endpoint.properties")
        val properties = Properties()
        stream.use { properties.load(it) }
        properties.getProperty("sgw_servizio_obism") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val getObismEndpoint: String = try {
        val stream = context!!.openFileInput("endpoint.properties")
        val properties = Properties()
        stream.use { properties.load(it) }
        properties.getProperty("sgw_obism_getObisM") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    var selectedLingua: LinguaVO? = null
    var scope: Job? = null

    var counter = 0

    /**
     * Any exception not caught inside, such as a failure while parsing a server report, reaches
     * the handler, which clears loading and shows the exception message.
     */
    fun downloadCertificate(certificate: String) {
        val handler = CoroutineExceptionHandler { _, exception ->
            setState(getState().copy(loading = false, error = exception.message))
        }
        viewModelScope.launch(Dispatchers.IO + handler) {
            setState(getState().copy(loading = true, error = null))
            // The certificate of the chosen year in the chosen language, through the gateway
            // (getObisM); a server report comes back instead of the document.
            val cookie = PreferencesHelper.getPreferences(context!!, "Impostazioni").getString("KEY_COOKIE", "") ?: ""
            // Parametri joins key;value pairs with a pipe. With annoScelto "2023" and certificate
            // "TED" it becomes anno;2023|lingua;TED.
            val parametri = hashMapOf("Servizio" to obismServiceEndpoint, "Metodo" to getObismEndpoint, "Parametri" to "anno;${getState().annoScelto}|lingua;$certificate")
            val xml = try {
                InpsHttpClient.postForm(gatewayEndpoint, parametri, cookie, appVersion, "")
            } catch (e: SessionExpiredException) {
                setState(getState().copy(loading = false, error = context.getString(R.string.sessione_utente_terminata)))
                return@launch
            }
            val documento = DocumentoResult()
            try {
                InpsHttpClient.parseXml(xml, documento)
            } catch (e: SAXException) {
                val segnalazione = SegnalazioneHandler()
                InpsHttpClient.parseXml(xml, segnalazione)
                setState(getState().copy(loading = false, error = segnalazione.segnalazione.descrizione))
                return@launch
            }
            // The analytics ping and the attachment opening happen only after a successful
            // document parse. A reply without a document passes nulls and an empty name to
            // openAttachment.
            InpsHttpClient.pingEndpoint(context, "piwik_obism_download_certificato")
            FileUtils.openAttachment(context, documento.documento?.contenuto, "ObisM", documento.documento?.estensione, documento.documento?.nome ?: "")
            setState(getState().copy(loading = false))
        }
    }



    fun setState(state: SceltaLingueStaticaObismState) {
        stateFlow.value = state
    }

    fun getState(): SceltaLingueStaticaObismState {
        return stateFlow.value
    }


    /**
     * Declared last, so it runs after the endpoints are read. It offers exactly two languages and
     * takes the year from the anno_scelto key, which defaults to an empty string.
     */
    init {
        val listaLingue = arrayListOf( LinguaVO("ITA", "Italiano"),
            LinguaVO("TED", "Tedesco") )

        val annoScelto = savedStateHandle.get<String>("anno_scelto") ?: ""

        setState(getState().copy(listaLingue = listaLingue, annoScelto = annoScelto))
    }

}
