/*
 * Shows a loading line, starts a background load each time the view is created, and replaces the
 * list's contents with the result. The load posts with no parameters, maps each domanda record to
 * a DomandaPensione and returns either that list or the error text. Each row then forwards its
 * application to the activity if the activity implements Listener.
 */
package ve

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.core.InpsHttpClient
import app.core.RecordsHandler
import it.inps.mobile.app.servizi.domandewebpensionegdp.model.DomandaPensione

/**
 * The citizen's web pension applications (public employees), from the address in KEY_ENDPOINT;
 * choosing one tells the hosting activity ([Listener]).
 */
class DomandeListFragment : Fragment() {

    interface Listener {
        fun onDomandaSelected(domanda: DomandaPensione)
    }

    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        list.addView(TextView(requireContext()).apply { text = "Caricamento in corso..." })
        // Started on every view creation, so coming back to this screen from the back stack loads
        // the list again.
        LoadTask().execute()
        return ScrollView(requireContext()).apply { addView(list) }
    }

    @Suppress("DEPRECATION")
    private inner class LoadTask : AsyncTask<Void, Void, Any>() {
        val args = requireArguments()

        override fun doInBackground(vararg params: Void?): Any = try {
            // Fields are read by key but passed to DomandaPensione by position, so their order
            // must match its constructor's parameters.
            RecordsHandler.parse(InpsHttpClient.postForm(args.getString("KEY_ENDPOINT", ""), HashMap<String, String>(),
                args.getString("KEY_Cookie", ""), args.getString("KEY_VERSIONE_APP", ""), args.getString("KEY_SRC_PORTAL", "")), "domanda")
                .records.map { DomandaPensione(it["cf"], it["id"], it["codiceModello"], it["aooProtocollo"], it["annoProtocollo"], it["numeroProtocollo"], it["dataProtocollo"]) }
        } catch (e: Exception) {
            e.message ?: e.toString()
        }

        @Suppress("UNCHECKED_CAST")
        override fun onPostExecute(result: Any) {
            if (!isAdded) return
            // Clears the loading line before showing the error text, the empty notice or the rows.
            list.removeAllViews()
            if (result is String) {
                list.addView(TextView(requireContext()).apply { text = result })
                return
            }
            val domande = result as List<DomandaPensione>
            // An empty reply shows only this notice; the loop below then adds no rows.
            if (domande.isEmpty()) list.addView(TextView(requireContext()).apply { text = "Nessuna domanda presente" })
            for (domanda in domande) {
                list.addView(TextView(requireContext()).apply {
                    text = "Domanda ${domanda.numeroProtocollo ?: ""} del ${domanda.dataProtocollo ?: ""}"
                    setPadding(0, 24, 0, 24)
                    // The as? cast means that, when the activity does not implement Listener, a
                    // tap does nothing.
                    setOnClickListener { (activity as? Listener)?.onDomandaSelected(domanda) }
                })
            }
        }
    }
}
