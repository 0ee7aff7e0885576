/*
 * Shows a list of strings that arrives as a JSON array under the argument key "POS", sorted and
 * bound to a StringListAdapter. A search action in the options menu narrows the shown rows to
 * case-insensitive substring matches, and collapsing the action shows every row again. Filtering
 * only replaces the adapter's visibleItems, so its items keep the full sorted list for every later
 * query. The host context must implement PosizioneContributivaListener, or attaching fails.
 */
package app.core

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import android.view.MenuItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.activity.databinding.CassPreviSearchPosizioneBinding
import it.inps.mobile.app.servizi.activity.R

class PosizioneContributivaSearchFragment : BaseFragment() {

    val logTag = javaClass.simpleName
    private var _binding: CassPreviSearchPosizioneBinding? = null
    /**
     * Filled only in onCreate from the arguments; populateList requires it to be non-null by the
     * time the view is created.
     */
    var items: ArrayList<String>? = null
    private var json: String? = ""
    val key = "POS"
    private var adapter: StringListAdapter? = null
    var listener: PosizioneContributivaListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
        initialize()
        setHasOptionsMenu(true)

        arguments?.let {
            json = it.getString(key)
            // The TypeToken keeps the generic element type so Gson builds an ArrayList<String>
            // rather than a raw list.
            val type = object : TypeToken<ArrayList<String>>() {}.type
            items = Gson().fromJson(json, type) as ArrayList<String>?
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_cerca, menu)

        // Uses activity!!, so the menu must be built while the fragment is attached.
        val searchManager = activity!!.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = menu.findItem(R.id.cerca).actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity!!.componentName))

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(it: String?): Boolean {
            // An empty or cleared query shows all stored items again.
            if (it.isNullOrEmpty()) {
                adapter?.updateVisibleItems(adapter?.items ?: arrayListOf())
            } else {
                // The match ignores case, so the query "ab" keeps a row "xABy" and drops "xy".
                adapter?.updateVisibleItems(adapter?.items?.filter { item -> item.contains(it, true) } ?: arrayListOf())
            }
            // Returning true marks the query change as handled here.
            return true
            }
        })

        menu.findItem(R.id.cerca).setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            // Returning true lets the search action expand.
            override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

            // Resets the list on collapse so a filter does not stay applied after the search field
            // is closed.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            adapter?.updateVisibleItems(adapter?.items ?: arrayListOf())
            return true
            }
        })
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = CassPreviSearchPosizioneBinding.inflate(inflater, container, false)
        return _binding?.root!!
    }


    override fun onViewCreated(view: View) {
        initListView()
    }

    private fun initListView() {
        _binding!!.emptyText.visibility = View.GONE
        // ItemClickRouter puts the chosen position into the form that asked for it.
        _binding!!.listView.onItemClickListener = ItemClickRouter(this, 6)
        populateList()
    }

    private fun populateList() {
        val context = context!!
        // Sorts the parsed list in place and gives the same list object to both visibleItems and
        // items. Filtering later assigns a new list only to visibleItems, so items stays whole.
        // For example, ["b", "a"] becomes ["a", "b"] for both fields.
        items!!.let { list ->
            adapter = StringListAdapter().apply {
                java.util.Collections.sort(list)
                visibleItems = (list)
                items = (list)
                inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

            }
            _binding!!.listView.adapter = adapter

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time with a descriptive ClassCastException when the host does not
        // implement the listener.
        listener = try {
            context as PosizioneContributivaListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context" +
                    " must implement OnCassettoPrevidenzialeSearchPosizioneContributivaListener"
            )
        }
    }

    /** Shows these items (a filtered part of items, or all of them) in the list. */
    private fun StringListAdapter.updateVisibleItems(list: List<String>) {
        // Copies into a new ArrayList, so visibleItems never shares the list held in items.
        visibleItems = ArrayList(list)
        notifyDataSetChanged()
    }
}
