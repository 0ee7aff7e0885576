package app.core

import android.util.Log
import androidx.biometric.BiometricPrompt
import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment

/**
 * Biometric unlock on the saved-PIN screen: success signs in with the saved PIN; too many tries
 * forget the PIN and the biometric unlock. (The same branch of BiometricAuthCallback, whose other
 * branch belongs to the old LoginActivity, which is not built.)
 */
class SavedPinBiometricCallback(private val fragment: LoginWithSavedPinFragment) :
    BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
            Log.w(fragment.TAG, "Troppi tentativi errati, le credenziali verranno cancellate")
            fragment.getSharedPreferences()?.edit()
                ?.remove("user_pin")
                ?.putBoolean("useBiometricLogin", false)
                ?.apply()
        } else if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            Log.d(fragment.TAG, "Premuto il bottone Entra con PIN")
        }
    }

    override fun onAuthenticationFailed() {
        Log.e(fragment.TAG, "Autenticazione con impronta fallita")
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        Log.d(fragment.TAG, "Autenticazione con impronta completata con successo")
        val pin = PreferencesHelper.getPreferences(fragment.requireContext(), "Impostazioni")
            .getString("user_pin", null) ?: ""
        fragment.pinListener?.loginWithPin(pin, AuthCredentials.AUTH_BIOMETRIC)
    }
}
