package app.core

import android.content.Context
import it.inps.mobile.app.home.model.customhome.cip.InfoPrevidenziale
import it.inps.mobile.app.home.viewmodel.HomeState
import it.inps.mobile.app.servizi.activity.R
import java.io.ByteArrayInputStream
import java.util.HashMap
import java.util.Properties
import javax.xml.parsers.SAXParserFactory
import kotlinx.coroutines.CoroutineScope
import org.xml.sax.SAXException

/**
 * Carica l'ultimo elenco conguagli disponibile per il blocco previdenziale.
 */
private suspend fun CoroutineScope.PrevidenzialeInfoLoader(
    repository: HomeViewModel,
    serviceMethod: String,
): String {
    var result = ""
    val uiState = repository.uiState
    val context: Context = repository.context
    try {
        var serviceGateway = ""
        try {
            val endpointsConfig = context.openFileInput("endpoint.properties")
            val props = Properties()
            props.load(endpointsConfig)
            serviceGateway = props.getProperty("endpoint_service_gateway") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val params = HashMap<String, String>()
        params["Servizio"] = "EventiConguagli"
        params["Metodo"] = "GetElencoConsultazioneConguagli"
        params["Parametri"] = HomeViewModel.buildPeriodFilter(repository)
        val response = HtmlFetcher.callService(context, serviceGateway, params, serviceMethod)
        val responseXml = response as String

        val previdenzialeXmlParser = XmlResponseHandler3(1)
        val spf = SAXParserFactory.newInstance()
        val sp = spf.newSAXParser()

        val inStream = ByteArrayInputStream(responseXml.toByteArray(DefaultCharset.charset))
        sp.parse(inStream, previdenzialeXmlParser)
        val infoList = previdenzialeXmlParser.result as ArrayList<InfoPrevidenziale>

        if (infoList.isEmpty()) {
            var current: Any?
            do {
                current = uiState.getValue()
                val state = current as HomeState
            } while (!uiState.compareAndSet(
                    current,
                    state.copy(
                        state.component1(), state.component2(), state.component3(), state.component4(),
                        state.component5(), state.component6(), state.component7(), state.component8(),
                        state.component9(), state.component10(), false, state.component12(), state.component13()
                    )
                )
            )
        }
        val infoPrevidenziale = ListUtils.firstOrNull(infoList) as InfoPrevidenziale?

        var infoCompetenza = ""

            if (infoPrevidenziale?.competenza != null) {
                infoCompetenza = infoPrevidenziale.competenza
            }
            var current: Any?
            do {
                current = uiState.getValue()
                val state = current as HomeState
            } while (!uiState.compareAndSet(
                    current,
                    state.copy(
                        state.component1(),
                        state.component2(),
                        state.component3(),
                        infoCompetenza,
                        state.component5(),
                        state.component6(),
                        state.component7(),
                        state.component8(),
                        state.component9(),
                        state.component10(),
                        state.component11(),
                        state.component12(),
                        state.component13()
                    )
                )
            )

            if (infoPrevidenziale != null) {
                val infoJson = JsonMapper()
                val json = infoJson.toJson(infoPrevidenziale)
                if (json != null) result = json
            }

            // Salvo il JSON del primo elemento dell'elenco conguagli.
            repository.eccPdfLink = result

        if (infoPrevidenziale != null) {
            result =
                "Competenza: " + infoPrevidenziale.competenza + " \nDenominazione azienda: " +
                    infoPrevidenziale.denominazioneAzienda
        } else {
            result =
                context.getString(R.string.personalizza_home_nessun_dato_disponibile)
        }


    } catch (e: SAXException) {
        var current: Any?
        do {
            current = uiState.getValue()
            val state = current as HomeState
        } while (!uiState.compareAndSet(
                current,
                state.copy(
                    state.component1(), state.component2(), state.component3(), state.component4(),
                    state.component5(), state.component6(), state.component7(), state.component8(),
                    state.component9(), state.component10(), false, state.component12(), state.component13()
                )
            )
        )
        result = context.getString(R.string.personalizza_home_nessun_dato_disponibile)
    } catch (e: Exception) {
        var current: Any?
        do {
            current = uiState.getValue()
            val state = current as HomeState
        } while (!uiState.compareAndSet(
                current,
                state.copy(
                    state.component1(), state.component2(), state.component3(), state.component4(),
                    state.component5(), state.component6(), state.component7(), state.component8(),
                    state.component9(), state.component10(), false, state.component12(), state.component13()
                )
            )
        )
        result =
            context.getString(R.string.personalizza_home_servizio_momentaneamente_non_disponibile)
    }

    return result
}
