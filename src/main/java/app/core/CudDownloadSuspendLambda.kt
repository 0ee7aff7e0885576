/*
 * Fetches the available years from the service gateway, then asks for the Certificazione Unica of
 * the first year. The gateway's answer is then handled in one of two ways: its segnalazione
 * description is shown as an error, or the base64 PDF is saved and opened in an external viewer.
 * Both requests read the gateway endpoint from endpoint.properties in the app's private files and
 * send the same token. Results reach the UI only through viewModel.viewState, and any path that
 * gets to the end turns isLoading off.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.home.viewmodel.HomeViewModel
import it.inps.mobile.app.home.model.customhome.certificazioneunica.GetAnniDisponibili
import it.inps.mobile.app.home.model.customhome.certificazioneunica.GetCud
import it.inps.mobile.app.model.SegnalazioneJson
import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.flow.update
import java.util.Properties

/**
 * Downloads the Certificazione Unica of the first available year and opens it as PDF.
 *
 * @param viewModel the home view model
 * @param token passed on to both gateway requests
 * @return the raw response of the available years request
 */
internal suspend fun downloadCudPdf(viewModel: HomeViewModel, token: String): String {
    val context = viewModel.context

    // If the file is missing or unreadable, the stack trace is printed and the endpoint becomes an
    // empty string, which is still passed to ServiceGateway.call.
    val anniEndpoint = try {
        val stream = context.openFileInput("endpoint.properties")
        val properties = Properties()
        stream.use { properties.load(it) }
        properties.getProperty("endpoint_service_gateway_json") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val anniResponse = ServiceGateway.call(
        context,
        anniEndpoint,
        mapOf(
            "Servizio" to "CertificazioneUnicaINPS",
            "Metodo" to "GetAnniDisponibiliNew"
        ),
        token
    )
    val anniDisponibili = Gson()
        .fromJson(anniResponse, object : TypeToken<GetAnniDisponibili>() {}.type) as GetAnniDisponibili
    // Only the first year in the list is used; an empty list gives null.
    val anno = anniDisponibili.anni.firstOrNull()

    val cudEndpoint = try {
        val stream = context.openFileInput("endpoint.properties")
        val properties = Properties()
        stream.use { properties.load(it) }
        properties.getProperty("endpoint_service_gateway_json") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    // When anno is null the parameter goes out as "anno;" and the saved file is named
    // cud_null.pdf, because the string template prints null.
    val segnalazione = ServiceGateway.call(
        context,
        cudEndpoint,
        mapOf(
            "Servizio" to "CertificazioneUnicaINPS",
            "Metodo" to "GetCUD",
            "Parametri" to "anno;${anno ?: ""}"
        ),
        token
    )

    // This is a substring test on the raw response. Any response containing the word segnalazione,
    // in any field, is parsed as SegnalazioneJson and its descrizione is shown; anything else is
    // parsed as GetCud.
    if (segnalazione.contains("segnalazione")) {
        Log.d(viewModel.tag, "Segnalazione!!")
        val segnalazioneJson = Gson()
            .fromJson(segnalazione, object : TypeToken<SegnalazioneJson>() {}.type) as SegnalazioneJson
        viewModel.viewState.update {
            it.copy(
                isLoading = false,
                error = segnalazioneJson.segnalazione.descrizione
            )
        }
    } else {
        val cudData = Gson()
            .fromJson(segnalazione, object : TypeToken<GetCud>() {}.type) as GetCud
        try {
            // If save returns null, nothing is opened and no error is set. An exception while
            // saving is caught by the outer catch and shown as the generic message.
            val pdfFile = PdfSaver(viewModel.context).save(cudData.base64, "cud_$anno.pdf")

            pdfFile?.let { file ->
                val pdfContext = viewModel.context
                try {
                    // The authority must match a FileProvider declared in the manifest, otherwise
                    // getUriForFile throws and the generic error is shown.
                    val pdfUri: Uri = FileProvider.getUriForFile(
                        pdfContext,
                        "it.inps.mobile.app.servizi.fileprovider",
                        file
                    )
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(pdfUri, "application/pdf")
                        // The read grant lets the viewer open the content URI; NEW_TASK is
                        // required when starting an activity from a context that is not an
                        // Activity.
                        flags =
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    // If no installed app can show PDFs, this throws ActivityNotFoundException,
                    // which is handled just below.
                    pdfContext.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    viewModel.viewState.update {
                        it.copy(
                            isLoading = false,
                            error = viewModel.context.getString(R.string.msg_errore_generico)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            viewModel.viewState.update {
                it.copy(
                    isLoading = false,
                    error = viewModel.context.getString(R.string.msg_errore_generico)
                )
            }
        }
    }
    // copy keeps any error set above and only turns the loading flag off.
    viewModel.viewState.update {
        it.copy(isLoading = false)
    }
    // The years response is returned, not the CUD response.
    return anniResponse
}
