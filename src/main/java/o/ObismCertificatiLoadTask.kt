/*
 * Runs the certificate request off the main thread and hands its outcome to the ObisM home view
 * model in two steps: the list goes into the shared map, then the state is copied with loading off
 * and any error. The three private fields are written only in doInBackground and read afterwards
 * on the main thread.
 */
package o

import android.os.AsyncTask
import android.util.Log
import app.core.InpsHttpClient
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.certificazioneunica.model.CertificatoVO
import it.inps.mobile.app.servizi.obism.viewmodel.MenuHomeObismViewModel
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler
import java.util.WeakHashMap

/**
 * Loads the ObisM certificates of the signed-in pensioner (endpoint_obism_lista_certificati) for
 * MenuHomeObismViewModel: `<certificato><id>..</id><anno>..</anno></certificato>` items, or a
 * `<segnalazione>` whose text becomes the state's error. The list is kept in [certificati] under
 * the view model, before the state change that redraws the screen, until the screen takes it.
 */
@Suppress("DEPRECATION")
class ObismCertificatiLoadTask(private val model: MenuHomeObismViewModel) : AsyncTask<Unit, Unit, Unit>() {
    /**
     * Raw answer body, kept so the fallback parse can read it a second time.
     */
    private var xml: String? = null
    private var lista: ArrayList<CertificatoVO>? = null
    private var error: String? = null

    override fun onPreExecute() {
        model.state = model.state.copy(loading = true, error = null)
    }

    override fun doInBackground(vararg params: Unit) {
        try {
            // An empty form; a missing session id is sent as an empty string.
            xml = InpsHttpClient.postForm(model.certificatiEndpoint, HashMap<String, String>(), model.sessionId ?: "", model.appVersion, "1")
            val handler = CertificatiHandler()
            try {
                InpsHttpClient.parseXml(xml, handler)
                lista = handler.items
            } catch (e: SAXException) {
                val segnalazione = SegnalazioneHandler()
                InpsHttpClient.parseXml(xml, segnalazione)
                error = segnalazione.segnalazione.descrizione
            }
        } catch (e: SessionExpiredException) {
            error = model.context.getString(R.string.sessione_utente_terminata)
        } catch (e: Exception) {
            Log.e(model.tag, "lista certificati", e)
            error = model.context.getString(R.string.msg_errore_generico)
        }
    }

    override fun onPostExecute(result: Unit?) {
        // The map is written before the state change so the redraw finds the list; after a failure
        // lista is null and the map is left untouched, while an empty answer still stores an empty
        // list.
        lista?.let { certificati[model] = it }
        model.state = model.state.copy(loading = false, error = error)
    }

    private class CertificatiHandler : DefaultHandler() {
        val items = ArrayList<CertificatoVO>()
        private val text = StringBuilder()

        override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
            val name = qName ?: localName
            if (name == "segnalazione") throw SAXException("segnalazione")
            // Text is cleared at every opening tag, so at a closing tag it holds only that
            // element's text.
            if (name == "certificato") items.add(CertificatoVO())
            text.setLength(0)
        }

        override fun characters(ch: CharArray, start: Int, length: Int) {
            text.append(ch, start, length)
        }

        override fun endElement(uri: String?, localName: String?, qName: String?) {
            // Elements before the first certificato are ignored;
            // `<certificato><id>7</id><anno>2023</anno></certificato>` yields one item with id "7"
            // and anno "2023".
            val item = items.lastOrNull() ?: return
            when (qName ?: localName) {
                "id" -> item.id = text.toString()
                "anno" -> item.anno = text.toString()
            }
        }
    }

    /**
     * The map is a WeakHashMap, so an entry goes away once its view model is no longer reachable.
     */
    companion object {
        /** Loaded lists by view model, read (and removed) by the ObisM home screen. */
        @JvmField
        val certificati: MutableMap<MenuHomeObismViewModel, ArrayList<CertificatoVO>> = WeakHashMap()
    }
}
