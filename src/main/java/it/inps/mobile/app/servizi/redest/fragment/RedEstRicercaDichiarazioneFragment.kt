/*
 * Lists the active campaigns from a JSON argument, lets the user filter them with a search action
 * in the options menu, and holds a callback to the host activity. onAttach requires the host to
 * implement OnRedEstRicercaDichiarazioneListener, and onCreate stores the JSON. onViewCreated
 * keeps only the items whose attiva is "true", in any case, then sets an ItemClickListener and
 * calls refreshCampaignList. That method rebuilds the CampaignAdapter from the filtered list and
 * shows an alert when the list is empty. Expanding the search view clears the filter, typing
 * filters the adapter, and collapsing rebuilds the list.
 */
package it.inps.mobile.app.servizi.redest.fragment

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
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.viewbinding.ViewBindings
import com.google.gson.reflect.TypeToken
import dn.TextFormatter
import fl.CampaignAdapter
import gl.AdobeReaderListener
import hl.CampaignItem
import it.inps.mobile.app.servizi.activity.R
import lf.ItemClickListener
import com.google.gson.Gson
import androidx.appcompat.app.AlertDialog
import xe.BaseFragment
import it.inps.mobile.app.servizi.activity.databinding.RedestRicercadichiarazioneBinding

class RedEstRicercaDichiarazioneFragment : BaseFragment() {
    /**
     * The host activity must implement this callback; onAttach enforces it by casting the context.
     */
    interface OnRedEstRicercaDichiarazioneListener {
        fun onDeclarationSelected(declaration: String)
    }

    private var binding: RedestRicercadichiarazioneBinding? = null

    private var listJson: String? = null
    private var adapter: CampaignAdapter? = null
    /**
     * Holds the active campaigns only and is filled in onViewCreated; as a lateinit property,
     * reading it before then throws.
     */
    lateinit var listaCampagneFiltrate: ArrayList<CampaignItem>
    private val bundleKey = "LISTA"
    private val tag: String = RedEstRicercaDichiarazioneFragment::class.java.simpleName

    var listener: OnRedEstRicercaDichiarazioneListener? = null

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Creates a new adapter whose rows are each campaign value formatted into the redest_campagna
     * string, in list order. Because the adapter is new, any text filter set on the old one is
     * lost. For example, with two active campaigns the list shows two rows and no alert appears.
     */
    fun refreshCampaignList() {
        adapter = CampaignAdapter(requireContext(), listaCampagneFiltrate.map { element: CampaignItem ->
            getString(R.string.redest_campagna, TextFormatter.format(requireContext(), element.campagna))
        })

        binding!!.listaDichiarazioni.adapter = adapter

        // When no campaign is active, an alert shows the redest_no_dichiarazioni message; its Ok
        // button is handled by AdobeReaderListener, built with 0 and this fragment.
        if (listaCampagneFiltrate.size == 0) {
            val context: Context = activity!!
            val title: String? = getString(R.string.attenzione)
            val message: String? = getString(R.string.redest_no_dichiarazioni)
            val okListener = AdobeReaderListener(0, this)
            val builder = AlertDialog.Builder(context)
            builder.setTitle(title ?: context.getString(R.string.attenzione))
            builder.setMessage(message ?: context.getString(R.string.MessageDialogError))
            // Not cancelable, so back or an outside tap won't dismiss it; only Ok closes it.
            builder.setCancelable(false)
            builder.setPositiveButton("Ok", okListener)
            builder.create().show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Casting the context gives a fixed reference to the host; when the host doesn't implement
        // the interface, attaching fails with a message that names the context.
        listener = try {
            context as OnRedEstRicercaDichiarazioneListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnRedEstRicercaDichiarazioneListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(tag, "onCreate")

        // Without this, onCreateOptionsMenu isn't called and the search action never appears.
        setHasOptionsMenu(true)
        retainInstance = true

        arguments?.let {
            listJson = it.getString(bundleKey)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_cerca, menu)

        // These casts assume menu_cerca has an item cerca whose action view is an appcompat
        // SearchView; otherwise they throw.
        val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = menu.findItem(R.id.cerca)?.actionView as SearchView

        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false lets the SearchView run its default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Puts the current adapter back on the list before filtering it with the typed
                // text, so the list shows that adapter's filtered rows.
                binding!!.listaDichiarazioni.adapter = adapter
                adapter?.filter?.filter(newText)
                return false
            }
        })

        MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.cerca), object : MenuItemCompat.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                Log.i(tag, "onMenuItemActionExpand")
                binding!!.listaDichiarazioni.adapter = adapter

                // Each search starts from an empty query on the current adapter.
                adapter?.filter?.filter("")
                // Returning true lets the expand go ahead.
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                Log.i(tag, "onMenuItemActionCollapse")
                // Collapsing rebuilds the adapter from listaCampagneFiltrate, which drops the
                // typed filter; if that list is empty, the alert appears again.
                refreshCampaignList()
                return true
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.redest_ricercadichiarazione, container, false)
        val listaDichiarazioni = ViewBindings.findChildViewById<View>(view, R.id.listaDichiarazioni) as ListView?
        if (listaDichiarazioni == null) {
            val resourceName = view.resources.getResourceName(R.id.listaDichiarazioni)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout root must be a LinearLayout, or this cast throws.
        binding = RedestRicercadichiarazioneBinding.bind(view as LinearLayout)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listType = object : TypeToken<List<CampaignItem>>() {}.type
        val list: List<CampaignItem> = Gson().fromJson(listJson, listType)

        // The list is recreated on each view creation, so a retained fragment doesn't gather
        // duplicate entries when its view is rebuilt.
        listaCampagneFiltrate = ArrayList()
        for (item in list) {
            // The comparison ignores case: "TRUE" and "True" are kept, while "false" or "1" are
            // dropped.
            if (item.attiva.equals("true", true)) {
                listaCampagneFiltrate.add(item)
            }
        }

        binding!!.listaDichiarazioni.run {
            // Item clicks go to an ItemClickListener built with this fragment and the value 11.
            onItemClickListener = ItemClickListener(this@RedEstRicercaDichiarazioneFragment, 11)
        }

        // Runs after the click listener is set, and on first display it also raises the alert if
        // no campaign is active.
        refreshCampaignList()
    }
}
