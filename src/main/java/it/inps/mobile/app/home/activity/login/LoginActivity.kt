/*
 * Signs a user in with a fiscal code and PIN. onCreate reads the saved code and PIN from the
 * Impostazioni preferences. It moves a PIN stored under textPIN (DESede, Base64) to textPIN_AES
 * (AES bytes kept as text). It then either pre-fills the inputs or shows a biometric prompt.
 * cfInput and pinInput feed credentialsValid through areCredentialsFilled, and saveCredentials
 * writes the trimmed, upper-cased inputs back. startLogin encrypts a small XML body made from cf
 * and pin and reads its form value and URL from endpoint.properties. It passes both to
 * handleLoginResponse, whose outcomes come back through the dialog methods.
 */
package it.inps.mobile.app.home.activity.login

import android.app.ProgressDialog
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.core.ActivityCallback
import app.core.AppUtils
import app.core.BiometricAuthCallback
import app.core.DialogAction
import app.core.LoginDialogClickListener
import app.core.LoginLazyInitializer
import app.core.handleLoginResponse
import app.core.PreferencesHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.home.model.Login
import it.inps.mobile.app.model.Regione
import it.inps.mobile.app.push.PushNotificationsUtils
import io.ktor.http.parameters
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.ActivityLoginBinding
import java.io.IOException
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.Properties
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import o.BaseActivity

