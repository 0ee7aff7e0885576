/*
 * Hosts the smart-TV login flow. It picks a Compose screen from the "smart_tv_platform" extra,
 * gives that screen the SmartTvLoginViewModel's UI state, and sends the screen's actions back to
 * the view model. The view model comes from the overridden factory, which passes it the stored
 * cookie, the lazily read token endpoint and the session and token stores. Lifecycle callbacks
 * forward cast discovery and cast session events to the view model, and a collector on the menu
 * state shows the cast overlay or rebuilds the options menu. Logout sends a GET that carries the
 * saved cookie, then always wipes cookies and the session.
 */
package it.inps.mobile.app.servizi.smarttv.activity

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.core.internal.view.SupportMenuItem
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.mediarouter.app.MediaRouteActionProvider
import app.core.ContactEvent
import app.core.DisposeCastEvent
import app.core.HttpClientSetup
import app.core.PreferencesHelper
import app.core.ResumeCastEvent
import app.core.SessionStore
import app.core.SmartTvLoginViewModel
import app.core.StartDiscoveryEvent
import app.core.StopDiscoveryEvent
import app.core.TokenStore
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.google.android.gms.common.internal.Preconditions
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.ActivitySmartTvBinding
import it.inps.mobile.app.servizi.smarttv.screen.AndroidTvLoginScreen
import it.inps.mobile.app.servizi.smarttv.screen.SmartTvLoginScreen
import it.inps.mobile.app.servizi.smarttv.viewmodel.SmartTvLoginScreenUiState
import it.inps.sirio.theme.SirioTheme
import o.BaseActivity
import androidx.lifecycle.lifecycleScope
import app.core.MenuInvalidatedEvent
import app.core.OverlayShownEvent
import kotlinx.coroutines.launch
import java.util.Properties

