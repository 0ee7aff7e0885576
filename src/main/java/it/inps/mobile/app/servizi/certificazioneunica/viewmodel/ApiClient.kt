package it.inps.mobile.app.servizi.certificazioneunica.viewmodel

import android.content.Context
import app.core.SessionExpiredException
import app.core.XmlRecords
import files.FileUtils
import androidx.lifecycle.viewModelScope
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.certificazioneunica.model.CertificatoVO
import kotlinx.coroutines.launch

/** The service's calls to its direct addresses: years available, description, one year's certificate. */
class ApiClient(private val context: Context, private val appVersion: String) {

    fun anni(url: String): List<String> =
        XmlRecords.post(context, url, emptyMap(), appVersion).mapNotNull { it["valore"] ?: it["anno"] }

    fun descrizione(url: String): String =
        XmlRecords.post(context, url, emptyMap(), appVersion).firstNotNullOfOrNull { it["descrizione"] } ?: ""

    fun certificato(url: String, anno: String): XmlRecords.Record =
        XmlRecords.post(context, url, mapOf("anno" to anno), appVersion).first { it["stream"] != null }

    /** Saves the Base64 certificate in the download folder and opens it in a viewer. */
    fun open(certificato: XmlRecords.Record, anno: String) {
        val estensione = certificato["estensione"] ?: "pdf"
        FileUtils.openAttachment(context, certificato["stream"], "CertificazioneUnica", estensione,
            certificato["nomeFile"] ?: "CertificazioneUnica_$anno.$estensione")
    }

    companion object {
        fun message(context: Context, e: Exception): String = when (e) {
            is SessionExpiredException -> context.getString(R.string.certificazione_unica_sessione_scaduta)
            is XmlRecords.SegnalazioneException -> e.message ?: context.getString(R.string.certificazione_unica_errore)
            else -> context.getString(R.string.certificazione_unica_errore)
        }
    }
}

/** Loads the years with a certificate; the latest is the one the menu offers to download. */
class CertificatiTask(private val model: MenuHomeCertificazioneUnicaViewModel) {
    fun execute() = launch(model) {
        val client = model.apiClient ?: ApiClient(model.context, model.appVersion).also { model.apiClient = it }
        val anni = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { client.anni(model.endpointAnni) }
        model.certificati = ArrayList(anni.map { a -> CertificatoVO(a, a) })
        model.anno = anni.maxOrNull()
    }
}

/** Loads the service's description, shown from the menu's information button. */
class DescrizioneTask(private val model: MenuHomeCertificazioneUnicaViewModel) {
    fun execute() = launch(model) {
        val client = model.apiClient ?: ApiClient(model.context, model.appVersion).also { model.apiClient = it }
        val descrizione = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { client.descrizione(model.descrizioneServizio) }
        model.updateState(model.currentState.copy(descrizione = descrizione))
    }
}

/** Downloads the latest year's certificate and opens it. */
class DownloadUltimoCUD(private val model: MenuHomeCertificazioneUnicaViewModel) {
    fun execute() = launch(model) {
        model.updateState(model.currentState.copy(dialogScaricaUltimoCertificato = false))
        val anno = model.anno ?: return@launch
        val client = model.apiClient ?: ApiClient(model.context, model.appVersion).also { model.apiClient = it }
        val certificato = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { client.certificato(model.endpointCertificazione, anno) }
        client.open(certificato, anno)
    }
}

/** Runs one of the menu's loads with the loading count kept, an error put in the state. */
private fun launch(model: MenuHomeCertificazioneUnicaViewModel, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
    model.viewModelScope.launch(kotlinx.coroutines.Dispatchers.Main) {
        MenuHomeCertificazioneUnicaViewModel.incrementLoading(model)
        try {
            block()
        } catch (e: Exception) {
            model.updateState(model.currentState.copy(error = ApiClient.message(model.context, e), backOnError = e is SessionExpiredException))
        } finally {
            MenuHomeCertificazioneUnicaViewModel.decrementLoading(model)
        }
    }
}
