/*
 * Shows a home screen whose list rows come from the tag_cassetto_previdenziale string array, and
 * hands row clicks to the host activity. onAttach requires the host to implement HomeListener.
 * onCreateView inflates and checks the layout and stores the binding. onViewCreated then fills the
 * list through that binding, so it must run after a successful onCreateView and before
 * onDestroyView clears it.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.CassettoPrevidenzialeHomeBinding

class CassettoHomeFragment : BaseFragment() {

    private val logTag: String = CassettoHomeFragment::class.java.simpleName
    /**
     * Holds the list rows; it stays null until onViewCreated reads the string array.
     */
    private var tags: List<String>? = null
    var listener: HomeListener? = null
    /**
     * Set only when every required child view is found, and cleared in onDestroyView so the
     * fragment keeps no reference to a destroyed view; onViewCreated dereferences it with !!.
     */
    private var binding: CassettoPrevidenzialeHomeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
        initialize()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val rootView = inflater.inflate(R.layout.cassetto_previdenziale_home, container, false)
        // Every required child view must be present, otherwise the id of the missing one is reported
        var id = R.id.Home_relative_id
        // Before each check, id is moved to the view being checked, so after a failure it names
        // the first missing view; for example, if only lvLista is absent, id is R.id.lvLista at
        // the throw.
        if (ViewBindings.findChildViewById<LinearLayout>(rootView, id) != null) {
            id = R.id.TextView01
            if (ViewBindings.findChildViewById<TextView>(rootView, id) != null) {
                id = R.id.lvLista
                val listView = ViewBindings.findChildViewById<ListView>(rootView, id)
                if (listView != null) {
                    // This cast assumes the layout's root is a LinearLayout; any other root throws
                    // ClassCastException here.
                    val layout = rootView as LinearLayout
                    binding = CassettoPrevidenzialeHomeBinding.bind(layout)
                    return layout
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View) {
        val stringArray = resources.getStringArray(R.array.tag_cassetto_previdenziale)
        this.tags = listOf(*stringArray)

        val list = tags!!
        val ctx: Context = context!!
        // The adapter gets the tags as its data and an inflater taken from the fragment's context.
        val listAdapter = SectionedListAdapter(0)
        listAdapter.data = list
        listAdapter.source = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        (binding!!.lvLista as ListView).adapter = listAdapter
        // ItemClickRouter opens the row's screen through the host (HomeListener).
        (binding!!.lvLista as ListView).onItemClickListener = ItemClickRouter(this, 2)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement HomeListener makes attach fail with a message naming the
        // required interface, instead of leaving listener null.
        try {
            this.listener = context as HomeListener
        } catch (e2: ClassCastException) {
            throw ClassCastException("$context must implement OnCassettoPrevidenzialeHomeListener")
        }
    }

}
