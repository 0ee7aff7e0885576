package it.inps.mobile.app.home.activity.login.fragment

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import app.core.BaseFragment
import app.core.SavedPinBiometricCallback
import app.core.ChoosePinBinding
import app.core.LoginSavedPinAction
import app.core.LoginSavedPinContent
import app.core.LoginWithPinInterface
import app.core.PreferencesHelper
import app.core.SavedPinViewModel
import app.core.SpidCieResultListener
import app.core.TipoLoginInterface
import it.inps.spid.SpidContract
import it.inps.mobile.app.servizi.activity.R

/**
 * The host must implement both TipoLoginInterface and LoginWithPinInterface, otherwise onAttach
 * throws.
 */
class LoginWithSavedPinFragment : BaseFragment() {

    var tipoLoginListener: TipoLoginInterface? = null
    var pinListener: LoginWithPinInterface? = null

    @JvmField
    val TAG: String? = LoginWithSavedPinFragment::class.simpleName
    val viewModelLazy = createViewModelLazy(SavedPinViewModel::class, { viewModelStore })

    val sharedPreferencesLazy: Lazy<Any?> =
        lazy(LoginSavedPinAction(this, 0))

    val biometricSupportLazy: Lazy<Any?> =
        lazy(LoginSavedPinAction(this, 1))

    lateinit var biometricPrompt: BiometricPrompt
    var biometricAvailable = false

    /**
     * The launchers are registered during construction, since result launchers must be registered
     * before the fragment is started.
     */
    val activityLauncher = registerForActivityResult(
        SpidContract(),
        SpidCieResultListener(
            this,
            0
        )::onActivityResult
    )

    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SpidCieResultListener(
            this,
            1
        )::onActivityResult
    )

    fun getSharedPreferences(): SharedPreferences? {
        return sharedPreferencesLazy.value as SharedPreferences?
    }

    var binding: ChoosePinBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.fragment_login_with_saved_pin, container, false)
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_view)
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
            val promptInfo = BiometricPrompt.PromptInfo.Builder().apply {
                setTitle(
                    getString(R.string.accedere_con_impronta))
                val subtitleText = PreferencesHelper
                    .getPreferences(requireContext(), "Impostazioni")
                    .getString("textCFperservizi", "")
                // A missing key yields the "" default. The elvis operator only covers a null
                // stored value.
                setSubtitle(subtitleText ?: "")
                // No explicit confirmation tap is asked after a passive biometric match.
                setConfirmationRequired(false)
                setNegativeButtonText(getString(R.string.accedere_con_pin))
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
            val biometricHelper = BiometricManager.from(
                    context
            )
            val executor = ContextCompat.getMainExecutor(requireContext())
            val callback = SavedPinBiometricCallback(this)
            // The prompt attaches the executor and the callback to this fragment's lifecycle.
            val prompt = BiometricPrompt(this, executor, callback)

            biometricPrompt = prompt
            // Only BIOMETRIC_SUCCESS enables the prompt. Every other result is only logged.
            when (biometricHelper.canAuthenticate()) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    Log.d(
                        TAG,
                        "Il dispositivo supporta l'autenticazione con sistemi biometrici"
                    )
                    biometricAvailable = true
                }
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                    Log.e(
                        TAG,
                        "Le funzioni biometriche non sono al momento disponibili"
                    )
                }
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    Log.w(
                        TAG,
                        "L'utente non ha nessuna impronta registrata nel dispositivo"
                    )
                }
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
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
        }
        // "!!" relies on onCreateView having set binding.
        binding!!.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                    LoginSavedPinContent(
                        this@LoginWithSavedPinFragment,
                        view,
                        this
                    )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tipoLoginListener = if (context is TipoLoginInterface) context else throw RuntimeException(
            context.toString() + " must implement TipoLoginInterface"
        )

        pinListener = if (context is LoginWithPinInterface) context else throw RuntimeException(
            context.toString() + " must implement LoginWithPinInterface"
        )
    }
}
