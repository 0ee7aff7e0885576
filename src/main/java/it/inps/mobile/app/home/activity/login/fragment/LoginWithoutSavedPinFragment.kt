package it.inps.mobile.app.home.activity.login.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.viewbinding.ViewBindings
import app.core.BaseFragment
import app.core.LoginResultCallback
import app.core.LoginWithoutPinBinding
import app.core.LoginWithoutPinContent
import app.core.TipoLoginInterface
import it.inps.spid.SpidContract
import it.inps.mobile.app.servizi.activity.R

/**
 * The host must implement TipoLoginInterface, or onAttach throws a RuntimeException.
 */
class LoginWithoutSavedPinFragment : BaseFragment() {

    var listener: TipoLoginInterface? = null
    @JvmField
    val TAG: String? = LoginWithoutSavedPinFragment::class.simpleName

    /**
     * Both launchers are created during construction, before the fragment is started.
     */
    val activityLauncher = registerForActivityResult(
        SpidContract(),
        LoginResultCallback(this, 0)::onActivityResult
    )

    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LoginResultCallback(this, 1)::onActivityResult
    )

    var binding: LoginWithoutPinBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_login_without_saved_pin,
            container, false
        )
        // A missing compose_view fails immediately, with its resource name in the message.
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_view)
        if (composeView == null) {
            val missingId = view.resources.getResourceName(R.id.compose_view)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        binding = LoginWithoutPinBinding(view as LinearLayout, composeView)
        return view
    }

    override fun onViewCreated(view: View) {
        (binding!!.content as ComposeView).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                    LoginWithoutPinContent(view,
                        this@LoginWithoutSavedPinFragment)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is TipoLoginInterface) context else throw RuntimeException(
            context.toString() + (
                " must implement OnFragmentInteractionListener"
            )
        )
    }
}