public class LoginActivity : BaseActivity() {
    val TAG = "LoginActivity"
    /**
     * cf and pin hold the saved fiscal code and the decrypted PIN once onCreate has run.
     * startLogin sends these values, not the contents of the input fields.
     */
    private var cf: String? = null
    private var pin: String? = null
    var login: Login? = null
    private lateinit var biometricPrompt: BiometricPrompt
    /**
     * Set to true only when canAuthenticate returns BIOMETRIC_SUCCESS; every other result leaves
     * it false.
     */
    private var biometricAvailable = false
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityLoginBinding.inflate(layoutInflater) }
    private val settings by lazy { PreferencesHelper.getPreferences(this, "Impostazioni") }
    var pendingPin = ""
    var progressDialog: ProgressDialog? = null
    /**
     * Evaluated once, on first use, from a flag whose key ends with the fiscal code. onCreate
     * first reads it after cf is loaded, so the key uses the saved code. Later changes to cf or to
     * the flag are not seen.
     */
    private val biometricEnabled: Boolean by lazy {
        getPreferences().getBoolean("postFingerprintActivation-" + cf, false)
    }
    private val cfInput = MutableLiveData<String>()
    private val pinInput = MutableLiveData<String>()
    /**
     * Starts false and is recomputed whenever either input changes, so it is true only while both
     * fields hold non-blank text.
     */
    private val credentialsValid = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(cfInput) { value = areCredentialsFilled() }
        addSource(pinInput) { value = areCredentialsFilled() }
    }
    val uiState = mutableStateOf<Any?>(null)
    /** The fields the biometric unlock fills: the fiscal code and PIN inputs, and their saved values. */
    val usernameState: MutableLiveData<String> get() = cfInput
    val pinState: MutableLiveData<String> get() = pinInput
    val savedUsername: String? get() = cf
    val savedPin: String? get() = pin
    val injectedDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LoginLazyInitializer(this, 0))
    val secondInjectedDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LoginLazyInitializer(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            SystemBarStyle.light(Color.WHITE, Color.WHITE),
            SystemBarStyle.light(Color.WHITE, Color.WHITE)
        )
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val biometricManager = BiometricManager.from(this)
        val executor = ContextCompat.getMainExecutor(this)
        // The prompt reports to BiometricAuthCallback. It must exist before the authenticate calls
        // at the end of onCreate and in onResume.
        biometricPrompt = BiometricPrompt(this, executor, BiometricAuthCallback(0, this))
        PushNotificationsUtils(this).retrieveToken(ActivityCallback(18, this))
        // Only BIOMETRIC_SUCCESS enables the biometric path; the other branches only log.
        when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                Log.d(TAG, "Il dispositivo supporta l'autenticazione con sistemi biometrici")
                biometricAvailable = true
            }

            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                Log.e(TAG, "Le funzioni biometriche non sono al momento disponibili")
            }

            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                Log.w(
                    TAG,
                    "L'utente non ha nessuna impronta registrata nel dispositivo"
                )
            }

            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                Log.w(TAG, "Nessuna funzione biometriche disponibile sul dispositivo")
            }

            else -> {
                Log.e(TAG, "A causa di un errore sconosciuto non è possibile utilizzare l'autenticazione con sistemi biometrici")
            }
        }
        // The header composition is disposed when the view tree's lifecycle is destroyed, not when
        // the view is detached.
        binding.composeHeader.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeHeader.setContent({
            LoginScreen(modifier = Modifier.fillMaxWidth())
        })
        // Missing entries read as empty strings.
        cf = getPreferences().getString("textCF", "")
        val encryptedPin = getPreferences().getString("textPIN", "")
        val encryptedPinAes = getPreferences().getString("textPIN_AES", "")
        // The same prefix supplies the key bytes for both the DESede and AES ciphers. It sits
        // outside the try blocks, so a null prefix throws from onCreate itself.
        val buildPrefix = AppUtils.buildPrefix(this)!!
        try {
            val key = SecretKeySpec(
                buildPrefix.toByteArray(Charsets.UTF_8),
                "DESede"
            )
            // This reads the older textPIN form. Any exception here leaves pin as the empty
            // string, and an empty entry also ends with an empty pin.
            val cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key)
            val encryptedPinBytes = encryptedPin!!.toByteArray(Charsets.UTF_8)
            pin = String(
                cipher.doFinal(
                    Base64.decode(encryptedPinBytes, Base64.DEFAULT)
                ), Charset.forName("UTF8")
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            pin = ""
        }
        // With no AES copy yet, the PIN just read is encrypted with AES, stored as the
        // Arrays.toString text of its bytes, and textPIN is blanked. Later starts then take the
        // else branch. If encryption throws, an empty string is stored and the next start comes
        // back here.
        if (encryptedPinAes == "") {
            var pinAes = ""
            try {
                val key = SecretKeySpec(
                    buildPrefix.toByteArray(Charsets.UTF_8),
                    "AES"
                )
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, key)
                // pin is non-null here because both the try and the catch above assign it.
                pinAes = Arrays.toString(cipher.doFinal(pin!!.toByteArray(Charset.forName("UTF-8"))))
            } catch (e: Exception) {
                Log.e(TAG, "Impossibile criptare il PIN", e)
            }
            getPreferences().edit().apply({
                putString("textPIN_AES", pinAes)
                putString("textPIN", "")
            }).apply()
        } else {
            try {
                // textPIN_AES holds the Arrays.toString() form of the encrypted bytes, e.g. "[12, -3, ...]"
                val byteArrayStringRightLength =
                    encryptedPinAes!!.substring(1, encryptedPinAes.length - 1)
                val byteArrayStringList = byteArrayStringRightLength.split(", ")
                val encryptedBytes = ByteArray(byteArrayStringList.size)
                for (i in 0..byteArrayStringList.size - 1) {
                    encryptedBytes[i] = byteArrayStringList[i].toByte()
                }
                val keyAes = SecretKeySpec(
                    buildPrefix.toByteArray(Charsets.UTF_8),
                    "AES"
                )
                val cipherAes = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipherAes.init(Cipher.DECRYPT_MODE, keyAes)
                pin =
                    String(cipherAes.doFinal(encryptedBytes), Charset.forName("UTF-8"))
            } catch (e: Exception) {
                Log.e(TAG, "Impossibile decriptare il PIN", e)
            }
        }
        // The fields are pre-filled when there is no usable biometric hardware, or when the flag
        // for this code is set. Otherwise they stay empty here.
        if (cf != null && null != pin) {
            if (!biometricAvailable || isBiometricEnabled()) {
                cfInput.value = cf ?: ""
                pinInput.value = pin ?: ""
            }
        }
        // These conditions are the exact opposite of the pre-fill above for a device with
        // biometrics. The prompt appears only when the fields were not pre-filled and both saved
        // values are non-blank.
        if (!cf.isNullOrBlank() && !pin.isNullOrBlank()) {
            if (biometricAvailable && !isBiometricEnabled()) {
                val promptInfo = buildBiometricPromptInfo()
                biometricPrompt.authenticate(promptInfo)
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // A dialog still showing when the activity is destroyed is dismissed with it.
        if (progressDialog?.isShowing() == true) {
            progressDialog?.dismiss()
        }
    }
    override fun onResume() {
        super.onResume()
        // These are the same conditions as at the end of onCreate. onResume also runs right after
        // onCreate, so on a first start authenticate is called from both.
        if (!cf.isNullOrBlank() && !pin.isNullOrBlank()) {
            if (biometricAvailable && !isBiometricEnabled()) {
                val promptInfo = buildBiometricPromptInfo()
                biometricPrompt.authenticate(promptInfo)
            }
        }
    }
    /**
     * Removes the code under both keys and both PIN forms. The next onCreate then finds no saved
     * code and shows no prompt. apply() writes asynchronously.
     */
    fun clearStoredCredentials() {
        val editor = getPreferences().edit()
        editor.remove("textCF")
        editor.remove("textCFperservizi")
        editor.remove("textPIN")
        editor.remove("textPIN_AES")
        editor.apply()
    }
    /**
     * The subtitle shows the saved code. Device credentials are off, so the builder needs the
     * negative button text, which offers code-and-PIN sign-in instead.
     */
    fun buildBiometricPromptInfo(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.accedere_con_impronta))
            .setSubtitle(cf ?: "")
            .setDeviceCredentialAllowed(false)
            .setNegativeButtonText(getString(R.string.accedere_con_cod_fiscale_pin))
            .build()
    }
    /** Told by the login task when sign-in failed: the progress dialog goes away. */
    fun onLoginFailed() {
        if (progressDialog?.isShowing() == true) {
            progressDialog?.dismiss()
        }
    }
    /**
     * The sign-in answer was an error: the progress dialog goes and the generic error is shown; its
     * Ok closes the login, as after the login task's failure.
     */
    fun showError() {
        onLoginFailed()
        AlertDialog.Builder(this)
            .setTitle(R.string.attenzione)
            .setMessage(R.string.MessageDialogError)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, LoginDialogClickListener(this, 0))
            .show()
    }
    /** The sign-in call could not be made or its answer not handled: the same error as [showError]. */
    fun reportError() {
        showError()
    }
    /**
     * Code 7 of the sign-in answer: its description, with Impostazioni opening the date and time
     * settings and Chiudi only closing the dialog.
     */
    fun showLoginErrorDialog() {
        // login must already be set; a null login throws when its description is read.
        onLoginFailed()
        AlertDialog.Builder(this)
            .setTitle(R.string.attenzione)
            .setMessage(login!!.descrizione)
            .setPositiveButton(R.string.impostazioni, LoginDialogClickListener(this, 6))
            .setNegativeButton(R.string.chiudi, DialogAction(15))
            .show()
    }
    companion object {
        /** The province id for the login task, which reads it from the activity's raw file. */
        @JvmStatic
        fun getIdProvinciaFromJson(activity: LoginActivity, nomeProvinciaDiResidenza: String): String =
            activity.getIdProvinciaFromJson(nomeProvinciaDiResidenza)

        /**
         * Only length is checked, not content. For example, an 11-character code with a
         * 6-character password passes, a 10-character code fails, and blank values always fail.
         */
        fun isValidCredentials(cf: String?, pwd: String?): Boolean {
            val isCodiceFiscaleValid = !cf.isNullOrBlank() && cf.length >= 11
            val isPasswordValid = !pwd.isNullOrBlank() && pwd.length >= 6
            return isCodiceFiscaleValid && isPasswordValid
        }
    }
    /**
     * Uses cf and pin as loaded in onCreate, upper-cased with the default locale.
     */
    fun startLogin() {
        Log.d(TAG, "chiamato startLogin()")
        val now = Calendar.getInstance().timeInMillis
        val user = cf?.uppercase(Locale.getDefault())
        val pwd = pin?.uppercase(Locale.getDefault())
        val jsonData = generateLoginXmlBody(
            cf = user,
            pin = pwd,
            currentTimeMillis = now
        )
        val key = AppUtils.buildPrefix(this)!!
        val encryptedData = Ref.ObjectRef<String>()
        encryptedData.element = ""
        // Any exception during encryption yields null. The !! below then throws, so no request is
        // made.
        val cryptedResult: String? = try {
            val secretKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "DESede")
            val cipher = Cipher
                .getInstance("DESede/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            val cryptedData = cipher.doFinal(jsonData.toByteArray(Charset.forName("UTF8")))
            try {
                Base64.encodeToString(cryptedData, Base64.DEFAULT)
            } catch (e: IOException) {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        encryptedData.element = cryptedResult!!

        // Both endpoint values come from endpoint.properties in the app's private files. A missing
        // file or key leaves them as empty strings, and the request still goes ahead.
        val postValueHolder = Ref.ObjectRef<String>()
        var value_post_s = ""
        try {
            val propFile = Properties()
            openFileInput("endpoint.properties").use { contextHostingObj ->
                propFile.load(contextHostingObj)
            }
            // value_post_s is sent as the S field of the form.
            val value_url_s = propFile.getProperty("value_post_s")
            if (value_url_s != null) {
                value_post_s = value_url_s
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        postValueHolder.element = value_post_s
        // The form: S, then xml=1, then the encrypted body under the name the string resource gives
        val body1 = parameters {
            append("S", postValueHolder.element)
            append("xml", "1")
            append(getString(R.string.km), encryptedData.element)
        }
        var value_url_wss = ""
        try {
            val propFile = Properties()
            openFileInput("endpoint.properties").use { contextHostingObj ->
                propFile.load(contextHostingObj)
            }
            // endpoint_login is the URL given to handleLoginResponse.
            val value_url_s = propFile.getProperty("endpoint_login")
            if (value_url_s != null) {
                value_url_wss = value_url_s
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The request runs in a coroutine on the main dispatcher tied to the activity's lifecycle,
        // so it is cancelled if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) { handleLoginResponse(this@LoginActivity, value_url_wss, body1) }
    }
    /**
     * Parses the province_italiane raw file as a JSON list of Regione and returns the id_regione
     * of the first entry whose nome or sigla matches the argument exactly. An empty argument, no
     * match or a null id all give the empty string. The file is read and parsed again on every
     * call.
     */
    private fun getIdProvinciaFromJson(nomeProvinciaDiResidenza: String): String {
        var result: String = ""

        if (!nomeProvinciaDiResidenza.isEmpty()) {

            var idProvincia: String? = ""

            val source = resources.openRawResource(it.inps.mobile.app.servizi.activity.R.raw.province_italiane)
            val projectCode = source.bufferedReader().use { it.readText() }
            val gsonNew = Gson()
            val listaRegioni: List<Regione> =
                gsonNew.fromJson(projectCode, object : TypeToken<List<Regione>>() {}.type)

            // filtra in modo che corrisponda
            var returnedModel: Regione? = null
            for (item in listaRegioni) {
                if (item.nome == nomeProvinciaDiResidenza || item.sigla == nomeProvinciaDiResidenza) {
                    returnedModel = item
                    break
                }
            }

            if (returnedModel != null) {

                idProvincia = returnedModel.id_regione ?: return result
                result = idProvincia

            }
        }
        return result
    }
    /**
     * For example, cf "ABC", pin "X1" and time 5 give <CF>ABC</CF><PIN>X1</PIN><TIME>5</TIME>. A
     * null cf or pin is appended as the text null.
     */
    private fun generateLoginXmlBody(cf: String?, pin: String?, currentTimeMillis: Long): String {
        val buffer = StringBuffer()
        buffer.append("<CF>").append(cf).append("</CF>")
        buffer.append("<PIN>").append(pin).append("</PIN>")
        buffer.append("<TIME>").append(currentTimeMillis).append("</TIME>")
        return buffer.toString()
    }
    fun isBiometricEnabled(): Boolean {
        return biometricEnabled
    }
    fun areCredentialsFilled(): Boolean {
        return !cfInput.value.isNullOrBlank() && !pinInput.value.isNullOrBlank()
    }
    fun getPreferences(): SharedPreferences {
        return settings
    }
    /**
     * Saves the inputs, not cf and pin. Both are upper-cased and trimmed of spaces and control
     * characters. The PIN is stored only in its AES form, and the code under both textCF and
     * textCFperservizi. commit() writes synchronously and returns whether it succeeded, and cf and
     * pin in memory are left unchanged.
     */
    fun saveCredentials(): Boolean {
        val cfEditable = cfInput.value
        val cfString = cfEditable?.uppercase(Locale.getDefault())?.trim { it <= ' ' }
        val pinEditable = pinInput.value
        val pinString = pinEditable?.uppercase(Locale.getDefault())?.trim { it <= ' ' }

        val editor = PreferencesHelper.getPreferences(this, "Impostazioni").edit()
        var pinAes = ""
        try {
            val key = SecretKeySpec(
                AppUtils.buildPrefix(this)!!.toByteArray(Charsets.UTF_8),
                "AES"
            )
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            // 1 is the value of Cipher.ENCRYPT_MODE.
            cipher.init(1, key)
            // If encryption throws, pinAes stays empty and an empty textPIN_AES is saved.
            pinAes = Arrays.toString(cipher.doFinal((pinString ?: "").toByteArray(Charset.forName("UTF-8"))))
        } catch (e: Exception) {
            Log.e(TAG, "errore", e)
        }

        editor.putString("textPIN_AES", pinAes)
        editor.putString("textCF", cfString)
        editor.putString("textCFperservizi", cfString)
        return editor.commit()
    }
}
