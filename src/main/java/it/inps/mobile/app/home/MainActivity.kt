/*
 * Hosts the app's entry screen and runs its start-up steps in order. On creation it loads the
 * services catalogue, subscribes to a push topic read from endpoint.properties and handles a Smart
 * TV QR payload by opening the Smart TV service. It then checks for in-app updates, asks for
 * notification permission, optionally logs out and finally sets the Compose content. Opening a
 * service goes through abrirServizio, which matches the requested code against the catalogue and
 * checks the user types and session cookie stored in the Impostazioni preferences. It then routes
 * the service, shows an access error, or starts the login screen and retries when that returns.
 * The update manager, the cookie value and the needIpSync flag are lazy values resolved on first
 * use.
 */
package it.inps.mobile.app.home

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core.HttpClientSetup
import app.core.MainActivityLazyValue
import app.core.PreferencesHelper
import app.core.ServiceLauncher
import app.core.ServiceXmlHandler2
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.messaging.FirebaseMessaging
import common.MainContent
import common.SmartTvPlatform
import common.TopicCallback
import common.UpdateInfoCallback
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.launch
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.util.LinkedHashMap
import java.util.Properties
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource

class MainActivity :
    ComponentActivity(),
    InstallStateUpdatedListener,
    GeneratedComponentManagerHolder {
    /**
     * Taken from the component manager in onCreateInternal and cleared in onDestroyInternal.
     */
    private var component: SavedStateHandleHolder? = null

    /**
     * Volatile so the unlocked null check in componentManager sees a manager that another thread
     * published.
     */
    @Volatile
    private var activityComponentManager: ActivityComponentManager? = null

    private val lock = Any()
    var initialized = false

    /**
     * Filled by loadServizi; it stays null if loading fails, and abrirServizio then finds no
     * catalogue match.
     */
    private var servizi: ArrayList<Servizio>? = null
    /**
     * Code of the last requested service, kept so onActivityResult can reopen it after login.
     */
    private var serviceCode: String
    /**
     * Passed to every routed service; onCreate fills it from a Smart TV QR code, and it stays set
     * for later calls.
     */
    private var extraParams: java.util.LinkedHashMap<String, String>? = null

    init {
        // Add an OnContextAvailableListener to our Activity so we'll be
        // notified when it is created.
        addOnContextAvailableListener {
            // Nothing in this activity is injected: the listener only marks it initialized.
            initialized = true
        }

        serviceCode = ""
    }

    /**
     * getUpdateManager casts this value to AppUpdateManager, so it must resolve to one.
     */
    private val updateManagerLazy: Lazy<Any?> = lazy(MainActivityLazyValue(this, 0))

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity reaches STARTED as registerForActivityResult requires.
     */
    private val mWriteScopedStoragePermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted -> Log.d("MainActivity", "POST_NOTIFICATIONS granted=$granted") } as ActivityResultLauncher<String>

    /**
     * logout reads this value as a String for the Cookie header.
     */
    private val cookie: Lazy<Any?> = lazy(MainActivityLazyValue(this, 1))
    /**
     * Read once in onCreate as a Boolean to decide whether to log out.
     */
    private val needIpSync: Lazy<Any?> = lazy(MainActivityLazyValue(this, 2))

    val client: HttpClient = HttpClient(HttpClientSetup(29))

    init {
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result -> Log.d("MainActivity", "update flow result=${result.resultCode}") }
    }

    override fun generatedComponent(): Any {
        return this.componentManager().generatedComponent()
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner one stops two threads that both saw null from creating two managers.
     */
    override fun componentManager(): ActivityComponentManager {
        if (this.activityComponentManager == null) {
            synchronized(
                this.lock
            ) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = ActivityComponentManager(
                        this
                    )
                }
            }
        }
        return this.activityComponentManager!!
    }

    /**
     * Runs the base onCreate and hands the default creation extras to the state holder when it needs them.
     */
    fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only such applications provide a holder; otherwise component stays null and
        // onDestroyInternal has nothing to clear.
        if (this.application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            component = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    fun clearCookies() {
        val editor =
            PreferencesHelper.getPreferences(this, "Impostazioni").edit()
        // With KEY_COOKIE gone, abrirServizio finds no newSCCS session, so services needing auth
        // go through login afterwards.
        editor.remove("KEY_COOKIE")
        editor.apply()

        // From API 22 CookieManager persists cookies itself and flush writes the removal out;
        // older versions need CookieSyncManager around the removal and an explicit sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            val cookieSyncMngr =
                CookieSyncManager.createInstance(this)
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
    }

    fun getUpdateManager(): AppUpdateManager {
        return updateManagerLazy.value as AppUpdateManager
    }

    /**
     * Runs the base onDestroy and clears the extras held by the state holder.
     */
    fun onDestroyInternal() {
        super.onDestroy()

        component?.clear()
    }

    override fun onDestroy() {
        onDestroyInternal()
        // The base onDestroy has already run through onDestroyInternal, after which the activity
        // stops listening for install updates.
        val updateManager = getUpdateManager()
        // Synchronized on the manager, like the DOWNLOADED branch of onStateUpdate, so those two
        // unregister calls never run on it at once.
        synchronized(updateManager) {
            updateManager.unregisterListener(this)
        }
    }

    /**
     * Opens the service with the given code, asking for login when it is required.
     */
    fun abrirServizio(param: String) {
        // Stored first so a successful return from login can repeat this call with the same code.
        serviceCode = param
        var servizio = Servizio()
        // Linear search by codice where the first match wins; a null catalogue leaves the default
        // Servizio().
        servizi?.let {
            for (s: Any? in it) {
                if ((s as Servizio).codice == param) {
                    servizio = s
                    break
                }
            }
        }
        // When the found entry's code is empty and the Smart TV code was requested, a built-in
        // Smart TV entry is constructed instead.
        if(servizio.codice == "" && param == "INPSsmartTV"){
            servizio = Servizio(
                "INPS Smart TV",
                param,
                "",
                "",
                "",
                true,
                null,
                arrayListOf(
                    "1",
                    "3"
                ),
                arrayListOf("0"),
                52.0,
            )
        }

        val cookie: String = PreferencesHelper.getPreferences(this, "Impostazioni")
            .getString("KEY_COOKIE", "") ?: ""
        // Recupera tipiUtente da SharedPreferences
        val tipi: String =
            PreferencesHelper.getPreferences(this, "Impostazioni")
                .getString("KEY_TIPI_UTENTE", "")!!
        // Example: tipi "1.3." splits to ["1","3"] once trailing empty parts are dropped; when no
        // parts remain, codes falls back to a one-element array holding tipi itself.
        val derivedCodes: Array<String> = tipi.split("\\.".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray<String>()
        val codes: Array<String> =
            if (derivedCodes.isEmpty()) arrayOf(tipi) else tipi
                .split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray<String>()
        // There are three outcomes: auth required with a newSCCS cookie checks the user types, no
        // auth routes directly with an empty permission, and auth required without that cookie
        // opens login.
        if ((servizio.isAuthRequired && cookie.contains("newSCCS"))) {
            var chosenPermission: String? = null
            // Stored types are tried in their stored order and the first one the service lists is
            // used, e.g. stored "3.1" against the service list ["1","3"] picks "3".
            for (tipoUtente: String in codes) {
                if (servizio.tipiUtente!!.contains(tipoUtente)) {
                    chosenPermission = tipoUtente
                    break
                }
            }
            if (chosenPermission != null) {
                Log.d("MainActivity", "servizio scelto -> " + param)
                ServiceLauncher(22).routeService(
                    servizio,
                    this,
                    chosenPermission,
                    extraParams,
                    false,
                )
            } else {
                // None of the stored types is accepted by the service, so a non-cancelable dialog
                // is shown instead of routing.
                val title = getString(R.string.attenzione)
                val message = resources.getString(R.string.msg_errore_accesso_servizio);
                val popupFactory = AlertDialog.Builder(this)
                popupFactory.run {
                    setTitle(title ?: getString(R.string.attenzione))
                    setMessage(message ?: getString(R.string.MessageDialogError))
                    setCancelable(false)
                }
                popupFactory.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                popupFactory.create().show()
            }
        } else if (!servizio.isAuthRequired) {
            Log.d("MainActivity", "servizio scelto -> " + param)

            ServiceLauncher(22).routeService(servizio, this, "", extraParams, false)
        } else if (!cookie.contains("newSCCS")) {
            val intent = Intent(this, LoginActivityV2::class.java)
            // onActivityResult watches request code 112 and, on RESULT_OK, calls abrirServizio
            // again with serviceCode.
            startActivityForResult(intent, 112)
        }
    }

    // Handles install state updates.
    override fun onStateUpdate(state: InstallState) {
        // Only DOWNLOADED and INSTALLED are handled; every other status is ignored.
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                // Download completed: complete the update and stop listening. Without Play the
                // request fails and its task carries the error.
                getUpdateManager().completeUpdate()
                val currentManager = getUpdateManager()
                synchronized(currentManager) { currentManager.unregisterListener(this) }
            }
            InstallStatus.INSTALLED -> run { getUpdateManager().unregisterListener(this) }
        }
    }

    /**
     * Calls the logout endpoint and always clears the stored cookies.
     */
    suspend fun logout(client: HttpClient): HttpResponse? {
        // The outer try exists only for the finally, so stored cookies are cleared on every
        // outcome, including an exception that the inner catch turns into null.
        return try {
            try {
                // -- Ottieni endpoint disconnessione da file properties
                val endpointLogout = try {
                    // Reads from the app's private files; a missing file or key gives an empty
                    // endpoint URL.
                    val fis = openFileInput("endpoint.properties")
                    val properties = Properties()
                    fis.use { properties.load(it) }

                    properties.getProperty("endpoint_logout") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }

                // -- Build request
                val requestBuilder = HttpRequestBuilder().apply {
                    url(endpointLogout)

                    parameter("xml", "1")
                    parameter("srcPortal", "")
                    // The Cookie header is read here, before clearCookies runs in the finally.
                    headers.append("Cookie", cookie.value as String)
                    headers.append("INPS_PDA_ANDROID", "4.1.3")

                    method = HttpMethod.Post
                }

                // -- Chiamata a disconnessione
                HttpStatement(requestBuilder, client).execute()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } finally {
            clearCookies()
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        // Hilt's factory needs the application's generated component; without one the plain
        // factory serves.
        if (application !is GeneratedComponentManager<*>) return super.defaultViewModelProviderFactory
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other result, such as a cancelled login, leaves the requested service unopened.
        if(requestCode == 112 && resultCode == RESULT_OK) {
            abrirServizio(serviceCode)
        }
    }

    /**
     * Reads the services catalogue that abrirServizio looks codes up in: the bundled list or the
     * downloaded listaServizi.xml, as R.bool.lista_servizi_internal says.
     */
    private fun loadServizi() {
        // Any failure, such as a missing listaServizi.xml or malformed XML, is only logged and
        // leaves servizi as it was.
        try {
            val targetStream: InputStream
            if (resources.getBoolean(R.bool.lista_servizi_internal)) {
                Log.d("MainActivity", "Apertura lista servizi locale")
                targetStream = resources.openRawResource(R.raw.lista_servizi)
            } else {
                Log.d("MainActivity", "Apertura lista servizi remota")
                targetStream = openFileInput("listaServizi.xml")
            }


            // create SAX parser factory
            val spf = SAXParserFactory.newInstance()

            // get new SAX parser
            val saxParser = spf.newSAXParser()

            // get XML reader
            val xmlReader = saxParser.xmlReader

            // create new handler instance
            val handler: ServiceXmlHandler2 = ServiceXmlHandler2()

            // set handler
            xmlReader.contentHandler = handler

            // create input source from streaming data
            val targetReader: Reader = InputStreamReader(targetStream)
            val inputSource: InputSource = InputSource(targetReader)

            // parse the data
            targetReader.use { xmlReader.parse(inputSource) }
            // use closes the reader, and with it the stream, once parse returns; only then is the
            // handler's list read.
            servizi = handler.services

        } catch (e: Exception) {
            Log.e("MainActivity", "errore lettura", e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is set before super.onCreate, which runs inside onCreateInternal.
        enableEdgeToEdge(SystemBarStyle.auto(-1, -1), SystemBarStyle.auto(-1, -1))
        onCreateInternal(savedInstanceState)
        // Loaded before the QR handling below, because abrirServizio looks codes up in servizi.
        loadServizi()

        val topicCallback = TopicCallback(this, 0)

        // -- leggo endpoint da file config
        val endpointNomeTopic = try {
            // A missing file or key yields an empty topic name, and the subscription below is then
            // skipped.
            val fis = openFileInput("endpoint.properties")
            val properties = Properties()
            fis.use { properties.load(it) }

            properties.getProperty("endpoint_nome_topic") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // -- subscribe
        if (endpointNomeTopic != "") {
            val tag = topicCallback.tag as String
            Log.v(tag, "nome topic-> $endpointNomeTopic")
            try {
                val firebaseMessaging = FirebaseMessaging.getInstance()
                firebaseMessaging
                    .subscribeToTopic(endpointNomeTopic)
                    .addOnCompleteListener(topicCallback)
            } catch (e: Exception) {
                Log.e(tag, "subscribe failed: exception=" + e.message)
            }
        }

        val intent = intent
        val extras = intent.extras
        var dataStringQrCode: String? = null
        if (extras != null) {
            dataStringQrCode = extras.getString("dataStringQrCode")
        }
        if (dataStringQrCode != null) {
            val codeSmartTV = if (dataStringQrCode.contains("codeTV=")) true else false
            val isTizen = if (dataStringQrCode.contains("platform=tizen")) true else false
            val codePlatform = if (isTizen) {
                SmartTvPlatform.TIZEN
            } else {
                SmartTvPlatform.ANDROID
            }
            if (codeSmartTV) {
                // Example: a payload ending in codeTV=AB12 gives AB12, since substringAfter takes
                // the text after the first occurrence; the "0" default cannot apply because
                // contains was checked.
                val codSmartTV = dataStringQrCode.substringAfter("codeTV=", "0")

                // A new map replaces any earlier one, so routeService receives the pairing code
                // and the platform name.
                extraParams = LinkedHashMap()
                extraParams!!["association_code_from_qr"] = codSmartTV
                extraParams!!["smart_tv_platform"] = codePlatform.name
                abrirServizio("INPSsmartTV")
            }
        }

        // Requests the update info; without Play the task fails and no update is offered.
        // Only the success result of this task is observed, through the listener below.
        val appUpdateInfoTask = getUpdateManager().appUpdateInfo

        val updateInfoCallback = UpdateInfoCallback(19, this)
        appUpdateInfoTask.addOnSuccessListener(updateInfoCallback)

        // check notification permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.POST_NOTIFICATIONS"
                ) !=
                PackageManager.PERMISSION_GRANTED &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ) {
                mWriteScopedStoragePermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            }
        }

        // needIpSync (opened from the notifications list) is evaluated once. When true, the
        // session logout is launched in this activity's lifecycle scope.
        if (needIpSync.value as Boolean)
            lifecycleScope.launch { logout(client) }

        // The content is set last, after the QR branch, which may already have routed a service or
        // started login.
        val content = MainContent(5, this)
        @Suppress("UNCHECKED_CAST")
        setContent(null, composableLambdaInstance(-690361277, true, content) as @Composable () -> Unit)
    }
}
