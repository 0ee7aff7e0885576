/*
 * Runs the splash screen's startup: downloads an endpoint properties file and a service list XML
 * into the app's files directory, parses the service list into the shared name map and the
 * "servizi" preferences, then either continues to the next screen or follows a deep link from the
 * launching intent. A failed download hands off to its own error handler on the main dispatcher,
 * after which the job goes on to the next step. Parsing errors are logged and swallowed, so
 * navigation runs whatever happens to the service list.
 */
package app.core

import android.content.Intent
import android.util.Log
import it.inps.mobile.app.home.activity.SplashScreenActivity
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.home.model.DeepLink
import it.inps.mobile.app.model.Notification
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.gestionenotificheinps.activity.MostraNotificheInpsActivity
import java.io.File
import java.io.InputStreamReader
import javax.xml.parsers.SAXParserFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource

public class SplashStartupJob(
    private val activity: SplashScreenActivity,
    private val client: DownloadClient
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Fetch and save endpoint properties
        val file404 = SplashScreenActivity.downloadBytes(
            activity,
            client,
            "https://gateway.example/servizi/servicegateway/mobile/v404/endpointSmartphone.properties"
        )
        if (file404 == null) {
            withContext(Dispatchers.Main, EndpointErrorHandler(activity))
        } else {
            // createNewFile does nothing when the file already exists, and writeBytes then
            // replaces any earlier contents.
            val endpointFile = File(activity.filesDir, "endpoint.properties").apply { createNewFile() }
            endpointFile.writeBytes(file404)
        }

        // Fetch and save listaServizi
        val fileListaServizi = SplashScreenActivity.downloadBytes(
            activity,
            client,
            "https://gateway.example/servizi/servicegateway/common/mobilev403_nuova/listaServiziCategorie.xml"
        )
        if (fileListaServizi == null) {
            withContext(Dispatchers.Main, ServicesErrorHandler(activity))
        } else {
            val listaServiziFile = File(activity.filesDir, "listaServizi.xml").apply { createNewFile() }
            listaServiziFile.writeBytes(fileListaServizi)

            // Parse the XML and fill the service name map and preferences
            val tag = activity.logTag
            try {
                // The boolean resource picks the bundled raw list over the file just written; the
                // downloaded copy is saved either way.
                val isr = if (activity.resources.getBoolean(R.bool.lista_servizi_internal)) {
                    Log.d(tag, "Apertura lista servizi locale")
                    activity.resources.openRawResource(R.raw.lista_servizi)
                } else {
                    Log.d(tag, "Apertura lista servizi remota")
                    activity.openFileInput("listaServizi.xml")
                }
                val handler = ServiceXmlHandler2()
                // use closes the reader, and with it the underlying stream, even when parsing
                // throws.
                InputStreamReader(isr).use { streamReader ->
                    val source = InputSource(streamReader)
                    val reader = SAXParserFactory.newInstance().newSAXParser().xmlReader
                    reader.contentHandler = handler
                    reader.parse(source)
                }

                val servizi = handler.services
                try {
                    // A null service list skips the loop but still adds the fixed entry below; a
                    // service with no nome is stored under its code with the code itself as the
                    // name.
                    servizi?.forEach { servizio ->
                        SplashScreenActivity.serviceNames[servizio.codice] = servizio.nome ?: servizio.codice
                        // Each entry does its own edit and apply, so preferences are written
                        // asynchronously one key at a time.
                        sharedPreferences(activity, "servizi").edit().putString(servizio.codice, servizio.nome ?: servizio.codice).apply()
                    }
                    // NASPI
                    SplashScreenActivity.serviceNames["GestioneNaspi"] = "Gestione NASpI"
                    sharedPreferences(activity, "servizi").edit().putString("GestioneNaspi", "Gestione NASpI").apply()
                } catch (e: Exception) {
                    Log.e(tag, "errore lettura", e)
                }
            } catch (e: Exception) {
                Log.e(tag, "errore lettura", e)
            }
        }

        // Handle deep link or continue the normal startup
        if (activity.intent?.data == null) {
            activity.openNextScreen()
        } else {
            val uri = activity.intent?.data
            Log.d(activity.logTag, "openDeepLink")
            if (uri != null) {
                // A missing Codename becomes an empty string, which leads to the normal next
                // screen further down.
                val codename = uri.getQueryParameter("Codename") ?: ""
                val serviceName = SplashScreenActivity.serviceNames.get(uri.getQueryParameter("Codename")) ?: ""
                // Only the exact string "True" counts as requiring authentication; "true" or a
                // missing value gives false.
                val isAuthRequired = uri.getQueryParameter("isAuthRequired") == "True"
                // A missing idNotifica is stored as "-1".
                val idNotifica = uri.getQueryParameter("idNotifica") ?: "-1"

                val notification = Notification()
                notification.idNotifica = idNotifica
                notification.codeName = codename
                notification.isAuthRequired = isAuthRequired
                notification.serviceName = serviceName
                notification.isFromAppIO = true
                // The notification is stored on the activity before branching so the notifications
                // intent can attach it as an extra.
                activity.notification = notification

                DeepLink(codename, serviceName, isAuthRequired)
                if (!codename.isEmpty()) {
                    // With the newSCCS feature flag, the notifications screen opens in a fresh
                    // task that clears the back stack and the splash activity finishes; otherwise
                    // the login screen opens for a result with request code 123.
                    if (activity.featureFlags.value.contains("newSCCS")) {
                        val intent = Intent(activity, MostraNotificheInpsActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("notification", activity.notification)
                        activity.finish()
                        activity.startActivity(intent)
                    } else {
                        activity.startActivityForResult(Intent(activity, LoginActivityV2::class.java), 123)
                    }
                } else {
                    activity.openNextScreen()
                }
            } else {
                activity.openNextScreen()
            }
        }
    }
}
