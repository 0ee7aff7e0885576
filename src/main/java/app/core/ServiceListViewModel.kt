/*
 * Reads the service list from XML while the view model is built, and exposes the UI state as a
 * StateFlow. A boolean resource chooses the XML source: a bundled raw resource or a file in the
 * app's private storage. If reading yields no services, the state gets an error message. Otherwise
 * a ServiceCallTask2 is started with this view model. The companion's applyPriorities later merges
 * advice priorities into the services and publishes the list for the adapter, clearing the loading
 * flag.
 */
package app.core

import android.content.Context
import android.util.Log
import it.inps.mobile.app.home.model.InpsTiConsiglia
import it.inps.mobile.app.home.viewmodel.AreaPersonaleState
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import java.io.InputStream
import java.io.InputStreamReader
import javax.xml.parsers.SAXParserFactory
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.xml.sax.InputSource

class ServiceListViewModel(context: Context) : ViewModel() {
    val logTag = ServiceListViewModel::class.java.name

    /**
     * Both this class and applyPriorities write to this flow; uiStateStore is its read-only view.
     */
    val _state = MutableStateFlow(AreaPersonaleState())

    val uiStateStore = _state.asStateFlow()

    /**
     * Evaluated during construction, before init. An exception while opening or parsing the XML
     * leaves an empty list.
     */
    val servizi: ArrayList<Servizio> = run {
        Log.e("TAG", "lettura lista servizi")
        val list: List<Servizio> = try {
            val inputStream: InputStream = if (context.resources.getBoolean(R.bool.lista_servizi_internal)) {
                Log.d(logTag, "Apertura lista servizi locale")
                context.resources.openRawResource(R.raw.lista_servizi)
            } else {
                Log.d(logTag, "Apertura lista servizi remota")
                context.openFileInput("listaServizi.xml")
            }

            val reader = InputStreamReader(inputStream);

            val inputSource = InputSource(reader);
            val xmlReader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
            // La lista remota è un file scaricato: niente entità esterne
            runCatching { xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false) }
            runCatching { xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false) }

            val handler = ServiceXmlHandler2()
            xmlReader.setContentHandler(handler);
            // The finally block closes the reader, and with it the underlying stream, even when
            // parsing throws.
            try { xmlReader.parse(inputSource) } finally { reader.close() }

            handler.services

        } catch (e: Exception) {
            Log.e("TAG", "errore lettura", e);
            emptyList<Servizio>()
        }
        if (list.isNotEmpty()) list as ArrayList<Servizio> else ArrayList<Servizio>()
    }

    /**
     * A missing preference falls back to an empty string.
     */
    val cookie = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "") ?: ""

    val appVersion = "4.1.3"

    val errorMessage = ""

    init {
        // Kotlin runs initializers in declaration order, so servizi and cookie are already set
        // when this check runs.
        if (servizi.isEmpty()) {
            val errorMessage = context.getString(R.string.area_personale_non_disponibile)
            showMessage(errorMessage)
        } else {
            ServiceCallTask2(this, context).execute()
        }
    }

    fun showMessage(errorMessage: String) {
        _state.update { it.copy(loading = false, error = errorMessage) }
    }

    companion object {
        /**
         * Every service whose codice matches an advice item's codiceContenuto takes that item's
         * priority and is collected once for each match. If any match, only the matched services
         * are published, sorted by priority. For example, matches C at priority 1 and A at
         * priority 2 publish [C, A], and an unmatched B is left out. If nothing matches, all
         * services are published, sorted by the priorities they already had.
         */
        fun applyPriorities(viewModel: ServiceListViewModel, consiglia: InpsTiConsiglia) {
            val arrayList = ArrayList<Servizio>()
            val arrayList2 = ArrayList<Servizio>()
            for (servizio in viewModel.servizi) {
                for (Priorita in consiglia) {
                    if (servizio.codice == Priorita.codiceContenuto) {
                        servizio.priorita = Priorita.priorita;
                        arrayList.add(servizio)
                    }
                }
            }
            if (arrayList.isNotEmpty()) {
                if (arrayList.size > 1) {
                    // The sort is stable, so services with equal priority keep the order in which
                    // they matched.
                    arrayList.sortWith(compareBy { it.priorita })
                }
                arrayList.forEach { arrayList2.add(it) }
                viewModel._state.update {
                    it.copy(loading = false, listaPerAdapter = arrayList2.toList())
                }
            } else {
                if (viewModel.servizi.size > 1) {
                    // This sorts the shared servizi list in place, so later reads see the new
                    // order.
                    viewModel.servizi.sortWith(compareBy { it.priorita })
                }
                viewModel.servizi.forEach { arrayList2.add(it) }
                viewModel._state.update {
                    it.copy(loading = false, listaPerAdapter = arrayList2.toList())
                }
            }
        }
    }
}
