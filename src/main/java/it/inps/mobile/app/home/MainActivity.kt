package it.inps.mobile.app.home

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.google.android.play.core.install.zza
import com.google.firebase.messaging.FirebaseMessaging
import common.ActivityHelper
import common.ActivityLazyInit
import common.ApiClient
import common.ApiClients
import common.ApiResponse
import common.AppPreferences
import common.BarStyle
import common.BaseComponentActivity
import common.Checks
import common.ClientConfigurator
import common.ComponentManager
import common.ComponentProvider
import common.ComposableBlock
import common.ComposeHost
import common.ContextListener
import common.Coroutines
import common.DarkModeDetector
import common.FactoryProviders
import common.InstallError
import common.IpSyncTask
import common.LifecycleScopes
import common.MainContent
import common.PlayLogger
import common.PopupBuilder
import common.PopupButtons
import common.PopupParams
import common.RequestBuilder
import common.RequestMethods
import common.RequestParams
import common.RequestStatement
import common.RequestUrls
import common.ResultCallback
import common.ResultContracts
import common.ResultLauncher
import common.ServiceCall
import app.core.ServiceLauncher
import common.ServiziHandler
import common.SmartTvPlatform
import common.StateHolder
import common.SystemBars
import common.TaskListener
import common.TaskResults
import common.TaskSource
import common.TopicCallback
import common.UpdateInfoCallback
import common.UpdateManager
import common.UpdateService
import common.UpdateStateListener
import common.UpdateTask
import common.ViewModelFactory
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.util.LinkedHashMap
import java.util.Properties
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource

/**
 * Home activity. It listens for install-state updates until a download completes or the activity
 * is destroyed. It also provides its generated component through one lazily built
 * ComponentManager.
 */
