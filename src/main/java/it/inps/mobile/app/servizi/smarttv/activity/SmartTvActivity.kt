package it.inps.mobile.app.servizi.smarttv.activity

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import androidx.compose.runtime.Composable
import androidx.mediarouter.app.MediaRouteActionProvider
import app.core.ActivityInitListener
import app.core.ActivitySmartTvBinding
import app.core.AppTheme
import app.core.BaseActivity
import app.core.CastAnalytics
import app.core.CastButtonSetup
import app.core.CastContext
import app.core.CastDialogFactory
import app.core.CastEvent
import app.core.CastOverlayView
import app.core.ComponentManager
import app.core.ComposableLambdaHolder
import app.core.CoroutineLaunchers
import app.core.EdgeToEdge
import app.core.GeneratedComponentOwner
import app.core.HttpClient
import app.core.HttpClientConfigBlock
import app.core.HttpClients
import app.core.HttpMethod
import app.core.HttpRequestBuilder
import app.core.HttpResponse
import app.core.HttpStatement
import app.core.LazyViewModel
import app.core.LifecycleScopes
import app.core.LightModeDetector
import app.core.LoginActionHandler
import app.core.MainThreadAction
import app.core.OnPauseEvent
import app.core.OnResumeEvent
import app.core.OnStartEvent
import app.core.OnStopEvent
import app.core.Preconditions
import app.core.PreferencesHelper
import app.core.RequestParameters
import app.core.RequestUrls
import app.core.SavedStateHolder
import app.core.SessionStore
import app.core.SmartTvContentLambda
import app.core.SmartTvEffectCollector
import app.core.SmartTvLoginViewModel
import app.core.SmartTvStateCollector
import app.core.SupportMenuItem
import app.core.SystemBarStyle
import app.core.TokenStore
import app.core.ViewModelFactories
import app.core.ViewModelFactory
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.smarttv.viewmodel.SmartTvLoginScreenUiState
import java.lang.ref.WeakReference
import java.util.Properties

