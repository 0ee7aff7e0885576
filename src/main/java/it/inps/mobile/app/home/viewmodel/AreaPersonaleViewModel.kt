/*
 * Builds the personal area list of services and exposes it as a StateFlow of AreaPersonaleState.
 * The init block parses a services XML with SAX through ServiceXmlHandler2. It reads from a raw
 * resource or from the app file listaServizi.xml, depending on the lista_servizi_internal boolean
 * resource, then sorts the list and falls back to an empty list on any error. An empty list posts
 * an error message at once; otherwise LoadTask starts with this model and the context.
 * applyConsiglia later publishes the services matched by a recommendation list, ordered by the
 * recommended priority, or all services by priority if none match.
 */
package it.inps.mobile.app.home.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import it.inps.mobile.app.home.model.InpsTiConsiglia
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import o.LoadTask
import app.core.PreferencesHelper
import app.core.ServiceXmlHandler2
import org.xml.sax.InputSource
import java.io.InputStream
import java.io.InputStreamReader
import javax.xml.parsers.SAXParserFactory

class AreaPersonaleViewModel(context: Context) : ViewModel() {
    val tag: String = AreaPersonaleViewModel::class.java.name

    private val mutableState = MutableStateFlow(AreaPersonaleState())
    val uiState = mutableState.asStateFlow()

    val servizi: ArrayList<Servizio>
    val cookie: String
    val appVersion: String
    val emptyText: String

    companion object {
        @JvmStatic
        fun applyConsiglia(model: AreaPersonaleViewModel, consigliaList: InpsTiConsiglia) {
            val preferredServiceList: ArrayList<Servizio> = ArrayList()
            val updatedInList: ArrayList<Servizio> = ArrayList()
            // For example, services A, B and C with recommendations B at 2 and A at 1 publish [A,
            // B]. A service matched by two entries is added twice and keeps the last matching
            // priority.
            for (servizio in model.servizi) {
                for (item in consigliaList) {
                    if (servizio.codice == item.codiceContenuto) {
                        // This changes the Servizio objects held in servizi, so the copied
                        // priority stays on them for later calls.
                        servizio.priorita = item.priorita
                        preferredServiceList.add(servizio)
                    }
                }
            }
            if (preferredServiceList.isNotEmpty()) {
                // compareBy sorts stably, so services with equal priority keep their parsed order.
                if (preferredServiceList.size > 1) {
                    // ordina per priorità
                    preferredServiceList.sortWith(compareBy { it.priorita })
                }
                preferredServiceList.forEach {
                    updatedInList.add(it)
                }

                model.mutableState.update { currentState -> currentState.copy(loading = false, listaPerAdapter = updatedInList.toList()) }
            } else {
                // This sorts model.servizi in place, so the new order is also what later callers
                // of servizi see.
                if (model.servizi.size > 1) {
                    // ordina per priorità
                    model.servizi.sortWith(compareBy { it.priorita })
                }
                model.servizi.forEach {
                    updatedInList.add(it)
                }
                model.mutableState.update { currentState -> currentState.copy(loading = false, listaPerAdapter = updatedInList.toList()) }
            }
        }
    }

    fun showError(message: String) {
        // The update leaves the service list untouched and only ends loading with the message.
        mutableState.update { currentState -> currentState.copy(loading = false, error = message) }
    }

    init {
        var stream: InputStream? = null
        val handler: ServiceXmlHandler2
        Log.e("TAG", "lettura lista servizi")
        val listaServizi: List<Servizio> = try {
            if (context.resources.getBoolean(R.bool.lista_servizi_internal)) {
                Log.d(tag, "Apertura lista servizi locale")
                stream =
                    context.resources.openRawResource(R.raw.lista_servizi)
            } else {
                Log.d(tag, "Apertura lista servizi remota")
                stream = context.openFileInput("listaServizi.xml")
            }
            val inputStreamReader = InputStreamReader(stream)
            val inSource = InputSource(inputStreamReader)
            val spf = SAXParserFactory.newInstance()
            val sp = spf.newSAXParser()
            val xmlReader = sp.xmlReader
            handler = ServiceXmlHandler2()
            xmlReader.contentHandler = handler
            // use closes the reader after parsing. The finally block also closes the raw stream,
            // which covers failures that happen before use runs, such as parser creation.
            inputStreamReader.use { xmlReader.parse(inSource) }
            val lst = handler.services
            // This relies on Servizio's natural ordering.
            lst.sort()
            lst
        } catch (e: Exception) {
            Log.e("TAG", "errore lettura", e)
            emptyList();
        } finally {
            try {
                stream?.close()
            } catch (e: Exception) {
                Log.e("TAG", "errore chiusura", e)
            }
        }
        servizi = if (listaServizi.isNotEmpty()) {
            // The cast needs the parsed list to be an ArrayList at run time, since servizi is
            // later sorted in place.
            listaServizi as ArrayList<Servizio>
        } else {
            ArrayList()
        }
        cookie =
            PreferencesHelper.getPreferences(context, "Impostazioni").getString(
                "KEY_COOKIE", ""
            )
                ?: ""
        appVersion = "4.1"

        emptyText = ""


        // mutableState is declared above init, so it already exists when showError runs here. All
        // vals are assigned by this point, before LoadTask gets this model.
        if (servizi.isEmpty()) {
            val message = context.getString(R.string.area_personale_non_disponibile)
            showError(message)
        } else {
            LoadTask(
                this, context
            ).execute()
        }
    }

}
