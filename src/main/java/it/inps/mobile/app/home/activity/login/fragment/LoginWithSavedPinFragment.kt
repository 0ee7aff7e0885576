package it.inps.mobile.app.home.activity.login.fragment

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.biometric.BiometricManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import app.core.BaseFragment
import app.core.BiometricAuthCallback
import app.core.BiometricHelper
import app.core.CallbackHolder
import app.core.ChoosePinBinding
import app.core.ComposableFunction
import app.core.FactoryLambda
import app.core.FragmentTransactions
import app.core.GraphicsLayerScope2
import app.core.LoginSavedPinAction
import app.core.LoginSavedPinContent
import app.core.LoginWithPinInterface
import app.core.PreferenceAccess
import app.core.PromptBuilder
import app.core.ResultContract
import app.core.SavedPinViewModel
import app.core.SearchExpandListener
import app.core.SpidCieResultListener
import app.core.TipoLoginInterface
import app.core.UtilityRouter
import app.core.ViewLookup
import it.inps.mobile.app.servizi.activity.R

/**
 * The host must implement both TipoLoginInterface and LoginWithPinInterface, otherwise onAttach
 * throws.
 */
class LoginWithSavedPinFragment : BaseFragment() {

    var tipoLoginListener: TipoLoginInterface? = null
    var pinListener: LoginWithPinInterface? = null

    val tag: String? = LoginWithSavedPinFragment::class.simpleName
    val viewModelLazy = GraphicsLayerScope2(SavedPinViewModel::class, FactoryLambda(21, this))

    val sharedPreferencesLazy: Lazy<Any?> =
        lazy(LoginSavedPinAction(this, 0))

    val biometricSupportLazy: Lazy<Any?> =
        lazy(LoginSavedPinAction(this, 1))

    lateinit var biometricPrompt: SearchExpandListener
    var biometricAvailable = false

    /**
     * The launchers are registered during construction, since result launchers must be registered
     * before the fragment is started.
     */
    val activityLauncher = registerForResult(
        SpidCieResultListener(
            this,
            0
        ),
        ResultContract(8)
    )

    val settingsLauncher = registerForResult(
        SpidCieResultListener(
            this,
            1
        ),
        ResultContract(5)
    )

    fun getSharedPreferences(): SharedPreferences? {
        return sharedPreferencesLazy.value as SharedPreferences?
    }

    var binding: ChoosePinBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.fragment_login_with_saved_pin, container, false)
        val composeView = ViewLookup.findChildViewById(view, R.id.compose_view) as ComposeView?
        if (composeView == null) {
            val missingId = view.resources.getResourceName(R.id.compose_view)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        binding = ChoosePinBinding(view as LinearLayout, composeView)
        return view
    }

    override fun onResume() {
        super.onResume()
        // The prompt appears on every resume, but only when onViewCreated saw BIOMETRIC_SUCCESS
        // and biometricSupportLazy is false.
        if (biometricAvailable && !(biometricSupportLazy.value as Boolean)) {
            val promptInfo = PromptBuilder().apply {
                title =
                    getString(R.string.accedere_con_impronta)
                val subtitleText = PreferenceAccess
                    .get(requireContext(), "Impostazioni")
                    .getString("textCFperservizi", "")
                // A missing key yields the "" default. The elvis operator only covers a null
                // stored value.
                subtitle = subtitleText ?: ""
                // No explicit confirmation tap is asked after a passive biometric match.
                confirmationRequired = false
                negativeButtonText = getString(R.string.accedere_con_pin)
            }.build()
            // biometricPrompt is lateinit and assigned only in the useBiometricLogin branch.
            // biometricAvailable is true only there, which keeps this access valid.
            biometricPrompt.authenticate(promptInfo)
        }
    }

    override fun onViewCreated(view: View) {
        val preferences = getSharedPreferences()
        // With null preferences or the flag off, biometric setup is skipped and biometricAvailable
        // stays false.
        if (preferences != null && preferences.getBoolean("useBiometricLogin", false)) {
            val context = view.context
            val biometricHelper = GraphicsLayerScope2(
                BiometricHelper(
                    context, 1
                )
            )
            val executor = ContextCompat.getMainExecutor(requireContext())
            val callback = BiometricAuthCallback(1, this)
            val prompt = SearchExpandListener(17)
            val activity = hostActivity()
            val manager = childManager()
            val promptViewModel = SearchExpandListener.viewModelFor(activity)
            // With no prompt view model, neither the executor nor the callback is attached.
            if (promptViewModel != null) {
                lifecycleRegistry.addObserver(CallbackHolder(promptViewModel))
            }
            prompt.fragmentManager = manager
            if (promptViewModel != null) {
                promptViewModel.clientExecutor = executor
                promptViewModel.clientCallback = callback
            }

            biometricPrompt = prompt
            // Only BIOMETRIC_SUCCESS enables the prompt. Every other result is only logged.
            when (biometricHelper.canAuthenticate()) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    Log.d(
                        tag,
                        "Il dispositivo supporta l'autenticazione con sistemi biometrici"
                    )
                    biometricAvailable = true
                }
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                    Log.e(
                        tag,
                        "Le funzioni biometriche non sono al momento disponibili"
                    )
                }
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    Log.w(
                        tag,
                        "L'utente non ha nessuna impronta registrata nel dispositivo"
                    )
                }
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                    Log.w(
                        tag,
                        "Nessuna funzione biometriche disponibile sul dispositivo"
                    )
                }
                else -> {
                    Log.e(
                        tag,
                        "A causa di un errore sconosciuto non è possibile utilizzare l'autenticazione con sistemi biometrici"
                    )
                }
            }
        }
        // "!!" relies on onCreateView having set binding.
        binding!!.composeView.apply {
            setViewCompositionStrategy(UtilityRouter.INSTANCE)
            setContent(
                ComposableFunction(
                    1753435872,
                    LoginSavedPinContent(
                        this@LoginWithSavedPinFragment,
                        view,
                        this,
                        6
                    ),
                    true)
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tipoLoginListener = if (context is TipoLoginInterface) context else throw RuntimeException(
            FragmentTransactions.append(context, " must implement TipoLoginInterface")
        )

        pinListener = if (context is LoginWithPinInterface) context else throw RuntimeException(
            FragmentTransactions.append(context, " must implement LoginWithPinInterface")
        )
    }
}
