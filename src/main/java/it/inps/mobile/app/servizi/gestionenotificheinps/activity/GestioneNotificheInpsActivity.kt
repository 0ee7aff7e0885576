package it.inps.mobile.app.servizi.gestionenotificheinps.activity

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.core.ActivityHolder
import app.core.AppUtils
import app.core.ComponentHolder
import app.core.ComponentManager
import app.core.ConnectionHolder
import app.core.ContentTypeHelper
import app.core.ContextAvailableListener
import app.core.DefaultsHolder
import app.core.NavigationHelper
import app.core.ServiziBinding
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R

/**
 * Screen hosting the notifications navigation graph; owns a lazily created ComponentManager.
 */
class GestioneNotificheInpsActivity : DefaultsHolder, ComponentHolder {
    var stateHelper: ConnectionHolder? = null
    /**
     * Volatile so a thread taking the unlocked fast path in componentManager sees a fully built
     * instance.
     */
    @Volatile
    var componentManagerInstance: ComponentManager? = null
    val lock = Any()
    var injected = false

    companion object {
        var serviziList: List<*>? = null
    }

    constructor() {
        addOnContextAvailableListener(ContextAvailableListener(this, 2))
    }

    override fun onSupportNavigateUp(): Boolean {
        return NavigationHelper.of(this).isHandled() || super.onSupportNavigateUp()
    }

    val componentManager: ComponentManager
        get() {
            if (componentManagerInstance == null) {
                synchronized (lock) {
                    // Second check under the lock stops two threads each creating a
                    // ComponentManager; the outer check skips locking once it is set.
                    if (componentManagerInstance == null) {
                        componentManagerInstance = ComponentManager(this)
                    }
                }
            }
            return componentManagerInstance!!
        }

    /**
     * Runs super.onCreate first; stateHelper is set only when the application is a
     * ComponentHolder, otherwise it stays null.
     */
    fun performOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is ComponentHolder) {
            stateHelper = componentManager.stateHelper()
            // The listener is attached only while the helper is enabled.
            if (stateHelper!!.isEnabled) {
                stateHelper!!.listener = defaultViewModelCreationExtras
            }
        }
    }

    override fun getGeneratedComponent(): Any {
        return componentManager.getGeneratedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val factory = super.getDefaultViewModelProviderFactory()
        return AppUtils.createFactory(this, factory)
    }

    /**
     * Unsynchronized lazy; the first access happens in onCreate on the main thread.
     */
    val binding: ServiziBinding by lazy(LazyThreadSafetyMode.NONE) { ServiziBinding.inflate(layoutInflater) }

    override fun onCreate(bundle: Bundle?) {
        performOnCreate(bundle)
        window.clearFlags(67108864)
        window.addFlags(Int.MIN_VALUE)
        val windowInsetsHelper = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsHelper.isAppearanceLightStatusBars = true
        window.statusBarColor = Color.WHITE
        setContentView(binding.root)
        val servizioSelezionato: Servizio
        val extras = intent.extras
        if (extras != null) {
            val isFromPortal = extras.getString("SRC_PORTAL", "") == "1"
            servizioSelezionato = extras.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }
        if (supportActionBar != null) supportActionBar!!.hide()
        // Needs setContentView above so the container exists; a missing fragment throws here.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment?)!!.navController
        try {
            // A failure to attach is only logged, and the screen still opens.
            ContentTypeHelper.attach(this, navController)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        window.setSoftInputMode(3)

        ActivityHolder(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener set in performOnCreate so the helper no longer points into this
        // activity.
        if (stateHelper != null) {
            stateHelper!!.listener = null
        }
    }
}
