/*
 * Shows appointment details as swipeable tabbed pages, one child fragment for each appointment
 * index. onCreate reads the JSON list of indices, the selected index and the same connection
 * strings the child needs. onViewCreated attaches AppointmentPagerAdapter on the child fragment
 * manager, links the tabs to the pager and moves to the selected item. Each page receives a copy
 * of this fragment's arguments with its own index put under APPUNTAMENTO. Refresh requests that
 * arrive through the child interface are passed on to the host listener.
 */
package it.inps.mobile.app.servizi.cassettoprevidenziale.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.activity.R
import com.google.gson.Gson
import xe.BaseFragment
import it.inps.mobile.app.servizi.activity.databinding.CassDettaglioAppuntamentoViewpagerBinding

class CassettoPrevidenzialeDettaglioAppuntamentoFragment : BaseFragment(), CassettoPrevidenzialeDettaglioAppuntamentoChildFragment.OnCassettoPrevidenzialeDettaglioAppuntamentoChildListener {
    val TAG = CassettoPrevidenzialeDettaglioAppuntamentoFragment::class.java.simpleName
    val listaAppuntamentiKey = "LISTA_APPUNTAMENTI"
    val appuntamentoKey = "APPUNTAMENTO"
    /**
     * LISTA holds the JSON array of appointment indices that become the pages.
     */
    val listKey = "LISTA"

    var endpoint: String? = null
    var cookie: String? = null
    var versionApp: String? = null
    var srcPortal: String? = null

    var binding: CassDettaglioAppuntamentoViewpagerBinding? = null

    var listener: OnCassettoPrevidenzialeDettaglioAppuntamentoListener? = null

    /**
     * One appointment index per page: page i shows appointment positions[i].
     */
    var positions: ArrayList<Int>? = null
    var pagerAdapter: AppointmentPagerAdapter? = null
    var listJson: String? = null

    var listaAppuntamentiJson: String? = null
    var selectedPosition = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = try {
            context as OnCassettoPrevidenzialeDettaglioAppuntamentoListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnCassettoPrevidenzialeDettaglioAppuntamentoListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")

        setHasOptionsMenu(true)

        arguments?.let {
            listJson = it.getString(listKey)
            val token = object : TypeToken<ArrayList<Int>>() {}
            // Gson returns null for a null string, so a missing LISTA leaves positions null until
            // onViewCreated.
            positions = Gson().fromJson<ArrayList<Int>>(listJson, token.type)
            selectedPosition = it.getInt(appuntamentoKey)
            listaAppuntamentiJson = it.getString(listaAppuntamentiKey)

            // Each !! makes a missing connection key throw NullPointerException during onCreate.
            endpoint = it.getString("KEY_ENDPOINT")!!
            cookie = it.getString("KEY_Cookie")!!
            srcPortal = it.getString("KEY_SRC_PORTAL")!!
            versionApp = it.getString("KEY_VERSIONE_APP")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.cass_previ_dettaglio_appuntamento_viewpager, container, false)

        // The first missing view aborts the binding with its resource name
        val vPager = root.findViewById<ViewPager>(R.id.pager)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.pager))
        val vTabLayout = root.findViewById<TabLayout>(R.id.tab_pager)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tab_pager))

        // The root must be a ConstraintLayout; the two lookups above only make sure the views
        // exist before bind.
        val layout = root as ConstraintLayout
        binding = CassDettaglioAppuntamentoViewpagerBinding.bind(layout)

        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a list, the pager falls back to a single page for the selected appointment; for
        // example, selectedPosition 4 gives positions [4].
        if (positions == null) {
            positions = ArrayList(listOf(selectedPosition))
        }

        // childFragmentManager ties the lifecycle of the pages to this fragment.
        pagerAdapter = AppointmentPagerAdapter(childFragmentManager)

        binding!!.pager.adapter = pagerAdapter
        binding!!.tabPager.setupWithViewPager(binding!!.pager)

        // Set only after the adapter is attached, so the pager already has pages to move to.
        binding!!.pager.currentItem = selectedPosition
    }

    /**
     * The refresh argument is ignored; the host always receives true.
     */
    override fun onRefreshRequested(refresh: Boolean) {
        listener?.onRefreshRequested(true)
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED. The state
     * adapter destroys pages that scroll away and keeps their saved state.
     */
    inner class AppointmentPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        // Each page is the detail of one appointment: the same arguments, with that page's
        // position in the list.
        override fun getItem(position: Int): Fragment {
            val page = CassettoPrevidenzialeDettaglioAppuntamentoChildFragment()
            // Bundle(arguments) copies this fragment's arguments, including the connection strings
            // and the appointment JSON, then overrides APPUNTAMENTO. With positions [2, 5, 7],
            // page 1 gets APPUNTAMENTO 5 and shows the sixth appointment.
            page.arguments = Bundle(arguments).apply { putInt(appuntamentoKey, positions!![position]) }
            return page
        }

        override fun getCount(): Int {
            // positions is filled in onViewCreated before the adapter is created, so the !! holds
            // while the adapter is in use.
            return positions!!.size
        }
    }

    interface OnCassettoPrevidenzialeDettaglioAppuntamentoListener {
        fun onRefreshRequested(refresh: Boolean)
    }
}
