/*
 * Shows the detail of one ticket in a list. onCreate reads the endpoint, cookie, portal, app
 * version, adapter type and ticket id from the arguments, creates the empty collections and starts
 * a TicketLoadTask on this fragment. onCreateView inflates the binding, and onViewCreated hides
 * the info text and binds a TicketAdapter over items and dettagli. The binding exists only between
 * onCreateView and onDestroyView, so every binding!! outside that window throws. onAttach requires
 * the host to implement the detail listener, and onResume routes key events to a
 * DettaglioKeyListener.
 */
package app.core

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import it.inps.mobile.app.servizi.activity.databinding.CassPreviDettaglioRichiestaBinding
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.TicketCassetto

class CassettoDettaglioFragment : BaseFragment() {
    var binding: CassPreviDettaglioRichiestaBinding? = null
    var asyncTask: AsyncTask<*, *, *>? = null
    var endpoint: String? = null
    var cookie: String? = null
    var listener: OnCassettoPrevidenzialeDettaglioRichiestaListener? = null
    var items: ArrayList<TicketCassetto>? = null
    var filteredItems: ArrayList<String>? = null
    var dettagli: HashMap<String, String>? = null
    var adapter: TicketAdapter? = null
    var ticket: TicketCassetto? = null
    /** The contact data the reply form starts from, loaded with the ticket. */
    var loader: ContactDataHandler? = null

    var seenIds: HashSet<String>? = null

    var srcPortal: String? = null
    var versioneApp: String? = null
    var keyAdapterType: String? = null
    var ticketId: String? = null
    val TAG: String = CassettoDettaglioFragment::class.java.simpleName
    val datiSedeKey: String = "DATISEDE"
    val idTicketKey: String = "TICKET"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
        initialize()

        arguments?.run {
            // Each !! throws NullPointerException when its key is missing, so all six arguments
            // are required; if arguments itself is null the whole block is skipped and these
            // fields stay null.
            endpoint = getString("KEY_ENDPOINT")!!
            cookie = getString("KEY_Cookie")!!

            srcPortal = getString("KEY_SRC_PORTAL")!!
            versioneApp = getString("KEY_VERSIONE_APP")!!
            keyAdapterType = getString(datiSedeKey)!!
            ticketId = getString(idTicketKey)!!
        }

        // These are created before the load task starts on the next line; setupAdapter later reads
        // items and dettagli with !!.
        seenIds = HashSet()
        items = ArrayList()
        dettagli = HashMap()

        // The running task is kept in asyncTask, and it receives this fragment and the value 1.
        asyncTask = TicketLoadTask(this, 1).execute()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = CassPreviDettaglioRichiestaBinding.inflate(inflater, container, false)
        return binding!!.root as LinearLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not kept alive through the binding.
        binding = null
    }

    override fun onViewCreated(view: View) {
        (binding!!.infoText as TextView).visibility = View.GONE
        // dettagli is assigned unconditionally in onCreate, which runs before this, so on the
        // normal path the adapter is bound here.
        if (dettagli != null) setupAdapter()
    }

    fun setupAdapter() {
        // Throws if called before onCreate has filled items and dettagli.
        adapter = TicketAdapter(requireActivity(), items!!, dettagli!!, this)
        (binding!!.listView as ListView).adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The root view must be focusable and focused for key events to reach the listener
        // installed below.
        view!!.isFocusableInTouchMode = true
        view!!.requestFocus()
        view!!.setOnKeyListener(
            DettaglioKeyListener(
                this
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a listener fails here with a message naming that host, rather than
        // failing later on use.
        listener = try {
            context as OnCassettoPrevidenzialeDettaglioRichiestaListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString()
                        + " must implement OnCassettoPrevidenzialeDettaglioRichiestaListener"
            )
        }
    }
}
