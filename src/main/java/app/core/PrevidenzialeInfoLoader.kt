/*
 * Requests the EventiConguagli list from the service gateway and turns its first entry into a
 * home-screen summary, updating HomeViewModel's view state along the way. The loader reads the
 * gateway endpoint from a private properties file and sends a period filter built by
 * buildPeriodFilter. It parses the XML reply with XmlResponseHandler3 and writes state changes
 * through compare-and-set retry loops. The first entry's JSON goes to eventiConguagliParam. The
 * returned text is either a competence and company summary or one of two fallback messages.
 */
package app.core

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import it.inps.mobile.app.home.model.customhome.cip.InfoPrevidenziale
import it.inps.mobile.app.home.viewmodel.HomeState
import it.inps.mobile.app.home.viewmodel.HomeViewModel
import it.inps.mobile.app.servizi.activity.R
import java.io.ByteArrayInputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.Properties
import javax.xml.parsers.SAXParserFactory
import kotlinx.coroutines.CoroutineScope
import org.xml.sax.SAXException

/**
 * Carica l'ultimo elenco conguagli disponibile per il blocco previdenziale.
 */
internal suspend fun CoroutineScope.PrevidenzialeInfoLoader(
    repository: HomeViewModel,
    serviceMethod: String,
): String {
    // First holds the JSON stored in eventiConguagliParam, then is overwritten with the text
    // returned to the caller.
    var result = ""
    val uiState = repository.viewState
    val context: Context = repository.context
    try {
        // Stays empty if the properties file is missing or unreadable; the error is only printed
        // and the request below is still sent.
        var serviceGateway = ""
        try {
            val props = Properties()
            // use closes the stream even when load throws.
            context.openFileInput("endpoint.properties").use { endpointsConfig ->
                props.load(endpointsConfig)
            }
            serviceGateway = props.getProperty("endpoint_service_gateway") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val params = HashMap<String, String>()
        params["Servizio"] = "EventiConguagli"
        params["Metodo"] = "GetElencoConsultazioneConguagli"
        // A value such as "PeriodoDa;01/05/2023|PeriodoA;01/11/2024".
        params["Parametri"] = repository.buildPeriodFilter()
        val response = ServiceGateway.call(context, serviceGateway, params, serviceMethod)
        // Any non-String response makes this cast throw, and the generic catch turns that into the
        // service-unavailable message.
        val responseXml = response as String

        val previdenzialeXmlParser = XmlResponseHandler3(1)
        val spf = SAXParserFactory.newInstance()
        val sp = spf.newSAXParser()

        // Malformed XML makes parse throw SAXException, which the first catch turns into the
        // no-data message.
        val inStream = ByteArrayInputStream(responseXml.toByteArray(Charsets.UTF_8))
        sp.parse(inStream, previdenzialeXmlParser)
        val infoList = previdenzialeXmlParser.result as ArrayList<InfoPrevidenziale>

        // An empty list sets the eleventh state component to false. The loop rereads the state and
        // retries until compareAndSet succeeds against the same snapshot the copy was built from,
        // so a concurrent change to another field is not overwritten.
        if (infoList.isEmpty()) {
            var current: Any?
            do {
                current = uiState.value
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
        // Only the first entry is used; it is null when the list is empty.
        val infoPrevidenziale = infoList.firstOrNull()

        // Stays empty when there is no entry or its competenza is null, so the fourth state
        // component is cleared in those cases.
        var infoCompetenza = ""

            if (infoPrevidenziale?.competenza != null) {
                infoCompetenza = infoPrevidenziale.competenza!!
            }
            // Same retry pattern as above, replacing only the fourth component.
            var current: Any?
            do {
                current = uiState.value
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

            // With no entry, result stays empty, so eventiConguagliParam is set to the empty
            // string.
            if (infoPrevidenziale != null) {
                val infoJson = Gson()
                val json = infoJson.toJson(infoPrevidenziale)
                if (json != null) result = json
            }

            // Salvo il JSON del primo elemento dell'elenco conguagli.
            repository.eventiConguagliParam = result

        // Replaces the JSON with display text. For example, competenza "2024" and company "Alfa"
        // give "Competenza: 2024 \nDenominazione azienda: Alfa". A null field is printed as
        // "null".
        if (infoPrevidenziale != null) {
            result =
                "Competenza: " + infoPrevidenziale.competenza + " \nDenominazione azienda: " +
                    infoPrevidenziale.denominazioneAzienda
        } else {
            result =
                context.getString(R.string.personalizza_home_nessun_dato_disponibile)
        }


    } catch (e: SAXException) {
        // On a parse failure the eleventh component is also set to false before returning the
        // no-data text.
        var current: Any?
        do {
            current = uiState.value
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
        // Any other failure, such as a gateway error or a bad cast, sets the same flag to false
        // but returns the service-unavailable text.
        var current: Any?
        do {
            current = uiState.value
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


/**
 * The end is day 01 of the month two months back, and the start is 18 months before that. In
 * January the end is November of the previous year.
 */
internal fun HomeViewModel.buildPeriodFilter(): String {
    // Worked example: on 15 January 2025, currentMonth is 1 and year becomes "2024". Two months
    // back is November, giving "November 2024", which is 1 Nov 2024; 18 months earlier is 1 May
    // 2023.
    val calendar = Calendar.getInstance()
    val currentMonth = calendar[Calendar.MONTH] + 1
    var year = calendar[Calendar.YEAR].toString()

    // In January and February the month two back lies in the previous year, so the year drops
    // by one.
    if (currentMonth <= 2) {
        // The year text comes from an Int, so it always parses and simply drops by one.
        year.toIntOrNull()?.let { prevYear ->
            year = (prevYear.toInt() - 1).toString()
        }
    }

    // Formats the month name only, in the default locale, for example "May".
    val endDateFormat = SimpleDateFormat("MMMM", Locale.getDefault())
    val twoMonthsAgo = Calendar.getInstance()
    twoMonthsAgo.add(Calendar.MONTH, -2)
    val twoMonthsAgoStr = endDateFormat.format(twoMonthsAgo.time)

    val endDateStr = if (twoMonthsAgoStr != null) "$twoMonthsAgoStr $year" else ""

    // Parsed with the same default locale used to format the month name, so the name
    // round-trips.
    val endDateParser = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
    return try {
        // The parsed date is the first day of that month at midnight local time.
        val endDate = endDateParser.parse(endDateStr)
        // A null parse result gives both labels with empty dates.
        if (endDate != null) {
            val startDateCal = Calendar.getInstance()
            startDateCal.time = endDate
            // Calendar.add carries across years, for example 1 Nov 2024 becomes 1 May 2023.
            startDateCal.add(Calendar.MONTH, -18)
            val startDate = startDateCal.time

            // Both ends use dd/MM/yyyy; the two pairs are joined by "|", and each label is joined
            // to its date by ";".
            val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val formattedStartDate = outputFormat.format(startDate)
            val formattedEndDate = outputFormat.format(endDate)
            "PeriodoDa;$formattedStartDate|PeriodoA;$formattedEndDate"
        } else {
            "PeriodoDa;|PeriodoA;"
        }
    } catch (e: Exception) {
        // Any parse failure yields a fixed period string instead of throwing.
        val errorMessage = "Error processing dates: ${e.message}"
        Log.e(tag, errorMessage)
        "PeriodoDa;01/03/2023|PeriodoA;01/09/2024"
    }
}
