/*
 * Loads the files list once per fragment instance, in onCreate, with an AsyncTask, before any view
 * exists. The task posts the dates and ranking types and parses the answer with PraticheHandler.
 * On failure it parses the same body again for the service's message. onPostExecute stores the
 * outcome in `state`. It then shows the rows, or an error dialog whose Ok leaves the screen.
 * show() reads only `state`, so it is also called from onCreateView; a view made after the load
 * still gets the rows. A row tap opens the detail fragment in R.id.frame.
 */
package pratiche

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.commit
import app.core.InpsHttpClient
import app.core.SegnalazioneHandler
import com.google.gson.Gson
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.StatopraticheGdpPraticheBinding
import it.inps.mobile.app.servizi.statopratichegdp.fragment.DettaglioPraticaGDPFragment
import it.inps.servizi.statopratichegdp.viewmodel.ListaStatoPraticheGdpState
import java.util.Properties
import parsers.PraticheHandler
import xe.BaseFragment

/**
 * The files found between the two dates (endpoint_exinpdap_pratiche, with the ranking types of
 * tipologie_pratica_graduatoria); a file opens its detail.
 */
class DettaglioPraticheFragment : BaseFragment() {
    private val logTag = DettaglioPraticheFragment::class.java.simpleName
    private var binding: StatopraticheGdpPraticheBinding? = null
    /**
     * The load's outcome: loading flag, error text and the list that show() and apriDettaglio
     * index into.
     */
    var state = ListaStatoPraticheGdpState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs again whenever the fragment is recreated, so each new instance starts a fresh
        // load.
        LoadPraticheTask().execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = StatopraticheGdpPraticheBinding.inflate(inflater, container, false)
        binding = b
        // The position equals the index in `state.listaPratiche`, because show() builds the rows
        // from that list in the same order.
        b.listaPratiche.setOnItemClickListener { _, _, position, _ -> apriDettaglio(position) }
        show()
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun show() {
        // With no view, the rows are not built now; the next onCreateView calls show() again.
        val list = binding?.listaPratiche ?: return
        val rows = state.listaPratiche.orEmpty().map {
            it.tipoPratica.orEmpty() + "\n" + it.numeroPratica.orEmpty() + " - " + getString(R.string.statopratiche_stato) + " " + it.statoPratica.orEmpty()
        }
        list.adapter = ArrayAdapter(list.context, android.R.layout.simple_list_item_1, rows)
    }

    private fun apriDettaglio(position: Int) {
        val args = requireArguments()
        // The detail endpoint comes from the app-private file `endpoint.properties`. A missing
        // file, unreadable file or missing key gives an empty endpoint rather than an exception.
        val endpoint = try {
            requireContext().openFileInput("endpoint.properties").use { Properties().apply { load(it) } }
                .getProperty("endpoint_exinpdap_pratiche_dettaglio") ?: ""
        } catch (e: Exception) {
            ""
        }
        val fragment = DettaglioPraticaGDPFragment()
        fragment.arguments = Bundle().apply {
            putString("KEY_ENDPOINT", endpoint)
            putString("KEY_Cookie", args.getString("KEY_Cookie"))
            putString("KEY_SRC_PORTAL", args.getString("KEY_SRC_PORTAL"))
            putString("KEY_VERSIONE_APP", args.getString("KEY_VERSIONE_APP"))
            // The chosen file is passed as Gson JSON. The `!!` holds because rows exist only for
            // entries of that list.
            putString("KEY_PRATICA", Gson().toJson(state.listaPratiche!![position]))
        }
        // Added to the back stack, so Back returns to this list.
        parentFragmentManager.commit {
            replace(R.id.frame, fragment)
            addToBackStack(null)
        }
    }

    /**
     * The dialog cannot be cancelled, and Ok pops the back stack, which leaves the list. There is
     * no dialog when the fragment has no activity.
     */
    private fun error(message: String) {
        val activity = activity ?: return
        AlertDialog.Builder(activity).setTitle(R.string.attenzione).setMessage(message).setCancelable(false)
            .setPositiveButton("Ok") { dialog, _ ->
                dialog.dismiss()
                if (isAdded) parentFragmentManager.popBackStack()
            }.show()
    }

    /**
     * An inner class, so it reads the fragment's arguments and writes its `state`.
     */
    private inner class LoadPraticheTask : AsyncTask<Unit, Unit, String?>() {
        private val handler = PraticheHandler()

        override fun onPreExecute() {
            state = state.copy(loading = true)
        }

        override fun doInBackground(vararg params: Unit): String? {
            // Without arguments the task returns null, which means no error; the empty list then
            // brings the empty-list message.
            val args = arguments ?: return null
            // Declared outside the try, so the catch can still read the body when the call
            // succeeded but the parsing failed.
            var xml: String? = null
            return try {
                val query = hashMapOf(
                    "dataDa" to args.getString("KEY_DATADA").orEmpty(),
                    "dataAl" to args.getString("KEY_DATAAL").orEmpty(),
                    "tipologie" to args.getString("KEY_TIPI_GRADUATORIE").orEmpty()
                )
                xml = InpsHttpClient.postForm(args.getString("KEY_ENDPOINT"), query, args.getString("KEY_Cookie").orEmpty(),
                    args.getString("KEY_VERSIONE_APP"), args.getString("KEY_SRC_PORTAL").orEmpty())
                InpsHttpClient.parseXml(xml, handler)
                // Null means success; any non-null string is an error text for onPostExecute.
                null
            } catch (e: Exception) {
                Log.e(logTag, "LoadPraticheTask", e)
                val segnalazione = SegnalazioneHandler()
                try {
                    if (xml != null) InpsHttpClient.parseXml(xml, segnalazione)
                } catch (e1: Exception) {
                    Log.e(logTag, "segnalazione", e1)
                }
                // This description becomes the error text. If it is null, onPostExecute goes on to
                // the empty-list check as it does on success.
                segnalazione.segnalazione.descrizione
            }
        }

        override fun onPostExecute(error: String?) {
            // State is updated even when the fragment is detached, so a later view still shows the
            // outcome.
            state = state.copy(loading = false, error = error, listaPratiche = handler.pratiche)
            // Past this point getString and the dialog need an attached fragment.
            if (!isAdded) return
            when {
                error != null -> error(error)
                // An empty answer is treated like an error: its dialog's Ok also leaves the
                // screen.
                handler.pratiche.isEmpty() -> error(getString(R.string.statopratiche_msg_err_lista_vuota))
                else -> show()
            }
        }
    }
}
