/*
 * Shows a set of appointments as swipeable pages in a ViewPager, with a TabLayout bound to it. The
 * Android lifecycle drives the order: onAttach keeps the host as the listener, onCreate reads the
 * argument Bundle (a JSON id list, the selected index, a title and connection values),
 * onCreateView inflates and binds the layout, and onViewCreated builds the adapter and selects the
 * starting page. The binding exists only between onCreateView and onDestroyView, and setLoading
 * passes its flag on to the host.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.CassPreviDettaglioAppuntamentoViewpagerBinding
import it.inps.mobile.app.servizi.cassettoprevidenziale.activity.CassettoPrevidenzialeActivity

class AppointmentDetailFragment2 : BaseFragment(), OnAppointmentDetailListener {
    private var binding: CassPreviDettaglioAppuntamentoViewpagerBinding? = null
    private var appointmentsJson: String? = null
    private var listTitle: String? = null
    private lateinit var endpoint: String
    private lateinit var cookie: String
    private lateinit var appVersion: String
    private lateinit var sourcePortal: String
    var appointmentIds: ArrayList<Int>? = null
    private var selectedIndex = 0
    private var pagerAdapter: AppointmentPagerAdapter? = null
    private var listener: AppointmentListener? = null

    private val logTag = AppointmentDetailFragment2::class.java.simpleName

    val appointmentKey = "APPUNTAMENTO"
    val appointmentsListKey = "LISTA_APPUNTAMENTI"
    val listKey = "LISTA"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
        initialize()
        val arguments = arguments
        if (arguments != null) {
            // Because getString returns null when the key is absent, appointmentsJson is null in
            // that case.
            appointmentsJson = arguments.getString(listKey)
            val typeToken = object : TypeToken<List<Int?>?>() {}.type
            // The cast to ArrayList works because Gson builds an ArrayList when the target type is
            // a List. If the JSON is null, the result is null, and onViewCreated then falls back
            // to a single entry.
            appointmentIds = Gson().fromJson<List<Int>>(appointmentsJson, typeToken) as ArrayList<Int>?
            selectedIndex = arguments.getInt(appointmentKey)
            listTitle = arguments.getString(appointmentsListKey)
            // Each of these four values is required: the `!!` throws as soon as any key is
            // missing, which leaves its lateinit field unset.
            endpoint = arguments.getString("KEY_ENDPOINT")!!
            cookie = arguments.getString("KEY_Cookie")!!
            sourcePortal = arguments.getString("KEY_SRC_PORTAL")!!
            appVersion = arguments.getString("KEY_VERSIONE_APP")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        val rootView: View = inflater.inflate(
            R.layout.cass_previ_dettaglio_appuntamento_viewpager,
            container, false
        )
        // id of the first required view that is missing
        var missingId = R.id.pager
        val pager = ViewBindings.findChildViewById<ViewPager>(rootView, R.id.pager)
        if (pager != null) {
            missingId = R.id.tab_pager
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.tab_pager)
            if (tabLayout != null) {
                val root = rootView as ConstraintLayout
                binding = CassPreviDettaglioAppuntamentoViewpagerBinding.bind(root)
                return root
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the binding stops the fragment from holding the destroyed view tree. Later
        // `binding!!` accesses outside a live view would throw.
        binding = null
    }

    override fun onViewCreated(view: View) {
        // Without an id list (the calendar's single match hands an empty one), the pager gets one
        // entry holding selectedIndex; setCurrentItem then clamps to that single page.
        if (appointmentIds.isNullOrEmpty()) {
            val selected = ArrayList<Int>()
            selected.add(selectedIndex)
            appointmentIds = selected
        }
        val manager = childFragmentManager
        // Pages are hosted through childFragmentManager, so their fragments belong to this
        // fragment and not to the activity.
        pagerAdapter = AppointmentPagerAdapter(this, manager)
        binding!!.pager.adapter = pagerAdapter
        // Tabs are built from the pager's adapter, so the adapter must be set first, as on the
        // line above.
        binding!!.tabPager.setupWithViewPager(binding!!.pager)
        binding!!.pager.setCurrentItem(selectedIndex)
    }

    override fun setLoading(loading: Boolean) {
        if (listener != null) {
            (listener as OnAppointmentDetailListener).setLoading(loading)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement AppointmentListener. Otherwise attaching fails with a
        // ClassCastException that contains the context's description.
        listener = try {
            context as AppointmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString()
                        + " must implement OnCassettoPrevidenzialeDettaglioAppuntamentoListener"
            )
        }
    }

}
