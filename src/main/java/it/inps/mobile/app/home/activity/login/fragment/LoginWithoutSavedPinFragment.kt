package it.inps.mobile.app.home.activity.login.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import app.core.BaseFragment
import app.core.ComposableFunction
import app.core.FragmentTransactions
import app.core.LoginWithoutPinBinding
import app.core.LoginWithoutPinContent
import app.core.LoginWithoutPinLauncher
import app.core.ResultContract
import app.core.TipoLoginInterface
import app.core.UtilityRouter
import app.core.ViewLookup
import it.inps.mobile.app.servizi.activity.R

/**
 * The host must implement TipoLoginInterface, or onAttach throws a RuntimeException.
 */
class LoginWithoutSavedPinFragment : BaseFragment() {

    var listener: TipoLoginInterface? = null
    val tag: String? = LoginWithoutSavedPinFragment::class.simpleName

    /**
     * Both launchers are created during construction, before the fragment is started.
     */
    val activityLauncher = registerForResult(
        LoginWithoutPinLauncher(this, 0),
        ResultContract(8)
    )

    val settingsLauncher = registerForResult(
        LoginWithoutPinLauncher(this, 1),
        ResultContract(5)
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
        val composeView = ViewLookup.findChildViewById(view, R.id.compose_view) as ComposeView?
        if (composeView == null) {
            val missingId = view.resources.getResourceName(R.id.compose_view)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        binding = LoginWithoutPinBinding(view as LinearLayout, composeView)
        return view
    }

    override fun onViewCreated(view: View) {
        (binding!!.content as ComposeView).apply {
            setViewCompositionStrategy(UtilityRouter.INSTANCE)
            setContent(
                ComposableFunction(
                    -1332226612,
                    LoginWithoutPinContent(view,
                        this@LoginWithoutSavedPinFragment, 1),
                    true)
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is TipoLoginInterface) context else throw RuntimeException(
            FragmentTransactions.append(
                context, " must implement OnFragmentInteractionListener"
            )
        )
    }
}
