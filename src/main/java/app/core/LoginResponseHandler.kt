package app.core

import android.app.AlertDialog
import android.util.Log
import io.ktor.http.Parameters
import it.inps.mobile.app.home.activity.login.LoginActivity
import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The old login's sign-in call: posts the encrypted credentials form to the login address. When
 * the portal session cookie comes back the user menu and data load follow (UserMenuCookieTask,
 * then ScreenLoadTask); otherwise the progress goes away and the generic error is shown.
 */
class LoginResponseHandler(
    private val activity: LoginActivity,
    private val url: String,
    private val body: Parameters
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val signedIn = withContext(Dispatchers.IO) {
            try {
                val params = HashMap<String, String?>()
                body.forEach { name, values -> params[name] = values.firstOrNull() }
                InpsHttpClient.postForm(url, params, "", "4.1.3", "")
                InpsHttpClient.cookieHeader().contains("newSCCS")
            } catch (e: Exception) {
                Log.e(activity.TAG, "login", e)
                false
            }
        }
        if (signedIn) {
            UserMenuCookieTask(activity, 0).execute()
        } else {
            activity.onLoginFailed()
            AlertDialog.Builder(activity)
                .setTitle(R.string.attenzione)
                .setMessage(R.string.msg_errore_generico)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
