/*
 * Starts a screen that reads SRC_PORTAL and a Servizio from its launch extras, paints a white
 * status bar with dark icons and shows Compose content from ScreenSetupValues.DEFAULT. It runs its
 * own Hilt wiring: a lazily built ActivityComponentManager supplies generatedComponent() and the
 * SavedStateHandleHolder. onCreate must go through injectActivity first, and onDestroy clears the
 * holder that injectActivity stored.
 */
package it.inps.mobile.app.servizi.statodomanda.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.activity.compose.setContent
import androidx.core.view.WindowInsetsControllerCompat
import app.core.ComponentInjector
import common.ScreenSetupValues
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import it.inps.mobile.app.model.Servizio
import timber.log.Timber

class StatoDomandaActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val tag: String = "StatoDomandaActivity"

    var injected = false
    private var srcPortal: String = ""

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock: Any = Object()

    var componentHolder: SavedStateHandleHolder? = null

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock, and the second
     * null check under the lock ensures only one manager is built per activity.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = ActivityComponentManager(this@StatoDomandaActivity)
                }
            }
        }
        return this.componentManager!!
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    init {
        addOnContextAvailableListener(ComponentInjector(this, 3))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory,
        )

    fun injectActivity(bundle: Bundle?) {
        // super.onCreate is called here rather than in onCreate, so onCreate must call
        // injectActivity once, before any other setup.
        super.onCreate(bundle)

        // The holder is only set when the application implements GeneratedComponentManager; otherwise it stays null.
        if (this.application is GeneratedComponentManager<*>) {
            this.componentHolder = getComponentManager().getSavedStateHandleHolder().apply {
                // When the holder reports itself invalid, it is handed the activity's
                // defaultViewModelCreationExtras before being stored.
                if (this.isInvalid()) {
                    this.setExtras(defaultViewModelCreationExtras)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectActivity(savedInstanceState)
        intent.extras?.let {
            // A missing key gives an empty string, and the value "1" is also reset to empty, so
            // both cases end the same.
            srcPortal = it.getString("SRC_PORTAL", "")

            if (srcPortal == "1")
                srcPortal = ""


            val servizioSelezionato = it.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio

        }
        supportActionBar?.hide()
        // A translucent status bar flag would override statusBarColor, and the system paints the
        // bar colour only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Dark status bar icons on the white status bar
        window.decorView.let { decorView ->
            WindowInsetsControllerCompat(window, decorView)
        }.isAppearanceLightStatusBars = true
        window.statusBarColor = Color.WHITE
        setContent(content = ScreenSetupValues.DEFAULT)
        Timber.d("$tag/onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. skips clearing when injectActivity never stored a holder.
        componentHolder?.clear()
    }
}
