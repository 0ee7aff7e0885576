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
import app.core.ChoosePinContent
import app.core.OnFragmentInteractionListener
import it.inps.mobile.app.servizi.activity.R

/**
 * The host activity must implement OnFragmentInteractionListener, or onAttach throws a
 * RuntimeException.
 */
class ChoosePinFragment : BaseFragment() {
    var binding: ChoosePinBinding? = null
    var listener: OnFragmentInteractionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.fragment_choose_pin, container, false)
        // A missing compose_view fails here with the resource name instead of failing later on a
        // null binding.
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_view)
        if (composeView == null) {
            val missingId = view.resources.getResourceName(R.id.compose_view)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        binding = ChoosePinBinding(view as LinearLayout, composeView)
        return view
    }

    override fun onViewCreated(view: View) {
        // binding is set in onCreateView, so "!!" relies on that having run first.
        binding!!.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                    ChoosePinContent(this@ChoosePinFragment)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is OnFragmentInteractionListener) context
        else throw RuntimeException(
            context.toString() + (
                " must implement OnFragmentInteractionListener"
            )
        )
    }
}
