package app.core

import android.os.AsyncTask
import android.util.Log
import it.inps.mobile.app.home.activity.login.LoginActivity
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.model.Segnalazione
import java.io.IOException
import java.util.Properties
import org.xml.sax.SAXException

// Background task that requests the user's data for the login screens and records
// whether the request failed, could not be parsed or hit an expired session.
class ScreenLoadTask(val owner: Any) : AsyncTask<Any, Any, Any>() {

    /**
     * The three flags start false and are only ever set to true. A failure caught by the generic
     * handler leaves all three false.
     */
    var failed: Boolean = false
    var xmlError: Boolean = false
    var sessionExpired: Boolean = false
    /**
     * Stays null until the post returns. It is set to "" on an IOException, so it is non-null
     * after any I/O failure.
     */
    var response: String? = null
    var segnalazione: Segnalazione? = null

    /**
     * Must be a UserXmlHandler by the time the request completes. Any other value fails the cast,
     * and that is logged by the generic handler with no flag set.
     */
    var callback: Any? = null

    private fun fetchUserData() {
        val activity = owner as LoginActivity
        val TAG = activity.TAG
        val endpoint = "endpoint.properties"
        Log.d(TAG, "doInBackground")
        try {
            val sp = PreferencesHelper.getPreferences(activity, "Impostazioni")
            val oldDeviceToken = sp.getString("device_token", "")

            // Topic type sent to the service, read from the endpoint settings; empty when missing
            var tipologia = ""
            // The Huawei topic key is used only when the flavour name contains "huawei"
            if ("smartphoneGoogleProd".contains("huawei", ignoreCase = true)) {
                try {
                    val fis = activity.openFileInput(endpoint)
                    val p = Properties()
                    p.load(fis)
                    tipologia = p.getProperty("endpoint_nome_topic_huawei") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    val fis = activity.openFileInput(endpoint)
                    val p = Properties()
                    p.load(fis)
                    tipologia = p.getProperty("endpoint_nome_topic") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Parametri always gets set. Once the first branch rules out an empty saved token, the
            // other two cover "different" and "equal", so every path assigns it.
            val map: MutableMap<String, String> = HashMap()
            map["Servizio"] = "InpsServiziMobile3Passi"
            map["Metodo"] = "GetDatiUtenteDaPassi"
            // Order matters: an empty saved token is tested first, so only a non-empty, different
            // token is sent as idDeviceOld. With pendingPin "abc", tipologia "t1" and saved "old",
            // this gives "idDevice;abc|tipologia;t1|idDeviceOld;old".
            when {
                oldDeviceToken == "" -> {
                    Log.d(TAG, "Non è registrato alcun token")
                    val parameters = "idDevice;" + activity.pendingPin + "|" +
                        "tipologia;" + tipologia + "|" +
                        "idDeviceOld;"
                    Log.d(TAG, "Verranno inviati i seguenti parametri:")
                    Log.d(TAG, "-> $parameters")
                    map["Parametri"] = parameters
                }
                activity.pendingPin != oldDeviceToken && oldDeviceToken != "" -> {
                    Log.d(TAG, "Il token attuale è diverso da quello salvato")
                    val parameters = "idDevice;" + activity.pendingPin + "|" +
                        "tipologia;" + tipologia + "|" +
                        "idDeviceOld;" + oldDeviceToken
                    Log.d(TAG, "Verranno inviati i seguenti parametri:")
                    Log.d(TAG, "-> $parameters")
                    map["Parametri"] = parameters
                }
                // If the token matches the saved one, idDeviceOld is sent empty, exactly as when
                // nothing is saved.
                activity.pendingPin == oldDeviceToken -> {
                    Log.d(TAG, "Il token attuale è uguale da quello salvato")
                    val parameters = "idDevice;" + activity.pendingPin + "|" +
                        "tipologia;" + tipologia + "|" +
                        "idDeviceOld;"
                    Log.d(TAG, "Verranno inviati i seguenti parametri:")
                    Log.d(TAG, "-> $parameters")
                    map["Parametri"] = parameters
                }
            }

            // If the settings file or the endpoint_pnc key is missing, this stays "" and the post
            // is still attempted with it.
            var endpointPncProperties = ""
            try {
                val fis = activity.openFileInput(endpoint)
                val p = Properties()
                p.load(fis)
                endpointPncProperties = p.getProperty("endpoint_pnc") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val env = activity.getEnv()
            val code = LoginActivity.DEFAULT_CODE
            response = InpsHttpClient.postForm(endpointPncProperties, map, env, "4.1.3", "")

            val handler = callback as UserXmlHandler
            // response is assigned before parsing, so the SAXException handler below can re-read
            // the same body.
            InpsHttpClient.parseXml(response!!, handler)
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(TAG, "IOException", e)
        } catch (e: SAXException) {
            // A body that is not user data may be an error message. It is parsed as a
            // Segnalazione, and if that also fails it is only logged; xmlError stays true either
            // way.
            xmlError = true
            try {
                val messaggioXmlHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response!!, messaggioXmlHandler)
                segnalazione = messaggioXmlHandler.registry
            } catch (ex: Exception) {
                Log.e(TAG, "Exception", ex)
            }
            Log.e(TAG, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true
            Log.e(TAG, "SessioneUtenteTerminataException", e)
        } catch (e: Exception) {
            Log.e(TAG, "errore user data", e)
        }
    }

    /**
     * Same user-data request as [fetchUserData], for [LoginActivityV2].
     */
    private fun fetchUserDataV2() {
        // Same flow as fetchUserData, but cookieHeader stands in for pendingPin as the device id
        // and idDeviceOld value.
        val activity = owner as LoginActivityV2
        val TAG = activity.tag
        val endpoint = "endpoint.properties"
        Log.d(TAG, "doInBackground")
        try {
            val sp = PreferencesHelper.getPreferences(activity, "Impostazioni")
            val oldDeviceToken = sp.getString("device_token", "")

            // Topic type sent to the service, read from the endpoint settings; empty when missing
            var tipologia = ""
            // The Huawei topic key is used only when the flavour name contains "huawei"
            if ("smartphoneGoogleProd".contains("huawei", ignoreCase = true)) {
                try {
                    val fis = activity.openFileInput(endpoint)
                    val p = Properties()
                    p.load(fis)
                    tipologia = p.getProperty("endpoint_nome_topic_huawei") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    val fis = activity.openFileInput(endpoint)
                    val p = Properties()
                    p.load(fis)
                    tipologia = p.getProperty("endpoint_nome_topic") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val map: MutableMap<String, String> = HashMap()
            map["Servizio"] = "InpsServiziMobile3Passi"
            map["Metodo"] = "GetDatiUtenteDaPassi"
            when {
                oldDeviceToken == "" -> {
                    Log.d(TAG, "Non è registrato alcun token")
                    val parameters = "idDevice;" + activity.cookieHeader + "|" +
                        "tipologia;" + tipologia + "|" +
                        "idDeviceOld;"
                    Log.d(TAG, "Verranno inviati i seguenti parametri:")
                    Log.d(TAG, "-> $parameters")
                    map["Parametri"] = parameters
                }
                // Checked only after the empty-token case, so a differing token is sent as
                // idDeviceOld only when one is saved.
                activity.cookieHeader != oldDeviceToken && oldDeviceToken != "" -> {
                    Log.d(TAG, "Il token attuale è diverso da quello salvato")
                    val parameters = "idDevice;" + activity.cookieHeader + "|" +
                        "tipologia;" + tipologia + "|" +
                        "idDeviceOld;" + oldDeviceToken
                    Log.d(TAG, "Verranno inviati i seguenti parametri:")
                    Log.d(TAG, "-> $parameters")
                    map["Parametri"] = parameters
                }
                // An equal token sends idDeviceOld empty, the same as the no-token case.
                activity.cookieHeader == oldDeviceToken -> {
                    Log.d(TAG, "Il token attuale è uguale da quello salvato")
                    Log.d(TAG, "Token: " + activity.cookieHeader)
                    val parameters = "idDevice;" + activity.cookieHeader + "|" +
                        "tipologia;" + tipologia + "|" +
                        "idDeviceOld;"
                    Log.d(TAG, "Verranno inviati i seguenti parametri:")
                    Log.d(TAG, "-> $parameters")
                    map["Parametri"] = parameters
                }
            }

            var endpointPncProperties = ""
            try {
                val fis = activity.openFileInput(endpoint)
                val p = Properties()
                p.load(fis)
                endpointPncProperties = p.getProperty("endpoint_pnc") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val env = activity.getEnv()
            val code = LoginActivityV2.DEFAULT_CODE
            response = InpsHttpClient.postForm(endpointPncProperties, map, env, "4.1.3", "")

            val handler = callback as UserXmlHandler
            InpsHttpClient.parseXml(response!!, handler)
        } catch (e: IOException) {
            // Set to "" rather than left null, so callers can read the response without a null
            // check after a network failure.
            response = ""
            failed = true
            Log.e(TAG, "IOException GetDatiUtenteDaPassi", e)
        } catch (e: SAXException) {
            // The body is retried as a Segnalazione; a second failure is logged and segnalazione
            // stays null.
            xmlError = true
            try {
                val messaggioXmlHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response!!, messaggioXmlHandler)
                segnalazione = messaggioXmlHandler.registry
            } catch (ex: Exception) {
                Log.e(TAG, "Exception", ex)
            }
            Log.e(TAG, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true
            Log.e(TAG, "SessioneUtenteTerminataException", e)
        } catch (e: Exception) {
            Log.e(TAG, "errore user data", e)
        }
    }
}
