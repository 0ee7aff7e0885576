/*
 * Fetches the latest NASpI application status through ServiceGateway and turns it into text for a
 * home card. The gateway endpoint is read from a private properties file, the XML reply is parsed
 * with SAX into an UltimaDomanda, and its protocol number is written to
 * homeViewModel.esitiDomandeNaspiParam. Each failure path clears canOpenEsitiDomandeNaspi with the
 * same compare-and-set loop and returns one of two localized messages.
 */
package app.core

import it.inps.mobile.app.home.model.customhome.esitidomandenaspi.UltimaDomanda
import it.inps.mobile.app.home.viewmodel.HomeViewModel
import it.inps.mobile.app.servizi.activity.R

import java.io.ByteArrayInputStream
import java.util.Properties

import javax.xml.parsers.SAXParserFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

import org.xml.sax.SAXException

/**
 * Always returns a display string; the card's "Apri" is closed on every path that gives no data.
 */
suspend fun CoroutineScope.loadStatus(
    homeViewModel: HomeViewModel,
    token: String
): String {
    val _homeState = homeViewModel.viewState
    val applicationContext = homeViewModel.context
    return try {
        var endpoint = ""
        try {
            // A missing or unreadable file only prints the stack trace; endpoint stays empty and
            // the gateway call still runs.
            val fis = applicationContext.openFileInput("endpoint.properties")
            val properties = fis.use { Properties().apply { load(it) } }
            endpoint = properties.getProperty("endpoint_service_gateway") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val content = ServiceGateway.call(
            applicationContext,
            endpoint,
            hashMapOf(
                "Servizio" to "EsitoDomandeNaspi",
                "Metodo" to "GetStatoUltimaDomanda",
                "Parametri" to ""
            ),
            token
        )

        val handler = XmlResponseHandler(5)
        try {
            val factory = SAXParserFactory.newInstance()
            // External entities of the response are not resolved
            runCatching { factory.setFeature("http://xml.org/sax/features/external-general-entities", false) }
            runCatching { factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
            val parser = factory.newSAXParser()

            parser.parse(ByteArrayInputStream(content.toByteArray(Charsets.UTF_8)), handler)
            // A null target takes the no-data branch rather than throwing.
            val ultimaDomanda = handler.target as UltimaDomanda?

            if (ultimaDomanda != null) {
                // protocollo is stored as an empty string when it is missing.
                homeViewModel.esitiDomandeNaspiParam = ultimaDomanda.protocollo ?: ""
                // Missing fields show as "n.d"; e.g. statoDomanda "Accolta" with no amount gives
                // "Stato domanda: Accolta\nUltimo pagamento importo netto: n.d".
                val statoDomanda = ultimaDomanda.statoDomanda ?: "n.d"
                val importo = ultimaDomanda.ultimoImportoNettoPagato ?: "n.d"
                "Stato domanda: $statoDomanda\nUltimo pagamento importo netto: $importo"
            } else {
                // Compare-and-set retry, so a concurrent state update is not overwritten when the
                // card's "Apri" is closed.
                while (true) {
                    val currentState = _homeState.value
                    val newState = currentState.copy(canOpenEsitiDomandeNaspi = false)
                    if (_homeState.compareAndSet(currentState, newState)) break
                }
                // This cancels the calling scope's job; nothing suspends after it, so the fallback
                // text is still returned.
                cancel(null)
                applicationContext.getString(R.string.personalizza_home_nessun_dato_disponibile)
            }
        } catch (e: SAXException) {
            // A malformed reply is reported with the same no-data message as an empty one.
            while (true) {
                val currentState = _homeState.value
                val newState = currentState.copy(canOpenEsitiDomandeNaspi = false)
                if (_homeState.compareAndSet(currentState, newState)) break
            }
            applicationContext.getString(R.string.personalizza_home_nessun_dato_disponibile)
        }
    } catch (e: Exception) {
        // Any other exception, such as the gateway call failing, gives the service-unavailable
        // message instead.
        while (true) {
            val currentState = _homeState.value
            val newState = currentState.copy(canOpenEsitiDomandeNaspi = false)
            if (_homeState.compareAndSet(currentState, newState)) break
        }
        applicationContext.getString(R.string.personalizza_home_servizio_momentaneamente_non_disponibile)
    }
}
