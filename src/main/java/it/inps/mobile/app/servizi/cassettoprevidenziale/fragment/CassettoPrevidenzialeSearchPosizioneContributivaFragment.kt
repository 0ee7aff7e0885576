/*
 * Lists contributory positions passed in as a JSON string array and lets the user filter them from
 * a search item in the options menu. onCreate decodes the POS argument and enables the menu, and
 * onCreateView inflates the binding. onViewCreated hides the text view, wires taps to the host's
 * PosizioneSelectionListener and installs a fresh adapter through resetList. Typing filters the
 * current TicketResult, and collapsing the search item rebuilds it from the full list.
 */
package it.inps.mobile.app.servizi.cassettoprevidenziale.fragment

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.SearchView
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.activity.R
import java.util.ArrayList
import s3.ActionExpandListener
import s3.ActionExpandListenerAdapter
import tf.TicketResult
import com.google.gson.Gson
import xe.BaseFragment
import ze.PensioniItalianeBinding

class CassettoPrevidenzialeSearchPosizioneContributivaFragment : BaseFragment() {

    companion object {
        private val logTag =
            CassettoPrevidenzialeSearchPosizioneContributivaFragment::class.java.simpleName
    }

    interface PosizioneSelectionListener {
        fun onPosizioneSelected(posizione: String)
    }

    private val posKey = "POS"
    var json: String? = ""
    /**
     * Decoded from the POS argument; resetList requires it to be non-null, so the argument must be
     * present.
     */
    private var posizioni: ArrayList<String>? = null
    /**
     * Replaced on every resetList call, so a filter lasts only until the search item collapses.
     */
    var adapter: TicketResult? = null
    private var listener: PosizioneSelectionListener? = null
    private var binding: PensioniItalianeBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement the interface, the cast throws, and the rethrow adds
            // the host's description.
            listener = context as PosizioneSelectionListener?
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnCassettoPrevidenzialeSearchPosizioneContributivaListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
        analyticsHelper()
        enableOptionsMenu()
        with(arguments) {
            if (this != null) {
                json = this.getString(posKey)
                val token = object : TypeToken<ArrayList<String>>() {}
                posizioni = Gson().fromJson(json, token.type)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            textView.visibility = View.GONE
            listView.onItemClickListener =
                AdapterView.OnItemClickListener { parent, views, position, id ->
                    listener?.onPosizioneSelected(adapter?.getItem(position) ?: "")
                }
        }

        resetList()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_cerca, menu)
        // Requires the fragment to be attached, because activity is read with !!; the searchable
        // configuration comes from the host's component.
        val searchManager = activity!!.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = menu.findItem(R.id.cerca).actionView as SearchView

        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity!!.componentName))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Each keystroke reattaches the adapter and filters it with the text; returning false
            // leaves the SearchView's default handling in place.
            override fun onQueryTextChange(newText: String): Boolean {
                with(binding!!) {
                    listView.adapter = adapter
                }
                adapter?.let { a -> TicketResult.Filter(a).filter(newText) }
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })

        menu.findItem(R.id.cerca).setOnActionExpandListener(
            ActionExpandListenerAdapter(
                object : ActionExpandListener {
                    override fun onMenuItemActionCollapse(item: MenuItem) {
                        Log.i(logTag, "onMenuItemActionCollapse")
                        // Closing the search rebuilds the adapter from the full posizioni list,
                        // discarding any filter.
                        resetList()
                    }

                    override fun onMenuItemActionExpand(item: MenuItem) {
                        Log.i(logTag, "onMenuItemActionExpand")
                        with(binding!!) {
                            listView.adapter = adapter
                        }
                        // Opening the search applies the filter with an empty query to the current
                        // adapter.
                        adapter?.let { a -> TicketResult.Filter(a).filter("") }
                    }
                }
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before onViewCreated, which dereferences it with !!.
        binding = PensioniItalianeBinding.inflate(inflater, container)
        return binding!!.root
    }

    /**
     * Called from onViewCreated and on collapse; requires an attached context, decoded posizioni
     * and a live binding.
     */
    fun resetList() {
        adapter = TicketResult(context!!, posizioni!!)
        with(binding!!) {
            listView.setAdapter(adapter)
        }
    }
}
