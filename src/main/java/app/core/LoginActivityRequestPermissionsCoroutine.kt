/*
 * Runs the steps that follow sign-in, in order. It saves the portal cookie in the Impostazioni
 * preferences, then reads the user's data off the main thread. It stores that data, then opens the
 * PIN choice or finishes the login. If the read fails, or the answer has no fiscal code, it shows
 * the generic error and stops before any user data is stored.
 */
package app.core

import android.util.Log
import androidx.navigation.fragment.NavHostFragment
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.home.model.Login
import it.inps.mobile.app.servizi.activity.R
import java.util.Properties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * After SPID or CIE: keeps the portal session cookie, reads the user's data with it
 * (InpsServiziMobile3Passi/GetDatiUtenteDaPassi at `endpoint_pnc`), then asks for an app PIN when
 * none is saved on this device, or returns the login to the caller.
 */
class LoginActivityRequestPermissionsCoroutine(
    private val activity: LoginActivityV2,
    private val cookie: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = PreferencesHelper.getPreferences(activity, "Impostazioni")
        // This is saved before the call, so it stays stored even when the read below fails.
        prefs.edit().putString("KEY_COOKIE", cookie).apply()
        // The file read and the call run on the IO dispatcher. Both catch branches turn a failure
        // into null, which the check below handles.
        val user = withContext(Dispatchers.IO) {
            try {
                val endpoint = Properties().apply {
                    activity.openFileInput("endpoint.properties").use { load(it) }
                }.getProperty("endpoint_pnc", "")
                val params = HashMap<String, String>()
                params["Servizio"] = "InpsServiziMobile3Passi"
                params["Metodo"] = "GetDatiUtenteDaPassi"
                // The push token the login received goes as the device id. The other two
                // parameters are sent empty.
                params["Parametri"] = "idDevice;" + activity.cookieHeader + "|tipologia;|idDeviceOld;"
                val handler = ActivityLoginCoroutineHandler.ResponseHandler()
                InpsHttpClient.parseXml(InpsHttpClient.postForm(endpoint, params, cookie, "4.1.3", ""), handler)
                handler.values
            } catch (e: SessionExpiredException) {
                Log.e(activity.tag, "GetDatiUtenteDaPassi: sessione terminata", e)
                null
            } catch (e: Exception) {
                Log.e(activity.tag, "GetDatiUtenteDaPassi", e)
                null
            }
        }
        if (user == null || user["codiceFiscale"].isNullOrEmpty()) {
            LoginActivityV2.showGenericError(activity)
            return
        }
        // A missing or empty tipiUtente falls back to "3", which is both stored and passed to
        // Login.
        val tipiUtente = user["tipiUtente"].takeUnless { it.isNullOrEmpty() } ?: "3"
        prefs.edit()
            .putString("textCFperservizi", user["codiceFiscale"])
            .putString("KEY_DATI_UTENTE", user["nome"] + ";" + user["cognome"])
            .putString("KEY_TIPI_UTENTE", tipiUtente)
            .putString("PROVINCIA", user["provinciaDiResidenza"] ?: "")
            .putString("EMAIL", user["indirizzoEmail"])
            .putString("CELLULARE", user["cellulare"])
            .putString("TELEFONO", user["telefonoCasa"])
            .apply()
        activity.login = Login("", tipiUtente, "0")
        // An absent or empty user_pin means this device has no app PIN, so the PIN choice screen
        // opens. Otherwise the login returns at once.
        if (prefs.getString("user_pin", "").isNullOrEmpty()) {
            val navHost = activity.supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
            navHost.navController.navigate(R.id.choosePinFragment)
        } else {
            activity.finishWithLoginResult()
        }
    }
}
