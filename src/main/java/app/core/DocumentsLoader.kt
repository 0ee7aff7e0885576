/*
 * Loads the postal-box document list for one service and turns it into the text of a home card.
 * The endpoint is read from a private properties file, the XML reply is parsed by a SAX handler,
 * and the first listed document supplies the card date, the JSON kept on the owner and the
 * returned subject. Each view-state change is a compare-and-set retry loop.
 */
package app.core

import com.google.gson.Gson
import it.inps.mobile.app.home.viewmodel.HomeState
import it.inps.mobile.app.home.viewmodel.HomeViewModel
import it.inps.mobile.app.servizi.activity.R
import java.io.ByteArrayInputStream
import java.util.Properties
import java.util.concurrent.CancellationException
import javax.xml.parsers.SAXParserFactory
import zm.DateUtils

class DocumentsLoader(
    private val owner: HomeViewModel,
    private val servizio: String
) {
    suspend fun load(): String {
        val homeState = owner.viewState

        val context = owner.context

        return try {
            // A missing or unreadable properties file is only logged, and the call then goes ahead
            // with an empty endpoint.
            val endpoint = try {
                context.openFileInput("endpoint.properties").use { inputStream ->
                    Properties().apply { load(inputStream) }
                        .getProperty("endpoint_elenco_doc_cassettapostale").orEmpty()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            val response = ServiceGateway.call(context, endpoint, HashMap(), servizio)

            val parser = SAXParserFactory.newInstance().newSAXParser()
            val handler = DocumentListXmlHandler()
            // The reply string is encoded as UTF-8 bytes so the SAX parser can read it as a
            // stream.
            parser.parse(
                ByteArrayInputStream(response.toByteArray(Charsets.UTF_8)),
                handler
            )

            val listaDocumenti = handler.elencoDoc?.listaDocumenti

            if (listaDocumenti.isNullOrEmpty()) {
                // Retrying until compareAndSet wins keeps changes that other coroutines make to
                // the state in between; this loader only ever clears canOpenCassettaPostale and
                // never sets it.
                do {
                    val value = homeState.value
                } while (!homeState.compareAndSet(value, (value as HomeState).copy(canOpenCassettaPostale = false)))
            }

            // The first entry is treated as the latest document.
            val latestText = listaDocumenti?.firstOrNull()

            // This always runs. With no documents, the date is cleared to an empty string.
            do {
                val current = homeState.value
            } while (
                !homeState.compareAndSet(
                    current,
                    (current as HomeState).copy(
                        dataCassettaPostale = latestText?.dataInvio?.let {
                            DateUtils.formatDate(it, "yyyy-MM-dd'T'HH:mm:ss")
                        }.orEmpty()
                    )
                )
            )

            if (latestText != null) {
                owner.cassettaPostaleParam = Gson().toJson(latestText)
                latestText.oggetto ?: context.getString(R.string.personalizza_home_nessun_dato_disponibile)
            } else {
                context.getString(R.string.personalizza_home_nessun_dato_disponibile)
            }

        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of showing the unavailable
            // message.
            throw e
        } catch (e: Exception) {
            // Any failure, including a session-expired exception from the fetch, closes the card's
            // "Apri" and returns the unavailable message.
            do {
                val value = homeState.value
            } while (!homeState.compareAndSet(value, (value as HomeState).copy(canOpenCassettaPostale = false)))

            context.getString(R.string.personalizza_home_servizio_momentaneamente_non_disponibile)
        }
    }
}
