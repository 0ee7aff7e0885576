/*
 * Loads services once, at construction: reads an XML catalog from a bundled raw resource or an
 * app-private file, SAX-parses it into Servizio objects, and publishes those with temaId "2",
 * sorted by nome, into Compose state.
 */
package it.inps.mobile.app.home.presentation.categorie.viewmodel

import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import java.io.InputStream
import java.io.InputStreamReader
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource
import app.core.ServiceXmlHandler2

class AreaPensionePrevidenzaViewModel(
    context: Context,
    processoServizi: String?,
    versioneApp: String,
) : ViewModel() {

    val uiState = mutableStateOf(AreaPensionePrevidenzaState())

    init {
        var lista: List<Servizio>
        try {
            val inStream: InputStream
            // A boolean resource selects the source; the remote branch reads a file in app-private
            // storage.
            if (context.resources.getBoolean(R.bool.lista_servizi_internal)) {
                Log.d("AreaPensionePrevVM", "Apertura lista servizi locale")
                inStream = context.resources.openRawResource(R.raw.lista_servizi)
            } else {
                Log.d("AreaPensionePrevVM", "Apertura lista servizi remota")
                // If the file was never written, openFileInput throws, and the catch yields an
                // empty list.
                inStream = context.openFileInput("listaServizi.xml")
            }
            val inputSource = InputSource(InputStreamReader(inStream))
            val xmlreader = SAXParserFactory.newInstance().newSAXParser().xmlReader
            val handler = ServiceXmlHandler2()
            xmlreader.contentHandler = handler
            // use closes the stream even when parsing throws.
            inStream.use { xmlreader.parse(inputSource) }
            // In-place natural sort; the stable sortedBy below keeps it only among equal nome
            // values.
            lista = handler.services.apply { sort() }
        } catch (e: Exception) {
            Log.e("AreaPensionePrevVM", "Errore nella lettura della lista servizi", e)
            // Any read or parse failure shows no services.
            lista = emptyList()
        }

        // Only services whose temaId is "2" are kept, ordered by title (nome).
        uiState.value = uiState.value.copy(
            listaServizi = lista
                .filter { e -> e.temaId == "2" }
                .toList()
                .sortedBy { s -> s.nome }
        )
    }

}
