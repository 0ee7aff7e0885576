/*
 * Fetches an ObisM certificate through three chained gateway calls and publishes the outcome on
 * the view model's state flow. The first call must yield at least one collected tag value. The
 * second call lists certificates, and the year of the first listed one drives the third call,
 * whose parsed result goes to launchDownload. A response that fails to parse as expected is
 * re-read as an error report, and its description, or a generic message, becomes the error.
 */
package app.core

import it.inps.mobile.app.home.model.customhome.obism.Certificato
import it.inps.mobile.app.home.viewmodel.HomeViewModel
import it.inps.mobile.app.servizi.activity.R
import java.io.StringReader
import java.util.Calendar
import java.util.Properties
import javax.xml.parsers.SAXParserFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import org.xml.sax.InputSource
import org.xml.sax.SAXException

/**
 * endpointKey is passed unchanged to all three ServiceGateway calls.
 */
internal class ObismCertificatesLoader(
    private val viewModel: HomeViewModel,
    private val endpointKey: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val appContext = viewModel.context
        val homeFlow = viewModel.viewState
        // The endpoint comes from the app's private endpoint.properties file; a missing file, a
        // read error or an absent key falls back to an empty string after printing the stack
        // trace.
        val endpointMap = try {
            val input = appContext.openFileInput("endpoint.properties")
            Properties().apply { input.use { load(it) } }.let { props ->
                props.getProperty("endpoint_service_gateway") ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // Parametri packs key;value pairs joined by |, giving anno;<current calendar
        // year>|lingua;ITA.
        val baseMap = mapOf(
            "Servizio" to "ObisM",
            "Metodo" to "getInfoObism",
            "Parametri" to "anno;${Calendar.getInstance().get(Calendar.YEAR)}|lingua;ITA"
        )
        val xml = ServiceGateway.call(appContext, endpointMap, baseMap, endpointKey)
        val tagCollector = XmlTagCollector(2)
        // This try wraps every later step, so a SAXException escaping any of them, even one from a
        // nested error-report parse, reaches the handler below, which re-reads the first response.
        try {
            SAXParserFactory.newInstance().newSAXParser().xmlReader.apply {
                contentHandler = tagCollector
                parse(InputSource(StringReader(xml)))
            }
            // No collected values stops loading with the no-certificates message and skips both
            // later calls.
            if (tagCollector.values.isEmpty()) {
                homeFlow.update { it.copy(
                    isLoading = false,
                    error = appContext.getString(R.string.obism_no_certificati)
                ) }
                return
            }
            // The same properties lookup, for the list endpoint; this call sends an empty
            // parameter map.
            val listaMap = try {
                val input = appContext.openFileInput("endpoint.properties")
                Properties().apply { input.use { load(it) } }.let { props ->
                    props.getProperty("endpoint_obism_lista_certificati") ?: ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            val listaXml = ServiceGateway.call(appContext, listaMap, emptyMap(), endpointKey)
            val compensiHandler = AttivazioneWebMeetingXmlHandler(7)
            try {
                SAXParserFactory.newInstance().newSAXParser().xmlReader.apply {
                    contentHandler = compensiHandler
                    parse(InputSource(StringReader(listaXml)))
                }
            } catch (e: SAXException) {
                // Not a certificate list: read it as an error report instead
                val segHandler = SegnalazioneHandler()
                SAXParserFactory.newInstance().newSAXParser().xmlReader.apply {
                    contentHandler = segHandler
                    parse(InputSource(StringReader(listaXml)))
                }
                homeFlow.update { it.copy(
                    isLoading = false,
                    error = segHandler.segnalazione?.descrizione ?: appContext.getString(R.string.msg_errore_generico)
                ) }
                return
            } catch (e: Exception) {
                homeFlow.update { it.copy(
                    isLoading = false,
                    error = appContext.getString(R.string.msg_errore_generico)
                ) }
                return
            }
            // The certificate request uses the year of the first listed item. An empty list leaves
            // the year blank.
            val anno = (compensiHandler.target as ArrayList<*>?)?.firstOrNull()?.let { (it as Certificato).anno } ?: ""
            val gatewayMap = try {
                val input = appContext.openFileInput("endpoint.properties")
                Properties().apply { input.use { load(it) } }.let { props ->
                    props.getProperty("endpoint_service_gateway") ?: ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // The third call reuses the gateway endpoint with getObisM; an empty certificate list
            // sends anno;|lingua;ITA.
            val protoXml = ServiceGateway.call(appContext, gatewayMap, mapOf(
                "Servizio" to "ObisM",
                "Metodo" to "getObisM",
                "Parametri" to "anno;$anno|lingua;ITA"
            ), endpointKey)
            val loader = ResponseXmlHandler(1)
            try {
                SAXParserFactory.newInstance().newSAXParser().xmlReader.apply {
                    contentHandler = loader
                    parse(InputSource(StringReader(protoXml)))
                }
                val data = loader.result
                // An empty result sets only the generic error, and the final update afterwards
                // clears isLoading.
                if (data.isNotEmpty()) {
                    viewModel.launchDownload(data)
                } else {
                    homeFlow.update { it.copy(
                        error = appContext.getString(R.string.msg_errore_generico)
                    ) }
                }
            } catch (e: SAXException) {
                // Unlike the handler for the first response, this one does not catch a failure of
                // its own parse, so that failure escapes to the outer handlers.
                val dupHandler = SegnalazioneHandler()
                SAXParserFactory.newInstance().newSAXParser().xmlReader.apply {
                    contentHandler = dupHandler
                    parse(InputSource(StringReader(protoXml)))
                }
                homeFlow.update { it.copy(
                    isLoading = false,
                    error = dupHandler.segnalazione?.descrizione ?: appContext.getString(R.string.msg_errore_generico)
                ) }
            } catch (e: Exception) {
                homeFlow.update { it.copy(
                    isLoading = false,
                    error = appContext.getString(R.string.msg_errore_generico)
                ) }
            }
            // Reached after each outcome of the third call that stays inside this block, because
            // those catch blocks do not return.
            homeFlow.update { it.copy(isLoading = false) }
        } catch (e: SAXException) {
            // The first response is read as an error report; a failure of this parse is only
            // printed, and the generic message is used when no segnalazione was read.
            val segHandler = SegnalazioneHandler()
            try {
                SAXParserFactory.newInstance().newSAXParser().xmlReader.apply {
                    contentHandler = segHandler
                    parse(InputSource(StringReader(xml)))
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            homeFlow.update { it.copy(
                isLoading = false,
                error = segHandler.segnalazione?.descrizione ?: appContext.getString(R.string.msg_errore_generico)
            ) }
            // This is the only path that cancels the caller's scope, and it runs after the error
            // state is published.
            scope.cancel()
        } catch (e: Exception) {
            // Other failures, including those from the second or third gateway call, show the
            // generic message without cancelling the scope.
            homeFlow.update { it.copy(
                isLoading = false,
                error = appContext.getString(R.string.msg_errore_generico)
            ) }
        }
    }
}
