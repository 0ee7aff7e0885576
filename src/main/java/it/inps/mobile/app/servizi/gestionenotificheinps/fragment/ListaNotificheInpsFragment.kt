/*
 * Lists the user's notifications with a filter by origin. onCreate reads the service name, method
 * names and gateway URL from endpoint.properties, plus the cookie and app version, and then starts
 * ScreenLoadTask with the fragment. The view hosts notificheMainScreen in Compose. allNotifiche
 * holds the full list and filteredNotifiche the shown subset. applyFilter rebuilds that subset and
 * saves the choice under "filtro_notifiche". Both lists are SnapshotStateLists, so Compose content
 * reading them sees each change. Back finishes the whole activity.
 */
package it.inps.mobile.app.servizi.gestionenotificheinps.fragment

import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.viewbinding.ViewBindings
import app.core.ActivityHolder
import app.core.BaseFragment
import app.core.InputController
import app.core.PreferencesHelper
import app.core.ScreenLoadTask
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.GestionenotificheinpsListaNotificheBinding
import it.inps.mobile.app.servizi.gestionenotificheinps.model.Notifica
import java.util.Properties

class ListaNotificheInpsFragment : BaseFragment() {

    var codiceFiscale: String? = null
    lateinit var settings: SharedPreferences
    lateinit var nomeMetodoUpdateStato: String
    lateinit var nomeMetodo: String
    lateinit var urlSgw: String
    var tokenSgw: String? = null
    var baseUrl: String? = null
    var serviceName: String = ""
    var cookies: String = ""
    var appVersion: String = ""
    var listener: InputController? = null
    /**
     * Handle of the ScreenLoadTask started in onCreate.
     */
    var loadTask: AsyncTask<*, *, *>? = null
    val logTag: String = "ListaNotificheInpsFragment"

    /**
     * Full list; applyFilter only reads it and rebuilds filteredNotifiche from it.
     */
    val allNotifiche = SnapshotStateList<Notifica>()
    val filteredNotifiche = SnapshotStateList<Notifica>()

    /**
     * Filter code: 0 is "mobile", 1 is "appio", 2 is all; it starts at 0.
     */
    val filtroSelezionato = mutableIntStateOf(0)

    var primoCaricamento = true

    var binding: GestionenotificheinpsListaNotificheBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireContext()

        settings = PreferencesHelper.getPreferences(requireActivity(), "Impostazioni")
        // Service, methods and gateway come from endpoint.properties (missing keys give "").
        val endpoints = Properties()
        try {
            // Reads from the app's internal files directory; use closes the stream even on error.
            requireContext().openFileInput("endpoint.properties").use { endpoints.load(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        serviceName = endpoints.getProperty("sgw_servizio_gestione_notifiche_inps", "")
        nomeMetodo = endpoints.getProperty("sgw_gestione_notifiche_metodo_getelenconotifiche", "")
        nomeMetodoUpdateStato = endpoints.getProperty("sgw_gestione_notifiche_metodo_updatestatonotifiche", "")
        urlSgw = endpoints.getProperty("endpoint_service_gateway", "")
        cookies = settings.getString("KEY_COOKIE", "") ?: ""
        // versionName can be null; it falls back to an empty string.
        appVersion = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""
        // Started once per fragment creation, before any view exists.
        loadTask = ScreenLoadTask(this).execute()

        // Tied to the fragment's lifecycle, so it replaces normal back navigation only while the
        // fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finish()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        val view = inflater.inflate(R.layout.gestionenotificheinps_lista_notifiche, container, false)
        val composeView =
            ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.compose_view),
                )
        val layout = view as LinearLayout
        binding = GestionenotificheinpsListaNotificheBinding.bind(layout)

        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference; onViewCreated's !! relies on onCreateView having set it again.
        binding = null
    }

    override fun onViewCreated(
        view: View,
    ) {
        ActivityHolder(requireActivity())
        binding!!.composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                notificheMainScreen(this@ListaNotificheInpsFragment, this@apply)
            }
        }
    }

    /**
     * Maps the two checkbox states to a code. For example, true and false give 0, false and true
     * give 1, and true and true or false and false give 2 (all).
     */
    fun applyFilter(
        ninRepe: Boolean,
        ninReteUnitaria: Boolean,
    ) {
        // Logs the previous value, before the reassignment below.
        Log.d(logTag, "filtroSelezionato: ${filtroSelezionato.intValue}")
        filtroSelezionato.intValue = when {
            ninRepe && !ninReteUnitaria -> {
                // Only Repe (0) is checked
                0
            }

            !ninRepe && ninReteUnitaria -> {
                // Only Rete Unitaria (1) is checked
                1
            }

            else -> {
                // Both or neither are checked
                2
            }
        }

        // Saved asynchronously with apply, so the choice persists across launches.
        val editor = settings.edit()
        editor.putInt("filtro_notifiche", filtroSelezionato.intValue)
        editor.apply()

        when (filtroSelezionato.intValue) {
            0 -> { // REPE: mostra solo notifiche con provenienza mobile

                // Clear then refill; lowercase makes "Mobile" match too, and a null Provenienza
                // never matches.
                filteredNotifiche.clear()

                filteredNotifiche.addAll(
                    allNotifiche.filter { it.Provenienza?.lowercase() == "mobile" },
                )
            }

            1 -> { // RETE: mostra solo notifiche con provenienza appio

                filteredNotifiche.clear()

                filteredNotifiche.addAll(
                    allNotifiche.filter { it.Provenienza?.lowercase() == "appio" },
                )
            }

            2 -> { // TUTTE: reset
                filteredNotifiche.clear()
                // The only branch that keeps notifications with a null Provenienza.
                filteredNotifiche.addAll(allNotifiche)
            }
        }
    }

}
