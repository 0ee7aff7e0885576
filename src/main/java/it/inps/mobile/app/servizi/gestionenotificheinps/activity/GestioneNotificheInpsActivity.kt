/*
 * Hosts the notification-management screen. It inflates a view binding, paints the status bar
 * white with dark icons, and ties the action bar to the controller of the nav host fragment; the
 * same controller handles Up navigation. Alongside this it keeps hand-written Hilt plumbing: a
 * lazily created ActivityComponentManager supplies the generated component and the
 * SavedStateHandleHolder, which performOnCreate prepares and onDestroy clears. onCreate must call
 * performOnCreate first so that the base activity is created before any window or view work.
 */
package it.inps.mobile.app.servizi.gestionenotificheinps.activity

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.core.ActivityHolder
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.GestionenotificheinpsActivityBinding
import o.BaseActivity

class GestioneNotificheInpsActivity : BaseActivity, GeneratedComponentManager<Any> {
    /**
     * Set only when the application is itself a generated component manager, otherwise it stays
     * null; onDestroy checks for this before clearing it.
     */
    var stateHelper: SavedStateHandleHolder? = null
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager in the
     * double-checked getter below.
     */
    @Volatile
    var componentManagerInstance: ActivityComponentManager? = null
    val lock = Any()
    var injected = false

    companion object {
        var serviziList: List<*>? = null
    }

    constructor()

    override fun onSupportNavigateUp(): Boolean {
        // The nav controller pops its own back stack first; the default Up handling runs only when
        // it cannot go up.
        return findNavController(R.id.nav_host_fragment_container).navigateUp() || super.onSupportNavigateUp()
    }

    val componentManager: ActivityComponentManager
        get() {
            // Double-checked locking: the outer check skips the lock once the manager exists, and
            // the inner check stops two threads that both saw null from each creating a manager.
            if (componentManagerInstance == null) {
                synchronized (lock) {
                    if (componentManagerInstance == null) {
                        componentManagerInstance = ActivityComponentManager(this)
                    }
                }
            }
            return componentManagerInstance!!
        }

    /**
     * Runs the base onCreate first, then takes the saved-state holder only if the application is a
     * component manager; an invalid holder is given the default view-model creation extras.
     */
    fun performOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is GeneratedComponentManager<*>) {
            stateHelper = componentManager.savedStateHandleHolder
            if (stateHelper!!.isInvalid()) {
                stateHelper!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        return super.defaultViewModelProviderFactory
    }

    /**
     * Created on first access with no locking, which suits its use from the UI thread in
     * onCreate's setContentView.
     */
    val binding: GestionenotificheinpsActivityBinding by lazy(LazyThreadSafetyMode.NONE) { GestionenotificheinpsActivityBinding.inflate(layoutInflater) }

    override fun onCreate(bundle: Bundle?) {
        performOnCreate(bundle)
        // Dropping translucent status and drawing system bar backgrounds is needed for the white
        // statusBarColor set below to show; light status bars then give dark icons on that white
        // bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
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
        // Looks up the fragment by the container id; the !! throws if the layout has no
        // NavHostFragment there.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment?)!!.navController
        // A failure while binding the action bar is only printed, so the screen still opens
        // without the Up wiring.
        try {
            NavigationUI.setupActionBarWithNavController(this, navController)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Keeps the soft keyboard hidden when the window gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        ActivityHolder(this)
    }

    override fun onDestroy() {
        // Clears the holder after the base teardown; the null check covers apps whose application
        // is not a component manager.
        super.onDestroy()
        if (stateHelper != null) {
            stateHelper!!.clear()
        }
    }
}