class SmartTvActivity :
    BaseActivity(),
    GeneratedComponentManager<Any> {

    /**
     * Set in onCreateBase only when the application is a generated component manager, and cleared
     * in onDestroy.
     */
    private var castManager: SavedStateHandleHolder? = null

    /**
     * Unsynchronized lazy: binding() is only called from onCreate, on the main thread.
     */
    private val bindingLazy = lazy(
        LazyThreadSafetyMode.NONE
    ) {
        ActivitySmartTvBinding.inflate(layoutInflater)
    }

    /**
     * Reads the "endpoint_passi_gettokentv" key from the app-private "endpoint.properties" file. A
     * missing file, a read error or an absent key all give an empty string, and ifEmpty swaps that
     * for the built-in default address. It is computed once, the first time the view model factory
     * runs.
     */
    val requestUrl: String by lazy { (
        try {
            val fis = openFileInput("endpoint.properties")
            val properties = Properties()
            fis.use { properties.load(it) }
            properties.getProperty("endpoint_passi_gettokentv") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        ).ifEmpty {
        "https://webservices.example/AS0207/passiservizife/smarttv/getTokenTv"
    } }

    /**
     * Created on first use; sessionStore() hands the same instance to the view model and to
     * clearSession.
     */
    private val sessionStoreLazy = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        SessionStore(this)
    }
    /**
     * Only this instance reaches the view model, through the factory initializer.
     */
    private val tokenStoreLazy = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        TokenStore(this)
    }
    /**
     * Resolved through this activity's ViewModelStore with the overridden factory, so one view
     * model outlives configuration changes.
     */
    val viewModelLazy = ViewModelLazy(
        SmartTvLoginViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    var injected = false
    private val componentLock = Any()
    /**
     * Volatile, so a manager written under componentLock is seen by threads that read it without
     * taking the lock.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    /**
     * Owned by the activity and closed in onDestroy.
     */
    private val uiStateHolder: HttpClient = HttpClient(HttpClientSetup(12))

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
     * Removes the saved cookie from the "Impostazioni" preferences, deletes every WebView cookie,
     * then empties the session store.
     */
    fun clearSession() {
        val prefs = PreferencesHelper.getPreferences(this, "Impostazioni")
        prefs.edit().remove("KEY_COOKIE").apply()

        // From API 22, removeAllCookies plus flush writes the deletion to storage. Older releases
        // need a CookieSyncManager started around the removal and synced afterwards.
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
        // This lambda is the dark-mode detector of SystemBarStyle.auto. It always returns true, so
        // both bars are styled as in dark mode.
        val lightMode = { _: android.content.res.Resources -> true }
        enableEdgeToEdge(
            SystemBarStyle.auto(-1, -1, lightMode),
            SystemBarStyle.auto(-1, -1, lightMode)
        )
        // Replaces super.onCreate, so the Hilt saved-state setup happens before the content view
        // is set.
        onCreateBase(savedInstanceState)
        setContentView(binding().root)
        TokenStore(this)
        // A missing extra means "ANDROID". Any other value, compared ignoring case, takes the
        // non-Android path: the action bar is hidden and SmartTvLoginScreen is used.
        var platform = intent.extras?.getString("smart_tv_platform")
        if (platform == null) {
            platform = "ANDROID"
        }
        // The log only reports a "TIZEN" match; the branches below only tell "ANDROID" apart from
        // everything else.
        Log.d("SmartTvActivity", "isFromSamsungDevice: ${
            platform.equals(
                "TIZEN",
                ignoreCase = true
            )
        }")
        if (platform.equals("ANDROID", ignoreCase = true)) {
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.show()
                actionBar.setCustomView(R.layout.inpsmobile_sirio_appnavigationlogo)
            }
        } else {
            supportActionBar?.hide()
        }

        // Collection starts in onCreate, before any options menu exists. An overlay request that
        // arrives that early shows nothing, because mediaRouteMenuItem is still null;
        // OverlayShownEvent is still sent.
        lifecycleScope.launch {
            viewModel().menuState.collect { menuState ->
                if (menuState.showIntroductoryOverlay) {
                    showIntroductoryOverlay()
                    viewModel().handleEvent(OverlayShownEvent)
                }
                if (menuState.invalidateOptionsMenu) {
                    invalidateOptionsMenu()
                    viewModel().handleEvent(MenuInvalidatedEvent)
                }
            }
        }

        // The platform is captured once here. On recomposition the current state is read from
        // getUiState(), and every screen action goes to handleEvent.
        binding().composeView.setContent {
            PlatformLoginContent(viewModel().getUiState(), { viewModel().handleEvent(it) }, platform)
        }
    }

    /**
     * Sends a GET to "endpoint_logout" with xml=1, an empty srcPortal, the saved cookie and a
     * fixed custom header; the URL is empty when the file or key is missing. Any exception gives
     * null. The finally block runs clearSession after the request, whether it succeeded or not, so
     * the local session is wiped even when the server is unreachable.
     */
    suspend fun requestLogout(client: HttpClient): HttpResponse? {
        try {
            var endpointLogout: String
            try {
                val fis = openFileInput("endpoint.properties")
                val properties = Properties()
                fis.use { properties.load(it) }
                endpointLogout = properties.getProperty("endpoint_logout") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                endpointLogout = ""
            }
            val builder = HttpRequestBuilder()
            builder.url(endpointLogout)
            builder.parameter("xml", "1")
            builder.parameter("srcPortal", "")
            val headers = builder.headers
            // Read before the finally block clears it, so the request still carries the cookie
            // being logged out.
            val cookie = PreferencesHelper.getPreferences(this, "Impostazioni").getString("KEY_COOKIE", "")
            headers.append("Cookie", cookie ?: "")
            headers.append("INPS_PDA_ANDROID", "4.1.3")
            builder.method = HttpMethod.Get
            return HttpStatement(builder, client).execute()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            clearSession()
        }
    }

    /**
     * Only "ANDROID", in any case, gets AndroidTvLoginScreen; every other platform gets
     * SmartTvLoginScreen. Both are wrapped in SirioTheme(false).
     */
    @Composable
    fun PlatformLoginContent(
        state: SmartTvLoginScreenUiState,
        onAction: (ContactEvent) -> Unit,
        platform: String
    ) {
        if (platform.equals("ANDROID", ignoreCase = true)) {
            AndroidLoginContent(state, onAction)
        } else {
            SirioTheme(false) {
                SmartTvLoginScreen(state, onAction, this@SmartTvActivity)
            }
        }
    }

    @Composable
    fun AndroidLoginContent(
        state: SmartTvLoginScreenUiState,
        onAction: (ContactEvent) -> Unit
    ) {
        SirioTheme(false) {
            AndroidTvLoginScreen(state, onAction, this@SmartTvActivity)
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * The first check skips the lock once the manager exists. The second check, inside the lock,
     * stops two threads from both creating one.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * An invalid holder gets this activity's default creation extras before any view model is
     * requested, so createSavedStateHandle in the factory has extras to read.
     */
    fun onCreateBase(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            castManager = componentManager().savedStateHandleHolder
            if (castManager!!.isInvalid()) {
                castManager!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }
    /**
     * Set at the end of onCreateOptionsMenu; before that, no overlay can be shown.
     */
    private var mediaRouteMenuItem: MenuItem? = null
    /**
     * The overlay currently on screen, if any; it is replaced or removed before a new one is
     * built.
     */
    private var miniController: IntroductoryOverlay? = null
    /**
     * A shown introductory overlay is removed. While the media route item is visible, its overlay
     * is shown again by a posted action on the main looper.
     */
    fun cleanupCastViews() {
        if (miniController != null) {
            val overlay = miniController
            overlay!!.remove()
            miniController = null
        }

        if (mediaRouteMenuItem != null && mediaRouteMenuItem!!.isVisible) {
            // Posting to the main looper runs the show after onCreateOptionsMenu has returned.
            Handler(Looper.getMainLooper()).post { showIntroductoryOverlay() }
        }
    }

    /**
     * Inflates the cast menu and fails with IllegalArgumentException if the route item is missing.
     * A failure to load CastContext is logged and tolerated, and CastButtonFactory then wires the
     * button. The item is stored and cleanupCastViews runs, so an overlay from an earlier menu is
     * removed and posted again.
     */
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
            Log.e(
                "CastContext",
                    "Failed to load module from Google Play services. Cast will not work properly. Might due to outdated Google Play services. Ignoring this failure silently.",
                    e
            )
            castContext = null
        }
        var useCastDialog = false
        if (castContext != null) {
            Preconditions.checkMainThread("Must be called from the main thread.")
            // The served CastOptions give no public dialog mode (1: the Cast SDK's own device
            // dialog): the default media router dialog is used.
            useCastDialog = false
        }
        try {
            // Only SupportMenuItem exposes a support action provider; any other item gives null,
            // and the provider setup below is skipped.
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
                    Log.e(
                        "CastContext",
                            "Failed to load module from Google Play services. Cast will not work properly. Might due to outdated Google Play services. Ignoring this failure silently.",
                            e
                    )
                    providerCastContext = null
                }
                var alwaysVisible = false
                if (providerCastContext != null) {
                    Preconditions.checkMainThread("Must be called from the main thread.")
                    if (useCastDialog) {
                        alwaysVisible = true
                    }
                }

                if (alwaysVisible) {
                    mediaRouteActionProvider.setAlwaysVisible(true)
                }
            }
            // This library call throws IllegalArgumentException when the item has no
            // MediaRouteActionProvider; the catch below rethrows it with its own message.
            CastButtonFactory.setUpMediaRouteButton(applicationContext, menu, R.id.media_route_menu_item)
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException("menu item with ID 2131362330 doesn't have a MediaRouteActionProvider.", e)
        }
        // Stored only after the button setup succeeds, so a failed setup leaves the earlier item
        // in place.
        mediaRouteMenuItem = menuItem
        cleanupCastViews()
        return true
    }

    /**
     * Any current overlay is removed first, so at most one is tracked. A new one is built only for
     * a visible route item, and setSingleTime lets the Cast framework show it only once.
     */
    fun showIntroductoryOverlay() {
        miniController?.remove()
        val item = mediaRouteMenuItem
        if (item != null && item.isVisible) {
            miniController = IntroductoryOverlay.Builder(this, item)
                .setTitleText(getString(R.string.smarttv_servizio_title))
                .setSingleTime()
                .build()
            miniController!!.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and also closes the HTTP client, which can't be reused after
        // this.
        castManager?.clear()
        uiStateHolder.close()
    }

    /**
     * Paired with onResume: cast session events run between onResume and onPause, and discovery
     * runs between onStart and onStop.
     */
    override fun onPause() {
        viewModel().handleEvent(DisposeCastEvent)
        super.onPause()
    }

    override fun onResume() {
        viewModel().handleEvent(ResumeCastEvent(this))
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        viewModel().handleEvent(StartDiscoveryEvent)
    }

    override fun onStop() {
        viewModel().handleEvent(StopDiscoveryEvent)
        super.onStop()
    }

    /**
     * Each access builds a new factory. The cookie is read when the view model is created, so a
     * cookie saved later never reaches a view model that already exists.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer {
                val cookie = PreferencesHelper.getPreferences(this@SmartTvActivity, "Impostazioni").getString("KEY_COOKIE", "") ?: ""
                SmartTvLoginViewModel(this@SmartTvActivity, tokenStoreLazy.value, sessionStore(), cookie, requestUrl, createSavedStateHandle())
            }
        }
}
