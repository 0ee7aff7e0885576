/*
 * Inflates the choice layout, finds its ComposeView child and wraps both in ChoosePinBinding, then
 * fills the ComposeView with SceltaTipoLoginContent. onAttach takes the host context as the
 * listener. onViewCreated relies on the binding that onCreateView stored, so calling it first
 * throws on the !!.
 */
package it.inps.mobile.app.home.activity.login.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.viewbinding.ViewBindings
import app.core.BaseFragment
import app.core.ChoosePinBinding
import app.core.SceltaTipoLoginContent
import app.core.TipoLoginInterface
import it.inps.mobile.app.servizi.activity.R

/**
 * The login-type choice, start of the login graph when no PIN is saved on this device. The host
 * must implement TipoLoginInterface, or onAttach throws.
 */
class SceltaTipoLoginFragment : BaseFragment() {
    var listener: TipoLoginInterface? = null
    var binding: ChoosePinBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_scelta_tipo_login, container, false)
        // Searches the inflated tree for the id. If the id is missing, this throws an NPE that
        // names the resource instead of returning null.
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.compose_view)
            )
        // The layout's root must be a LinearLayout, or this cast throws.
        binding = ChoosePinBinding(view as LinearLayout, composeView)
        return view
    }

    override fun onViewCreated(view: View) {
        binding!!.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the content
            // does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The fragment itself is passed in, so the content reaches listener and binding
            // through it.
            setContent { SceltaTipoLoginContent(this@SceltaTipoLoginFragment) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? TipoLoginInterface
            ?: throw RuntimeException(context.toString() + " must implement TipoLoginInterface")
    }
}
