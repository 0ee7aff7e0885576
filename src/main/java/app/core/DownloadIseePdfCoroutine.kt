/*
 * Fetches a PDF attestation for the code stored under "textCFperservizi" in the "Impostazioni"
 * preferences and opens it on the device. It reads the endpoint and service name from the
 * app-private "endpoint.properties" and packs service, method and JSON input into a header map for
 * ServiceGateway.call. The Gson-parsed reply then either goes to FileUtils.openAttachment or sets
 * an error in viewState, and isLoading is cleared on both paths.
 */
package app.core

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.home.model.HomeConsultazioneAttestazioneInput
import it.inps.mobile.app.home.model.HomeConsultazioneAttestazioneOutput
import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.flow.update
import app.core.DateFormatter
import files.FileUtils

import it.inps.mobile.app.home.viewmodel.HomeViewModel
import app.core.PreferencesHelper
import java.util.Date
import java.util.Properties

/**
 * Returns the raw gateway response on every path; success or failure is reported only through
 * viewState and the opened file.
 */
internal suspend fun HomeViewModel.downloadIseePdf(bearerToken: String): String {
    val context = this.context

    // A missing file, a read error or an absent key all yield an empty string, so the gateway call
    // still runs with an empty endpoint instead of throwing.
    val endpointGatewayServizi: String = try {
        val inputStream = context.openFileInput("endpoint.properties")
        val properties = Properties()
        inputStream.use { properties.load(it) }
        properties.getProperty("endpoint_service_gateway_json") ?: ""
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        ""
    }

    // The same file is opened and parsed a second time for the service name, with the same
    // empty-string fallback.
    val servizio: String = try {
        val inputStream = context.openFileInput("endpoint.properties")
        val properties = Properties()
        inputStream.use { properties.load(it) }
        properties.getProperty("sgw_servizio_simulatorerdcpdc") ?: ""
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        ""
    }
    val metodo = "MSConsultazioneAttestazionePDF"
    val req01 = Pair("Servizio", servizio)
    val req02 = Pair("Metodo", metodo)

    val mapper = Gson()

    val settingsPref = PreferencesHelper.getPreferences(context, "Impostazioni")
    val txtCF = settingsPref.getString("textCFperservizi", "") ?: ""

    val inputJsonObj = HomeConsultazioneAttestazioneInput(txtCF)
    val inputJsonStr = mapper.toJson(inputJsonObj)

    // The value joins the parameter name and the serialized input with a semicolon, as
    // jsonInput;{...}.
    val req03 = Pair("Parametri", "jsonInput;$inputJsonStr")

    val dataForHeader = mapOf(req01, req02, req03)

    val jsonStr: String =
        ServiceGateway.call(
            context,
            endpointGatewayServizi,
            dataForHeader,
            bearerToken
        )

    // jsonObj can be null, for example on an empty reply; the safe calls below then route it to
    // the generic error message.
    val jsonObj: HomeConsultazioneAttestazioneOutput? = Gson().fromJson(
        jsonStr,
        object : TypeToken<HomeConsultazioneAttestazioneOutput>() {}.type
    )

    // Compared ignoring case, so "OK" also succeeds; a null code compares unequal and falls to the
    // else branch.
    if (jsonObj?.errorCode.equals("ok", true)) {

        if (!jsonObj?.filePDF.isNullOrBlank()) {
            val filePdf = jsonObj?.filePDF

            // Slashes are stripped from the formatted date so they cannot act as path separators;
            // the code is read from preferences again, giving isee_<date>_<code>.pdf.
            val filenamePDF =
                "isee_${
                    DateFormatter.format(Date()).replace(
                        "/",
                        ""
                    )
                }_${PreferencesHelper.getPreferences(context, "Impostazioni").getString("textCFperservizi","") ?: ""}.pdf"

            FileUtils.openAttachment(context,
                filePdf,
                "",
                "pdf",
                filenamePDF,
                false
            )

        } else {
            viewState.update {
                it.copy(
                    error = context.getString(R.string.msg_errore_generico)
                )
            }
        }

    } else {
        viewState.update {
            it.copy(
                error = jsonObj?.userMessage ?: context.getString(R.string.msg_errore_generico)
            )
        }
    }
    // Runs after either branch, so the loading flag is cleared whether a file was opened or an
    // error was set.
    viewState.update {
        it.copy(
            isLoading = false
        )
    }
    return jsonStr
}
