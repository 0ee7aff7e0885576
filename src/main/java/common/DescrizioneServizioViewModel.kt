/*
 * Fetches the user's latest ISEE attestation as a PDF and opens it. stampaAttestazione runs in
 * viewModelScope: it raises loading, clears the error and runs attestazione on IO. It then hands
 * the returned filePDF to FileUtils.openAttachment with a dated file name. Any failure ends up in
 * the error flow, which a screen can collect together with loading.
 */
package common

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.InpsHttpClient
import app.core.PreferencesHelper
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import app.core.XmlRecords
import com.google.gson.Gson
import files.FileUtils
import it.inps.mobile.app.home.model.HomeConsultazioneAttestazioneInput
import it.inps.mobile.app.home.model.HomeConsultazioneAttestazioneOutput
import it.inps.mobile.app.servizi.activity.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The ISEE consultation: the service's description and the print of the user's latest ISEE
 * attestation, asked to the JSON gateway (Metodo MSConsultazioneAttestazionePDF, as the home's
 * quick tile asks it) and opened as a PDF.
 */
class DescrizioneServizioViewModel : ViewModel() {
    /**
     * True for the whole run and reset after either outcome, since the reset follows the
     * try/catch.
     */
    val loading = MutableStateFlow(false)
    val error = MutableStateFlow<String?>(null)

    fun stampaAttestazione(context: Context) {
        viewModelScope.launch {
            loading.value = true
            // Each new run clears the previous error.
            error.value = null
            try {
                val pdf = withContext(Dispatchers.IO) { attestazione(context) }
                val cf = PreferencesHelper.getPreferences(context, "Impostazioni").getString("textCFperservizi", "") ?: ""
                // The name is "isee_", today's date as ddMMyyyy, "_", the stored fiscal code and
                // ".pdf".
                val nome = "isee_" + SimpleDateFormat("ddMMyyyy", Locale.ITALY).format(Date()) + "_" + cf + ".pdf"
                FileUtils.openAttachment(context, pdf, "ConsultazioneIsee", "pdf", nome)
            } catch (e: SessionExpiredException) {
                // An expired session has its own message, separate from the generic failures
                // below.
                error.value = context.getString(R.string.consultazioneisee_sessione_scaduta)
            } catch (e: Exception) {
                android.util.Log.e("ConsultazioneIsee", "stampaAttestazione", e)
                // For the IllegalStateException thrown by attestazione, the message is the
                // gateway's description or userMessage.
                error.value = e.message ?: context.getString(R.string.msg_errore_generico)
            }
            loading.value = false
        }
    }

    private fun attestazione(context: Context): String {
        val prefs = PreferencesHelper.getPreferences(context, "Impostazioni")
        // The JSON input carries only the fiscal code stored in the settings.
        val input = Gson().toJson(HomeConsultazioneAttestazioneInput(prefs.getString("textCFperservizi", "") ?: ""))
        val params = hashMapOf("Servizio" to XmlRecords.endpoint(context, "sgw_servizio_simulatorerdcpdc"),
            "Metodo" to "MSConsultazioneAttestazionePDF", "Parametri" to "jsonInput;$input")
        // The app's versionName, or an empty string when there is none, goes with the post as the
        // app version.
        val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        val json = InpsHttpClient.postForm(XmlRecords.endpoint(context, "endpoint_service_gateway_json"), params,
            prefs.getString("KEY_COOKIE", "") ?: "", appVersion, "")
        // An XML body is the gateway's segnalazione form; its description always becomes the
        // thrown message.
        if (json.trimStart().startsWith("<")) {
            val handler = SegnalazioneHandler()
            InpsHttpClient.parseXml(json, handler)
            throw IllegalStateException(handler.segnalazione.descrizione)
        }
        val out = Gson().fromJson(json, HomeConsultazioneAttestazioneOutput::class.java)
        // errorCode is compared to "ok" without regard to case, and a blank filePDF also counts as
        // a failure.
        if (!out.errorCode.equals("ok", true) || out.filePDF.isNullOrBlank())
            throw IllegalStateException(out.userMessage ?: context.getString(R.string.msg_errore_generico))
        // The check above has already ruled out a null filePDF.
        return out.filePDF!!
    }
}
