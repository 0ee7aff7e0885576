/*
 * Builds one area's service list in two steps: it parses the whole catalogue with a SAX handler,
 * then picks the area's services from it by code, in a fixed order. A catalogue that cannot be
 * opened or parsed is logged and gives an empty list.
 */
package o

import android.app.Activity
import android.util.Log
import app.core.ServiceXmlHandler2
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import java.io.InputStreamReader
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource

/**
 * The services of one area screen, read from the services catalogue (the bundled list or the
 * downloaded listaServizi.xml, as R.bool.lista_servizi_internal says) and kept in the area's order.
 * [kind] names the area: 0 family, 3 unemployed, 5 workers, 7 pensioners.
 */
class ServiziSupplier(private val kind: Int, private val activity: Activity) : () -> List<Servizio> {
    override fun invoke(): List<Servizio> {
        val catalogo = try {
            // The resource flag picks the source on each call; opening a missing file throws and
            // ends in the catch.
            val stream = if (activity.resources.getBoolean(R.bool.lista_servizi_internal)) {
                activity.resources.openRawResource(R.raw.lista_servizi)
            } else {
                activity.openFileInput("listaServizi.xml")
            }
            val handler = ServiceXmlHandler2()
            val reader = SAXParserFactory.newInstance().newSAXParser().xmlReader
            reader.contentHandler = handler
            // use closes the stream even when parsing throws.
            stream.use { reader.parse(InputSource(InputStreamReader(it))) }
            handler.services
        } catch (e: Exception) {
            Log.e("ServiziSupplier", "errore lettura lista servizi", e)
            arrayListOf()
        }
        // Codes absent from the catalogue are dropped, and only the first match per code is kept:
        // for kind 3 without StatoDomanda, three services come back.
        return codici().mapNotNull { codice -> catalogo.firstOrNull { it.codice == codice } }
    }

    /**
     * Any kind other than 0, 3 or 5 gets the last list.
     */
    private fun codici(): List<String> = when (kind) {
        0 -> listOf("AssegnoUnico", "ConsultazioneDomandeAnfGs", "ConsultazioneDomandeAnfLd", "BonusNido", "PremioNascita", "ConsultazioneISEE")
        3 -> listOf("EsitiDomandeNaspi", "EsitiDomandeDisoccupazioneAgricola", "StatoDomanda", "PagamentiECedolini")
        5 -> listOf("EstrattoConto", "CertificazioneUnica", "EsitoDomandePensione", "StatoDomanda", "Pensami")
        else -> listOf("CedolinoPenione", "LaMiaPensione", "PagamentiECedolini", "CertificazioneUnica", "ObisM", "QuotaCedibile")
    }
}