class SmartTvActivity :
    BaseActivity(),
    GeneratedComponentOwner {

    private var castManager: SavedStateHolder? = null

    init {
        addOnContextAvailableListener(ActivityInitListener(this, 10))
    }

    /**
     * Not synchronized. The shown reads all happen on the main thread, starting in onCreate().
     */
    private val bindingLazy = lazy(
        LazyThreadSafetyMode.NONE
    ) {
        ActivitySmartTvBinding.inflate(layoutInflater)
    }

    /**
     * Read once while the activity is constructed. A missing file, a missing key, an empty value
     * or any exception all give an empty string, which falls back to the built-in URL below.
     */
    private val requestUrl: String = (
        try {
            val fis = openFileInput("endpoint.properties")
            val properties = Properties()
            properties.load(fis)
            properties.getProperty("endpoint_passi_gettokentv") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        ).ifEmpty {
        "https://webservices.example/AS0207/passiservizife/smarttv/getTokenTv"
    }

    private val sessionStoreLazy = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        SessionStore(this)
    }
    private val tokenStoreLazy = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        TokenStore(this)
    }
    val viewModelLazy = LazyViewModel(
        SmartTvLoginViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    var injected = false
    private val componentLock = Any()
    @Volatile
    private var componentManager: ComponentManager? = null

    private val uiStateHolder: HttpClient = HttpClients.create(HttpClientConfigBlock(12))

    private fun binding(): ActivitySmartTvBinding {
        return bindingLazy.value
    }

    private fun sessionStore(): SessionStore {
        return sessionStoreLazy.value
    }

    fun viewModel(): SmartTvLoginViewModel {
        return viewModelLazy.value
    }

    /**
     * Clears state in this order: the stored cookie preference, then WebView cookies, then the
     * session store.
     */
    fun clearSession() {
        val prefs = PreferencesHelper.getPreferences(this, "Impostazioni")
        prefs.edit().remove("KEY_COOKIE").apply()

        // From API 22 on, CookieManager removes and flushes cookies itself. Older releases need
        // CookieSyncManager to push the removal to storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            val cookieSyncMngr = CookieSyncManager.createInstance(this)
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }

        sessionStore().clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val lightMode = LightModeDetector.INSTANCE
        EdgeToEdge.enable(
            this,
            SystemBarStyle(-1, -1, 1, lightMode),
            SystemBarStyle(-1, -1, 1, lightMode)
        )
        // This calls super.onCreate(). It must run before setContentView() and before the
        // ViewModel and component manager are used.
        onCreateBase(savedInstanceState)
        setContentView(binding().root)
        TokenStore(this)
        // A missing extra counts as "ANDROID". All platform checks ignore case.
        var platform = intent.extras?.getString("smart_tv_platform")
        if (platform == null) {
            platform = "ANDROID"
        }
        Log.d("SmartTvActivity", "isFromSamsungDevice: ${
            platform.equals(
                "TIZEN",
                ignoreCase = true
            )
        }")
        // Only the Android platform keeps the action bar, showing the logo view. Every other
        // platform hides it.
        if (platform.equals("ANDROID", ignoreCase = true)) {
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.show()
                actionBar.setCustomView(R.layout.inpsmobile_sirio_appnavigationlogo)
            }
        } else {
            supportActionBar?.hide()
        }

        // The state and effect collectors are separate coroutines tied to this activity's
        // lifecycle scope.
        CoroutineLaunchers.launch(
            LifecycleScopes.of(this),
            null,
            null,
            SmartTvStateCollector(this, null),
            3
        )
        CoroutineLaunchers.launch(
            LifecycleScopes.of(this),
            null,
            null,
            SmartTvEffectCollector(this, null),
            3
        )

        binding().composeView.setContent(
            ComposableLambdaHolder(
                411843265,
                SmartTvContentLambda(15, this, platform),
                true
            )
        )
    }

    /**
     * Returns null if building or sending the request throws. The finally block clears the session
     * on every path, so local logout happens even when the server call fails.
     */
    suspend fun requestLogout(client: HttpClient): HttpResponse? {
        try {
            var endpointLogout: String
            // Any failure to read the endpoint leaves it empty. The request is still built with
            // that empty URL.
            try {
                val fis = openFileInput("endpoint.properties")
                val properties = Properties()
                properties.load(fis)
                endpointLogout = properties.getProperty("endpoint_logout") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                endpointLogout = ""
            }
            val builder = HttpRequestBuilder()
            RequestUrls.url(builder, endpointLogout)
            RequestParameters.parameter(builder, "xml", "1")
            RequestParameters.parameter(builder, "srcPortal", "")
            val headers = builder.headers
            // The stored cookie is read here, inside the try, before the finally block removes it
            // in clearSession().
            val cookie = PreferencesHelper.getPreferences(this, "Impostazioni").getString("KEY_COOKIE", "")
            headers.append("Cookie", cookie ?: "")
            headers.append("INPS_PDA_ANDROID", "4.1.3")
            // The statement below runs only on this client, which the caller passes in.
            builder.method = HttpMethod.LOGOUT_METHOD
            return HttpStatement(builder, client).execute()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            clearSession()
        }
    }

    @Composable
    fun PlatformLoginContent(
        state: SmartTvLoginScreenUiState,
        onAction: LoginActionHandler,
        platform: String
    ) {
        // The Android platform gets AndroidTvLoginScreen. Any other value, "TIZEN" included, gets
        // SmartTvLoginScreen.
        if (platform.equals("ANDROID", ignoreCase = true)) {
            AndroidLoginContent(state, onAction)
        } else {
            AppTheme(false) {
                SmartTvLoginScreen(state, onAction, this@SmartTvActivity)
            }
        }
    }

    @Composable
    fun AndroidLoginContent(
        state: SmartTvLoginScreenUiState,
        onAction: LoginActionHandler
    ) {
        AppTheme(false) {
            AndroidTvLoginScreen(state, onAction, this@SmartTvActivity)
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    fun componentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun onCreateBase(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // castManager stays null unless the application is a GeneratedComponentOwner. The
        // safe-call in onDestroy() covers that case.
        if (application is GeneratedComponentOwner) {
            castManager = componentManager().savedStateHolder()
            // Creation extras are attached only when the holder reports itself invalid.
            // onDestroy() clears them again.
            if (castManager!!.isInvalid()) {
                castManager!!.extras = defaultViewModelCreationExtras
            }
        }
    }
    private var mediaRouteMenuItem: MenuItem? = null
    private var miniController: CastOverlayView? = null
    /**
     * The overlay is taken off the decor view and released only while it is showing and still has
     * an activity. The media route item is handled by a posted action on the main looper.
     */
    fun cleanupCastViews() {
        if (miniController != null && miniController!!.isShowing) {
            val overlay = miniController
            val activity = overlay!!.activity
            if (activity != null) {
                val parent = activity.window.decorView as ViewGroup
                parent.removeView(overlay)
                overlay.release()
            }
        }

        if (mediaRouteMenuItem != null && mediaRouteMenuItem!!.isVisible) {
            Handler(Looper.getMainLooper()).post(MainThreadAction(13, this, mediaRouteMenuItem))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_cast, menu)
        val applicationContext = applicationContext
        Preconditions.checkMainThread("Must be called from the main thread.")
        val menuItem = menu.findItem(R.id.media_route_menu_item)
            ?: throw IllegalArgumentException("menu doesn't contain a menu item whose ID is 2131362330.")
        Preconditions.checkMainThread("Must be called from the main thread.")
        var castContext: CastContext?
        try {
            castContext = CastContext.getSharedInstance(applicationContext)
        } catch (e: RuntimeException) {
            val logger = CastContext.LOGGER
            Log.e(
                logger.tag,
                logger.format(
                    "Failed to load module from Google Play services. Cast will not work properly. Might due to outdated Google Play services. Ignoring this failure silently.",
                    arrayOf<Any?>(e)
                )
            )
            castContext = null
        }
        var useCastDialog = false
        if (castContext != null) {
            Preconditions.checkMainThread("Must be called from the main thread.")
            // Dialog mode 1 selects the Cast SDK's own device dialog instead of the default media
            // router dialog.
            useCastDialog = castContext.options.dialogMode == 1
        }
        var dialogFactory: CastDialogFactory? = null
        try {
            val actionProvider = if (menuItem is SupportMenuItem) {
                menuItem.getSupportActionProvider()
            } else {
                Log.w(
                    "MenuItemCompat",
                    "getActionProvider: item does not implement SupportMenuItem; returning null"
                )
                null
            }
            val mediaRouteActionProvider = actionProvider as MediaRouteActionProvider?
            if (mediaRouteActionProvider != null) {
                Preconditions.checkMainThread("Must be called from the main thread.")
                var providerCastContext: CastContext?
                try {
                    providerCastContext = CastContext.getSharedInstance(applicationContext)
                } catch (e: RuntimeException) {
                    val logger = CastContext.LOGGER
                    Log.e(
                        logger.tag,
                        logger.format(
                            "Failed to load module from Google Play services. Cast will not work properly. Might due to outdated Google Play services. Ignoring this failure silently.",
                            arrayOf<Any?>(e)
                        )
                    )
                    providerCastContext = null
                }
                var alwaysVisible = false
                if (providerCastContext != null) {
                    Preconditions.checkMainThread("Must be called from the main thread.")
                    if (providerCastContext.options.dialogMode == 1) {
                        alwaysVisible = true
                    }
                }

                // The always-visible flag is set only once. The button is updated only if it
                // already exists.
                if (alwaysVisible && !mediaRouteActionProvider.h) {
                    mediaRouteActionProvider.h = true
                    mediaRouteActionProvider.h()
                    val button = mediaRouteActionProvider.g
                    if (button != null) {
                        button.setAlwaysVisible(mediaRouteActionProvider.h)
                    }
                }
            }
            if (useCastDialog) {
                // A single shared dialog factory is kept. The analytics event is logged only when
                // it is first created.
                if (CastDialogFactory.instance == null) {
                    val factory = CastDialogFactory()
                    CastAnalytics.log(CastEvent.CAST_DEVICE_DIALOG_FACTORY_INSTANTIATED)
                    CastDialogFactory.instance = factory
                }
                dialogFactory = CastDialogFactory.instance
            }
            CastButtonSetup.setUp(applicationContext, menuItem, dialogFactory)
            // Weak references, so this shared list does not keep the menu item or its activity
            // alive.
            CastButtonSetup.menuItems.add(WeakReference(menuItem))
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException("menu item with ID 2131362330 doesn't have a MediaRouteActionProvider.", e)
        }
        CastAnalytics.log(
            if (useCastDialog) CastEvent.CAST_SDK_DEFAULT_DEVICE_DIALOG else CastEvent.CAST_DEFAULT_MEDIA_ROUTER_DIALOG
        )
        mediaRouteMenuItem = menuItem
        // Runs after mediaRouteMenuItem is assigned, so the cleanup sees the new item.
        cleanupCastViews()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        castManager?.extras = null
    }

    /**
     * Pause and stop reach the ViewModel before the framework callback. Start reaches it after.
     */
    override fun onPause() {
        viewModel().handleEvent(OnPauseEvent)
        super.onPause()
    }

    override fun onResume() {
        viewModel().handleEvent(OnResumeEvent(this))
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        viewModel().handleEvent(OnStartEvent)
    }

    override fun onStop() {
        viewModel().handleEvent(OnStopEvent)
        super.onStop()
    }

    /**
     * Wraps the superclass factory. viewModelLazy reads it lazily through
     * defaultViewModelProviderFactory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelFactory {
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory())
    }
}