class MainActivity :
    BaseComponentActivity(),
    UpdateStateListener,
    ComponentProvider {
    private var component: StateHolder? = null

    @Volatile
    private var activityComponentManager: ComponentManager? = null

    private val lock = Any()
    var initialized = false

    private var servizi: ArrayList<Servizio>? = null
    private var serviceCode: String
    private var extraParams: java.util.LinkedHashMap<String, String>? = null

    init {
        // Add an OnContextAvailableListener to our Activity so we'll be
        // notified when it is created.
        addOnContextAvailableListener(
            ContextListener(this, 7)
        )

        serviceCode = ""
    }

    /**
     * Each of these lazies is computed once, on first access, and kept for the life of the
     * activity.
     */
    private val updateManagerLazy: Lazy<Any?> = lazy(ActivityLazyInit(this, 0))

    /**
     * Result launchers must be registered while the activity is being constructed, before it
     * starts. That is why these are property initializers and an init block, not calls made later.
     */
    private val mWriteScopedStoragePermissionLauncher =
        registerForActivityResult(
            ResultContracts(28),
            ResultCallback(4)
        ) as ResultLauncher

    private val cookie: Lazy<Any?> = lazy(ActivityLazyInit(this, 1))
    private val needIpSync: Lazy<Any?> = lazy(ActivityLazyInit(this, 2))

    val client: ApiClient = ApiClients.create(ClientConfigurator(29))

    init {
        registerForActivityResult(ResultContracts(29), ResultCallback(5))
    }

    override fun generatedComponent(): Any {
        return this.componentManager().generatedComponent()
    }

    fun componentManager(): ComponentManager {
        if (this.activityComponentManager == null) {
            synchronized(
                this.lock
            ) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = ComponentManager(
                        this
                    )
                }
            }
        }
        // Cannot be null here: the block above always assigns it, and nothing resets it.
        return this.activityComponentManager!!
    }

    /**
     * Runs the base onCreate and hands the default creation extras to the state holder when it needs them.
     */
    fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A state holder exists only when the application is a ComponentProvider. Otherwise
        // component stays null, and the assignment in onDestroyInternal does nothing.
        if (this.application is ComponentProvider) {
            val holder = componentManager().stateHolder()
            component = holder
            if (holder.needsExtras()) {
                holder.extras = getDefaultViewModelCreationExtras()
            }
        }
    }

    fun clearCookies() {
        val editor =
            AppPreferences.open(this, "Impostazioni").edit()
        editor.remove("KEY_COOKIE")
        editor.apply()

        // From API 22, cookies are removed asynchronously and flush() persists the change. Older
        // versions need the CookieSyncManager start/stop/sync sequence for the removal to reach
        // storage.
        if (Build.VERSION.SDK_INT >= 22) {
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

    fun getUpdateManager(): UpdateManager {
        return updateManagerLazy.value as UpdateManager
    }

    /**
     * Runs the base onDestroy and clears the extras held by the state holder.
     */
    fun onDestroyInternal() {
        super.onDestroy()

        component?.extras = null
    }

    /**
     * Unregistering happens under the update manager's monitor, the same lock used in
     * onStateUpdate, so the listener set is never changed from both places at once.
     */
    override fun onDestroy() {
        onDestroyInternal()
        val updateManager = getUpdateManager()
        synchronized(updateManager) {
            updateManager.listeners.unregister(this)
        }
    }

    /**
     * Opens the service with the given code, asking for login when it is required.
     */
    fun abrirServizio(param: String) {
        // Stored so that onActivityResult can reopen the same service after a successful login.
        serviceCode = param
        var servizio = Servizio()
        // The first service whose codice equals param wins. If the list was never loaded, the
        // default Servizio is kept.
        servizi?.let {
            for (s: Any? in it) {
                if ((s as Servizio).codice == param) {
                    servizio = s
                    break
                }
            }
        }
        // Built-in fallback for the smart TV service when the QR flow requests it and the loaded
        // list has no match.
        if(servizio.codice == "" && param == "INPSsmartTV"){
            servizio = Servizio(
                "INPS Smart TV",
                param,
                null,
                null,
                null,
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

        val cookie: String = AppPreferences.open(this, "Impostazioni")
            .getString("KEY_COOKIE", "") ?: ""
        // Recupera tipiUtente da SharedPreferences
        val tipi: String =
            AppPreferences.open(this, "Impostazioni")
                .getString("KEY_TIPI_UTENTE", "")!!
        // The user types are dot-separated, and trailing empty pieces are dropped: "1.3." gives
        // ["1", "3"]. If splitting leaves nothing, the raw string is used as the single code.
        val derivedCodes: Array<String> = tipi.split("\\.".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray<String>()
        val codes: Array<String> =
            if (derivedCodes.isEmpty()) arrayOf(tipi) else tipi
                .split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray<String>()
        // Auth required with a "newSCCS" session cookie: check user types. No auth: launch with no
        // permission. Auth required without the cookie: start login with request 112.
        if ((servizio.isAuthRequired && cookie.contains("newSCCS"))) {
            var chosenPermission: String? = null
            // The order of the user's codes decides which type is passed on. For example, codes
            // ["3", "1"] against tipiUtente ["1", "3"] choose "3". tipiUtente!! throws if an
            // auth-required service has none.
            for (tipoUtente: String in codes) {
                if (servizio.tipiUtente!!.contains(tipoUtente)) {
                    chosenPermission = tipoUtente
                    break
                }
            }
            if (chosenPermission != null) {
                Log.d("MainActivity", "servizio scelto -> " + param)
                ServiceLauncher(22).avviaServizio(
                    servizio,
                    this,
                    chosenPermission,
                    extraParams,
                    false,
                )
            } else {
                // No user type matches, so a popup is shown that cannot be dismissed by tapping
                // outside it.
                val title = getString(R.string.attenzione)
                val message = resources.getString(R.string.msg_errore_accesso_servizio);
                val buttons = PopupButtons(24)
                val popupFactory = PopupBuilder(this)
                (popupFactory.params as PopupParams).run {
                    this.title = title ?: getString(R.string.attenzione)
                    this.message = message ?: getString(R.string.MessageDialogError)
                    shouldDismissOnClickOutside = false
                }
                popupFactory.setButtons(buttons)
                popupFactory.create().show()
            }
        } else if (!servizio.isAuthRequired) {
            Log.d("MainActivity", "servizio scelto -> " + param)

            ServiceLauncher(22).avviaServizio(servizio, this, "", extraParams, false)
        } else if (!cookie.contains("newSCCS")) {
            val intent = Intent(this, LoginActivityV2::class.java)
            startActivityForResult(intent, 112)
        }
    }

    // Handles install state updates.
    override fun onStateUpdate(state: Any) {
        // State 11 requests completeUpdate and stops listening, so completion is requested only
        // once. State 4 is forwarded to onInstalled. Every other state is ignored.
        when ((state as zza).a) {
            11 -> {
                // Download completed: complete the update and stop listening.
                val updateManager = getUpdateManager()
                val packageName = updateManager.context.packageName
                val service = updateManager.service
                val connection = service.connection
                // With no bound connection the call fails with InstallError(-9). The error is
                // logged only if PlayCore logging is enabled at ERROR (6).
                if (connection == null) {
                    val args = arrayOf<Any>(-9)
                    val logger = UpdateService.LOGGER
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args))
                    }
                    TaskResults.failed(InstallError(-9))
                } else {
                    val args = arrayOf<Any>(packageName)
                    UpdateService.LOGGER.info("completeUpdate(%s)", args)
                    val source = TaskSource()
                    val call = ServiceCall(service, source, source, packageName, 1)
                    // The call is wrapped and posted to the connection's handler, so it runs on
                    // that handler's thread, not the caller's.
                    val posted = ServiceCall(connection, source, source, call, 2)
                    connection.handler().post(posted)
                }
                val currentManager = getUpdateManager()
                synchronized(currentManager) { currentManager.listeners.unregister(this) }
            }
            4 -> run { getUpdateManager().onInstalled(this) }
        }
    }

    /**
     * Calls the logout endpoint and always clears the stored cookies.
     */
    suspend fun logout(client: ApiClient): ApiResponse? {
        // The finally block clears cookies whether the request succeeds, throws or has no
        // endpoint. Any exception in the request yields null.
        return try {
            try {
                // -- Ottieni endpoint disconnessione da file properties
                val endpointLogout = try {
                    val fis = openFileInput("endpoint.properties")
                    val properties = Properties()
                    properties.load(fis)

                    properties.getProperty("endpoint_logout") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }

                // -- Build request
                val requestBuilder = RequestBuilder().apply {
                    RequestUrls.setUrl(this, endpointLogout)

                    RequestParams.add(this, "xml", "1")
                    RequestParams.add(this, "srcPortal", "")
                    // Reads the lazily cached cookie, which is taken once on first access and not
                    // refreshed after clearCookies.
                    headers.append("Cookie", cookie.value as String)
                    headers.append("INPS_PDA_ANDROID", "4.1.3")

                    setMethod(RequestMethods.DEFAULT)
                }

                // -- Chiamata a disconnessione
                RequestStatement(requestBuilder, client).execute()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } finally {
            clearCookies()
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelFactory {
        return FactoryProviders.activityFactory(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful login, answering request 112, retries the service stored in
        // serviceCode.
        if(requestCode == 112 && resultCode == RESULT_OK) {
            ActivityHelper(this)
            abrirServizio(serviceCode)
        }
    }

    /**
     * Edge-to-edge is set before the base onCreate runs. The steps then go in order: topic
     * subscription, QR handling, update check, notification permission, IP sync and content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val detector = DarkModeDetector.DEFAULT
        SystemBars.enableEdgeToEdge(this, BarStyle(-1, -1, 1, detector), BarStyle(-1, -1, 1, detector))
        onCreateInternal(savedInstanceState)

        val topicCallback = TopicCallback(this, 0)

        // -- leggo endpoint da file config
        val endpointNomeTopic = try {
            val fis = openFileInput("endpoint.properties")
            val properties = Properties()
            properties.load(fis)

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
                // Exceptions thrown at call time are logged here. The asynchronous subscription
                // result goes to the TaskListener.
                val firebaseMessaging = FirebaseMessaging.c()
                firebaseMessaging
                    .i(endpointNomeTopic)
                    .b(TaskListener(12, topicCallback))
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
        // "codeTV=" marks a smart TV QR code. "platform=tizen" selects TIZEN, and any other code
        // selects ANDROID.
        if (dataStringQrCode != null) {
            val codeSmartTV = if (dataStringQrCode.contains("codeTV=")) true else false
            val isTizen = if (dataStringQrCode.contains("platform=tizen")) true else false
            val codePlatform = if (isTizen) {
                SmartTvPlatform.TIZEN
            } else {
                SmartTvPlatform.ANDROID
            }
            if (codeSmartTV) {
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
                    val handler: ServiziHandler = ServiziHandler()

                    // set handler
                    xmlReader.contentHandler = handler

                    // create input source from streaming data
                    val targetReader: Reader = InputStreamReader(targetStream)
                    val inputSource: InputSource = InputSource(targetReader)

                    // parse the data
                    xmlReader.parse(inputSource)
                    // If reading or parsing fails, servizi stays as it was, so abrirServizio falls
                    // back to the built-in smart TV service.
                    servizi = handler.servizi

                } catch (e: Exception) {
                    Log.e("MainActivity", "errore lettura", e)
                }
                // Everything after the first "codeTV=": "x?codeTV=AB12&platform=tizen" gives
                // "AB12&platform=tizen". The "0" default never applies, because this branch
                // requires the marker.
                val codSmartTV = dataStringQrCode.substringAfter("codeTV=", "0")

                // Set before abrirServizio so the launcher receives them. They remain set for
                // later calls, including the retry after login.
                extraParams = LinkedHashMap()
                extraParams!!["association_code_from_qr"] = codSmartTV
                extraParams!!["smart_tv_platform"] = codePlatform.name
                abrirServizio("INPSsmartTV")
            }
        }

        // Requests the update info; without a bound service the task fails with error -9.
        val updateManager = getUpdateManager()
        val packageName = updateManager.context.packageName
        val service = updateManager.service
        val connection = service.connection
        // Only the success result of this task is observed, through the listener below.
        val appUpdateInfoTask: UpdateTask
        if (connection == null) {
            val args = arrayOf<Any>(-9)
            val logger = UpdateService.LOGGER
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args))
            }
            appUpdateInfoTask = TaskResults.failed(InstallError(-9))
        } else {
            val args = arrayOf<Any>(packageName)
            UpdateService.LOGGER.info("requestUpdateInfo(%s)", args)
            val source = TaskSource()
            val call = ServiceCall(service, source, packageName, source)
            val posted = ServiceCall(connection, source, source, call, 2)
            connection.handler().post(posted)
            appUpdateInfoTask = source.task
        }

        val updateInfoCallback = UpdateInfoCallback(19, this)
        appUpdateInfoTask.addSuccessListener(TaskListener(10, updateInfoCallback))

        // check notification permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Checks.checkSelfPermission(
                    this,
                    "android.permission.POST_NOTIFICATIONS"
                ) !=
                PackageManager.PERMISSION_GRANTED &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ) {
                // Requested only on API 33 and later, and only while the permission is not
                // granted.
                mWriteScopedStoragePermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            }
        }

        // needIpSync is evaluated once. When true, the sync is launched in this activity's
        // lifecycle scope.
        if (needIpSync.value as Boolean)
            Coroutines.launch(LifecycleScopes.of(this), null, null, IpSyncTask(2, null), 3)

        val content = MainContent(5, this)
        ComposeHost.setContent(this, ComposableBlock(-690361277, content, true))
    }
}
