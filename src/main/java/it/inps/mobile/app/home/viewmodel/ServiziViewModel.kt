/*
 * Builds the service list for the services screen by parsing an XML file with a SAX handler,
 * sorting the result and flagging the user's favourites. A boolean resource chooses between the
 * bundled raw XML and a downloaded "listaServizi.xml" in private storage. Favourite service codes
 * come from a string set in the "Preferiti" preferences and are matched against each service's
 * codice. The finished list is placed in the Compose state during construction.
 */
package it.inps.mobile.app.home.viewmodel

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
import app.core.PreferencesHelper
import app.core.ServiceXmlHandler2

class ServiziViewModel(private val context: Context,
) : ViewModel() {

    init {
        loadServizi().toMutableList()
    }

    val state = mutableStateOf(ServiziState())

    init {
        // Passes the loaded list as the first constructor parameter of ServiziState and keeps the
        // other fields.
        state.value = state.value.copy(loadServizi())
    }

    private fun loadServizi(): List<Servizio>{

        // leggo i servizi preferiti
        val preferenze = PreferencesHelper.getPreferences(context, "Preferiti")
        // Missing preferences give an empty list, so no service is marked as a favourite.
        val preferiti = (preferenze.getStringSet(
            "preferiti",
            emptySet()
        ) ?: emptySet()).toList()

        // leggo la lista dari servizi
        var inputStream: InputStream? = null

        var servizi = emptyList<Servizio>()

        try {


            // When the resource is true the bundled copy is used; otherwise the previously
            // downloaded file is read, which throws if the file does not exist.
            inputStream = if (context.resources.getBoolean(R.bool.lista_servizi_internal)) {
                Log.d("ServiziViewModel", "Apertura lista servizi locale")
                context.resources.openRawResource(R.raw.lista_servizi)
            } else {
                Log.d("ServiziViewModel", "Apertura lista servizi remota")
                context.openFileInput("listaServizi.xml")
            }




            val inputStreamReader = InputStreamReader(inputStream)

            val inputSource = InputSource(inputStreamReader)


            val parser = SAXParserFactory.newInstance().newSAXParser()

            val reader = parser.xmlReader

            val handler = ServiceXmlHandler2()
            reader.contentHandler = handler

            inputStreamReader.use { reader.parse(inputSource) }

            val lista = handler.services
            // Sorts in place using Servizio's natural ordering, before the favourite flags are
            // set.
            lista.sort()
            servizi = lista.toMutableList()


        } catch (e: Exception) {
            // Any failure while opening or parsing leaves servizi empty, and the screen gets an
            // empty list.
            Log.e("ServiziViewModel", "Errore nella lettura della lista servizi", e)

        } finally {
            inputStream?.close()
        }

        for(servizio in servizi){
            if(preferiti.contains(servizio.codice)){
                // Flags are set on the Servizio objects themselves, so the returned list carries
                // the favourite marks.
                servizio.preferito = true
            }
        }

        return servizi
    }
}
