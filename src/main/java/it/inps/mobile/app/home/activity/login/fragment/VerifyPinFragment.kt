package it.inps.mobile.app.home.activity.login.fragment

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.biometric.BiometricManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import app.core.BaseFragment
import app.core.PinInteractionListener
import app.core.VerifyPinBinding
import app.core.VerifyPinContent
import app.core.VerifyPinViewModel
import it.inps.mobile.app.servizi.activity.R

/**
 * The host must implement PinInteractionListener, or onAttach throws.
 */
class VerifyPinFragment : BaseFragment() {

    @JvmField
    val TAG: String = "VerifyPinFragment"
    val viewModelLazy = createViewModelLazy(
        VerifyPinViewModel::class, { viewModelStore }
    )

    var listener: PinInteractionListener? = null

    var biometricChecked = false

    /**
     * This is resolved through viewModelLazy and cast on every access.
     */
    val viewModel: VerifyPinViewModel get() = viewModelLazy.value as VerifyPinViewModel
    var binding: VerifyPinBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_verify_pin,
            container, false
        )
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_view)
        if (composeView == null) {
            val missingId = view.resources.getResourceName(R.id.compose_view)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        binding = VerifyPinBinding(view as LinearLayout, composeView)
        return view
    }

    override fun onViewCreated(view: View) {
        val context = view.context

        val biometricHelper = BiometricManager.from(
            context
        )
        // The raw codes are BiometricManager constants: 0 is BIOMETRIC_SUCCESS, 1 is
        // HW_UNAVAILABLE, 11 is NONE_ENROLLED and 12 is NO_HARDWARE. Any other value goes to the
        // generic error branch.
        when (biometricHelper.canAuthenticate()) {
            0 -> {
                Log.d(
                    TAG,
                    "Il dispositivo supporta l'autenticazione con sistemi biometrici"
                )
                // biometricChecked becomes true only on success and is never reset here. Each view
                // creation checks again.
                biometricChecked = true
            }
            1 -> {
                Log.e(
                    TAG,
                    "Le funzioni biometriche non sono al momento disponibili"
                )
            }
            11 -> {
                Log.w(
                    TAG,
                    "L'utente non ha nessuna impronta registrata nel dispositivo"
                )
            }
            12 -> {
                Log.w(
                    TAG,
                    "Nessuna funzione biometriche disponibile sul dispositivo"
                )
            }
            else -> {
                Log.e(
                    TAG,
                    "A causa di un errore sconosciuto non è possibile utilizzare l'autenticazione con sistemi biometrici"
                )
            }
        }
        // binding is set in onCreateView, so "!!" depends on that order.
        binding!!.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                VerifyPinContent(this@VerifyPinFragment)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is PinInteractionListener) context else throw RuntimeException(
            context.toString() + " must implement OnFragmentInteractionListener"
        )
    }
}
