package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * A new SPID or CIE sign-in replaces the app PIN saved on this device: the old one, its error
 * count and the biometric unlock are forgotten, and a new PIN is chosen after the sign-in.
 */
class ClearUserPinCoroutine(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PreferencesHelper.getPreferences(context, "Impostazioni").edit()
            .remove("user_pin")
            .remove("user_pin_errors")
            .putBoolean("useBiometricLogin", false)
            .commit()
    }
}
