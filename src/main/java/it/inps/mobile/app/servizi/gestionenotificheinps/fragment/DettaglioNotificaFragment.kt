/*
 * Shows the detail of one notification. onCreateView inflates and binds the layout. onViewCreated
 * reads the session cookie and parses the notification from the JSON in the navigation arguments.
 * It then sets DettaglioMainScreen, with the fragment itself, as the Compose content. Both cookies
 * and notifica are assigned before setContent, so they are already filled when the composition
 * first runs.
 */
package it.inps.mobile.app.servizi.gestionenotificheinps.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.core.ActivityHolder
import app.core.BaseFragment
import it.inps.mobile.app.servizi.activity.databinding.GestionenotificheinpsDettaglioNotificaBinding
import app.core.DettaglioViewModel
import app.core.PreferencesHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.gestionenotificheinps.model.Notifica

class DettaglioNotificaFragment : BaseFragment() {

    /**
     * Navigation arguments read lazily from the fragment's arguments on first access;
     * onViewCreated takes notificaJson from here.
     */
    val viewModel: DettaglioViewModel by navArgs()

    /**
     * Set in onCreateView and dereferenced with !! in onViewCreated, so the view must be created
     * first.
     */
    var binding: GestionenotificheinpsDettaglioNotificaBinding? = null
    @JvmField
    var notifica: Notifica? = null
    /** The session cookie, read when the view is made; the detail's button opens a service with it. */
    lateinit var cookies: String
    var notificaId: String? = null

    init {
        // State holders created on construction; their results are not kept
        mutableIntStateOf(0)
        mutableStateOf(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        // Inflated without attaching; the container adds the returned root itself.
        val view = inflater.inflate(R.layout.gestionenotificheinps_dettaglio_notifica, container, false)
        // Fails with the resource name if the layout has no compose_view.
        val composeView =
            ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.compose_view),
                )
        // The layout root must be a LinearLayout, or this cast throws.
        val layout = view as LinearLayout
        binding = GestionenotificheinpsDettaglioNotificaBinding.bind(layout)

        return layout
    }

    override fun onViewCreated(
        view: View,
    ) {
        ActivityHolder(requireActivity())
        // The default and the elvis keep cookies non-null; it is empty when no cookie is stored.
        cookies = PreferencesHelper.getPreferences(requireActivity(), "Impostazioni").getString("KEY_COOKIE", "") ?: ""

        val typeToken = object : TypeToken<Notifica>() {}.type

        // Gson returns null for null or empty JSON, so the fallback leaves notifica non-null.
        notifica = Gson().fromJson<Notifica>(viewModel.notificaJson, typeToken) ?: Notifica()

        // New state on each view creation, handed to the screen so it can read and change it.
        val niNotificaCercata = mutableStateOf(false)
        // True only when Link is non-null and contains the substring; a null Link gives false.
        val isKTime = notifica?.Link?.contains("media.portal.example") ?: false

        binding!!.composeView.apply {
            // Disposes the composition with the view's lifecycle rather than the fragment's.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                DettaglioMainScreen(
                    this@DettaglioNotificaFragment, niNotificaCercata, isKTime
                )
            }
        }

    }


}
