package fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.core.ServiceXmlHandler2
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import java.io.InputStreamReader
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource

/**
 * The services of the catalogue (the bundled list or the downloaded listaServizi.xml, as
 * R.bool.lista_servizi_internal says), one row each: a tap hands the service's code and the whole
 * list to the activity, which opens it. Opened with SPORTELLO_TELEMATICO set, it asks the
 * activity to open the sportello telematico at once.
 */
class ServiziFragment : Fragment() {
    interface OnServizioSelectedListener {
        fun onServizioSelected(codServizioSelezionato: String, listaServizi: ArrayList<Servizio>)
    }

    val keyVersioneApp = "KEY_VERSIONE_APP"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val listener = activity as OnServizioSelectedListener
        val context = requireContext()
        val servizi: ArrayList<Servizio> = try {
            val stream = if (resources.getBoolean(R.bool.lista_servizi_internal)) {
                resources.openRawResource(R.raw.lista_servizi)
            } else {
                context.openFileInput("listaServizi.xml")
            }
            val handler = ServiceXmlHandler2()
            val reader = SAXParserFactory.newInstance().newSAXParser().xmlReader
            reader.contentHandler = handler
            stream.use { reader.parse(InputSource(InputStreamReader(it))) }
            handler.services
        } catch (e: Exception) {
            Log.e("ServiziFragment", "errore lettura lista servizi", e)
            ArrayList()
        }
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        for (servizio in servizi.sortedBy { it.nome }) {
            list.addView(TextView(context).apply {
                text = servizio.nome
                setPadding(32, 32, 32, 32)
                setOnClickListener { listener.onServizioSelected(servizio.codice, servizi) }
            })
        }
        if (savedInstanceState == null && arguments?.getBoolean("SPORTELLO_TELEMATICO", false) == true) {
            (activity as? OptionsFragment.Listener)?.openSportelloTelematico()
        }
        return ScrollView(context).apply { addView(list) }
    }
}
