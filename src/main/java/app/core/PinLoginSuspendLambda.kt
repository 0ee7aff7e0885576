/*
 * Tries a PIN-based mobile login as a suspend function and returns an AuthResult. It returns an
 * unsuccessful result early if the identifier, the stored JWS, the device id or the PIN is blank.
 * Otherwise it calls loginMobile, and on success it sends a login ping and records the PIN login
 * in the "Impostazioni" preferences.
 */
package app.core

import android.app.Activity
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.utils.newAuth.AuthResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun pinLogin(
    identificativo: String,
    context: Activity,
    cacheStore: CacheStore,
    audience: String?,
    authCredentials: AuthCredentials?,
    additionalData: String?
): AuthResult {

    if (isNullOrBlank(identificativo))
        return AuthResult(false)

    // Check esistenza jws
    val jws = AuthRepository2.getValidJws(context)
    if (isNullOrBlank(jws)) {
        return AuthResult(false)
    }

    // Reading the PIN data runs on the IO dispatcher, so the caller's context stays free during
    // the read.
    val authPinData = withContext(Dispatchers.IO) {
        getAuthPinData(context)
    }
    val deviceId = authPinData.deviceId
    val pin = authPinData.pin
    if (isNullOrBlank(deviceId) || isNullOrBlank(pin)) {
        return AuthResult(false)
    }

    val authResult = AuthRepository2.loginMobile(
        context,
        cacheStore,
        identificativo,
        pin,
        jws,
        audience,
        deviceId,
        authCredentials
    )

    if(authResult.isSuccess) {
        // Fills the APP_VERSION placeholder in the ping string with a fixed value.
        val piwikValue = context.getString(R.string.piwik_chiamata_ok_mobile_check_login_unlock).replace("APP_VERSION", "4.1.3")
        InpsHttpClient.pingLogin(piwikValue)

        val sharedPreferences = PreferencesHelper.getPreferences(context, "Impostazioni")
        sharedPreferences.edit().putBoolean("isLoggedWithPin", true).apply()
    }

    // The segnalazione flag is checked before the expired-PIN flag, so it wins when both are set.
    // Either flag resets isLoggedWithPin, even just after a success has set it to true.
    if (authResult.isSegnalazione) {
        val sharedPreferences = PreferencesHelper.getPreferences(context, "Impostazioni")
        sharedPreferences.edit().putBoolean("isLoggedWithPin", false).apply()
        return AuthResult(false, false, true, authResult.error)
    } else if (authResult.isPinScaduto) {
        val sharedPreferences = PreferencesHelper.getPreferences(context, "Impostazioni")
        sharedPreferences.edit().putBoolean("isLoggedWithPin", false).apply()
        return AuthResult(false, true, true, authResult.error)
    } else {
        return AuthResult(authResult.isSuccess, false, false, null)
    }
}
