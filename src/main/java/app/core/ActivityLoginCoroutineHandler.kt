/*
 * Runs as a suspend function on the caller's scope. It shows the progress dialog and posts the
 * login form on the IO dispatcher. It parses the XML answer with ResponseHandler, then, back on
 * the caller's context, dismisses the dialog and picks the outcome. A codice of "0" stores the new
 * cookie, resets the PIN error count and returns a Login. A descrizione on its own is shown as the
 * backend's message. Anything else, a failed call included, gives the generic error.
 */
package app.core

import android.app.ProgressDialog
import android.util.Log
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.home.model.Login
import it.inps.mobile.app.servizi.activity.R
import java.util.Properties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/**
 * Login with the app PIN saved on this device: sends the fiscal code, device UUID, JWS and PIN to
 * `endpoint_passi_loginmobiletoken` (MobileCheckLoginUnlock). Code "0" opens the portal session,
 * whose cookie is kept under KEY_COOKIE, and the login goes back to the caller.
 */
class ActivityLoginCoroutineHandler(
    private val activity: LoginActivityV2,
    private val pin: String,
    private val credentials: AuthCredentials
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // LoginProgressCoroutine shows the activity's progress dialog (indeterminate, "attendere").
        LoginProgressCoroutine(activity, null).invoke(scope, null)
        // The dialog is read only after LoginProgressCoroutine has run, since that call is what
        // shows it.
        val dialog: ProgressDialog = activity.progressDialog!!
        val prefs = PreferencesHelper.getPreferences(activity, "Impostazioni")
        val answer = withContext(Dispatchers.IO) {
            try {
                val endpoint = Properties().apply {
                    activity.openFileInput("endpoint.properties").use { load(it) }
                }.getProperty("endpoint_passi_loginmobiletoken", "")
                val params = HashMap<String, String?>()
                params["CF"] = prefs.getString("textCFperservizi", "")
                params["UUID"] = prefs.getString("uuid", "")
                params["token"] = activity.cookieHeader
                params["pinSblocco"] = pin
                params["JWS"] = prefs.getString("jws", "")
                params["tipoAutenticazione"] = credentials.authenticationType
                val handler = ResponseHandler()
                InpsHttpClient.parseXml(InpsHttpClient.postForm(endpoint, params, "", "4.1.3", ""), handler)
                handler
            } catch (e: Exception) {
                Log.e(activity.tag, "loginMobile", e)
                null
            }
        }
        // The dialog is dismissed only while it is still showing, before any result or error
        // dialog appears.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        when {
            // On success, the cookie the HTTP client now holds is stored as KEY_COOKIE, and
            // user_pin_errors goes back to 0.
            answer?.values?.get("codice") == "0" -> {
                prefs.edit()
                    .putString("KEY_COOKIE", InpsHttpClient.cookieHeader())
                    .putInt("user_pin_errors", 0)
                    .apply()
                // The user type comes from KEY_TIPI_UTENTE and defaults to "3" when that key is
                // absent.
                activity.login = Login(
                    answer.values["descrizione"] ?: "",
                    prefs.getString("KEY_TIPI_UTENTE", "3") ?: "3",
                    "0"
                )
                activity.finishWithLoginResult()
            }
            // Any codice other than "0" that comes with a descrizione, such as codice "2" with a
            // message, shows that message. An answer with neither falls through to the generic
            // error.
            answer?.values?.get("descrizione") != null ->
                activity.showErrorDialog(answer.values["descrizione"]) {}
            else -> LoginActivityV2.showGenericError(activity)
        }
    }

    /** Reads the text of each element of the answer (`<Response><codice/><descrizione/></Response>`). */
    class ResponseHandler : DefaultHandler() {
        val values = HashMap<String, String>()
        private val text = StringBuilder()

        override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
            text.setLength(0)
        }

        override fun characters(ch: CharArray, start: Int, length: Int) {
            text.append(ch, start, length)
        }

        /**
         * Stores each element's trimmed text under its qualified name, falling back to the local
         * name. A repeated name keeps its last value. Closing the enclosing Response stores an
         * empty text, because each child's end has already cleared the buffer and only whitespace
         * is left.
         */
        override fun endElement(uri: String?, localName: String?, qName: String?) {
            values[qName ?: localName ?: ""] = text.toString().trim()
            text.setLength(0)
        }
    }
}
